/*
 * Stand-in for the Umeng common SDK (com.umeng.umsdk:common). The real one is served but beacons to its maker,
 * which no machine here may contact; this one keeps the configuration in memory and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean sInited;
    private static boolean sLogEnabled;

    /**
     * All arguments are dropped; only the init flag is set, and no app key or channel is kept.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sInited = true;
    }

    public static boolean isInit() {
        return sInited;
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return sLogEnabled;
    }
}
