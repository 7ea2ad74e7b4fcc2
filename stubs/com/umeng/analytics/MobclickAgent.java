/*
 * Stand-in for Umeng analytics (part of com.umeng.umsdk:common, not used because it beacons to its maker):
 * events are written to the local log only when UMConfigure has been initialised with logging on.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode sPageMode = PageMode.AUTO;

    /**
     * The mode is only recorded; nothing here tracks pages, while the real agent chooses automatic
     * or manual page tracking from it.
     */
    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        onEventObject(context, eventId, null);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        if (UMConfigure.isInit() && UMConfigure.isLogEnabled()) {
            Log.d("MobclickAgent", eventId + (map == null ? "" : " " + map));
        }
    }
}
