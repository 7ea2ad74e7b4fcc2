/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: loads succeed, ads "play" on the main thread. */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static boolean debug;
    private static String appId;

    public static void setNetworkLogDebug(boolean on) {
        debug = on;
    }

    /**
     * Logs one fixed line when debug is on and checks no network adapters, unlike the real SDK.
     */
    public static void integrationChecking(Context context) {
        if (debug) {
            Log.i("ATSDK", "integration check: stand-in SDK, no ad networks");
        }
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        if (debug) {
            Log.i("ATSDK", "init appId=" + id);
        }
    }

    static boolean isInit() {
        return appId != null && !appId.isEmpty();
    }

    /** Runs r on the main thread, after the current message, as the real SDK reports its callbacks. */
    public static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }

    /** Null when an ad for placementId can load, else the error the SDK reports. */
    public static AdError checkLoad(String placementId) {
        if (!isInit()) {
            return new AdError("2001", "SDK not initialized");
        }
        return placementId == null || placementId.isEmpty() ? new AdError("2002", "placement id empty") : null;
    }
}
