/*
 * Forwards analytics events to MobclickAgent, either as a bare event id or together with a
 * one-entry map that names the page the user came from.
 */
package com.store.morecandy.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports analytics events (ids such as "index001") through Umeng; safe to call before UMConfigure.init.
 */
public class UMEventUtil {
    public static void report(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Reports an event with the page it was entered from.
     */
    public static void reportObject(Context context, String eventId, String page) {
        Map<String, Object> map = new HashMap<>();
        // The single attribute is keyed "page", so every reportObject event carries that same key.
        map.put("page", page);
        MobclickAgent.onEventObject(context, eventId, map);
    }
}
