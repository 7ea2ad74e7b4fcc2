/*
 * Stand-in for the ByteDance AppLog analytics SDK (vendor repository only). Records nothing remote: it keeps the
 * config and tells the configured logger what it would have started.
 */
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    private static InitConfig sConfig;

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        log("init " + config.getAppId() + " channel " + config.getChannel());
    }

    public static void onResume(Context context) {
        if (sConfig != null && sConfig.isAutoStart()) {
            log("resume " + context.getClass().getSimpleName());
        }
    }

    private static void log(String msg) {
        if (sConfig != null && sConfig.getLogger() != null) {
            sConfig.getLogger().log(msg, null);
        }
    }
}
