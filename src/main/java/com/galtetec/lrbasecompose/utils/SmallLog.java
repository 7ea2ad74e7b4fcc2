/*
 * Logging helpers under the fixed tag "QD_SMALL", each prefixing the message with the module name
 * in brackets. show writes at verbose level and showText at debug level. The leveled show only
 * logs when the level is below a threshold of 1.
 */
package com.galtetec.lrbasecompose.utils;

import android.text.TextUtils;
import android.util.Log;

public class SmallLog {
    public static final String LogTag = "QD_SMALL";

    private static void showLog(String msg) {
        Log.v(LogTag, msg);
    }

    public static void show(String moduleName, String msg) {
        String logString = "[" + moduleName + "] " + msg;
        showLog(logString);
    }

    public static void showText(String moduleName, String msg) {
        String logString = "[" + moduleName + "] " + msg;
        Log.d(LogTag, logString);
    }

    /**
     * The threshold is parsed from "1", so level 0 or lower logs and level 1 or higher is skipped;
     * a parse failure is caught and nothing is logged.
     */
    public static void show(int level, String moduleName, String msg) {
        try {
            String logLevel = "1";
            if (!TextUtils.isEmpty(logLevel)
                    && level < Integer.parseInt(logLevel)) {
                show(moduleName, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
