/*
 * The one-argument forms all use the tag "LrSdk". Only i also accepts the caller's own tag, which
 * is passed straight to BaseUtil.
 */
package com.galtetec.lrsmallsdk.utils;

import com.galtetec.lrloginsdk.utils.BaseUtil;

/**
 * Short forms of the SDK log; all output goes through BaseUtil and its debug switch.
 */
public class LogUtil {
    private static final String TAG = "LrSdk";

    public static void i(String msg) {
        BaseUtil.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        BaseUtil.i(tag, msg);
    }

    public static void d(String msg) {
        BaseUtil.d(TAG, msg);
    }

    public static void e(String msg) {
        BaseUtil.e(TAG, msg);
    }

    public static void w(String msg) {
        BaseUtil.w(TAG, msg);
    }
}
