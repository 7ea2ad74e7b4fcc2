/*
 * Writes a verbose log line under a fixed tag, prefixed with the module name in brackets.
 */
package com.galtetec.lrbasecompose.utils;

import android.util.Log;

public class LogUtils {

    public static void v(String moduleName, String msg) {
        Log.v("KYLIN", "[" + moduleName + "] " + msg);
    }
}
