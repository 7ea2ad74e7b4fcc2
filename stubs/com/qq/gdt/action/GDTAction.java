/* Stand-in for Tencent's GDT action SDK (manual download only): records nothing remote, logs actions locally after init. */
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

public class GDTAction {
    private static boolean sInited;

    /**
     * All arguments are dropped; only the inited flag is set.
     */
    public static void init(Context context, String userActionSetId, String appSecretKey, String channel) {
        sInited = true;
    }

    public static void logAction(String actionType) {
        if (sInited) {
            Log.d("GDTAction", actionType);
        }
    }
}
