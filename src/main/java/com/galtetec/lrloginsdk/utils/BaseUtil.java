package com.galtetec.lrloginsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Static logging, click-throttle and browser helpers for the SDK. All state is static, so it is
 * shared by the whole process.
 */
public class BaseUtil {
    private static final String DEFAULT_MSG = "The message is null!";
    private static final String DEFAULT_TAG = "BaseUtil";
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    private static boolean DEBUG = false;
    private static boolean inited;
    private static long lastClickTime;

    /**
     * This only sets the flag. log() calls it on first use, so nothing else is set up here.
     */
    public static void configLog() {
        inited = true;
    }

    public static void d(String tag, String str) {
        log(3, tag, str, false, null);
    }

    public static void d(String str, String str2, Throwable th) {
        log(3, str, str2, th != null, th);
    }

    /**
     * When z is true, log() builds a fresh Throwable, so the caller's stack trace is printed with
     * the message.
     */
    public static void d(String str, String str2, boolean z) {
        log(3, str, str2, z, null);
    }

    public static void e(String str, String str2) {
        log(6, str, str2, false, null);
    }

    public static void e(String str, String str2, Throwable th) {
        log(6, str, str2, th != null, th);
    }

    public static void e(String str, String str2, boolean z) {
        log(6, str, str2, z, null);
    }

    public static void i(String str, String str2) {
        log(4, str, str2, false, null);
    }

    public static void i(String str, String str2, Throwable th) {
        log(4, str, str2, th != null, th);
    }

    public static void i(String str, String str2, boolean z) {
        log(4, str, str2, z, null);
    }

    /**
     * Returns true if called within 1000 ms of the last accepted call. Only accepted calls move
     * the timer, so repeated taps do not stretch the window. For example, with a call accepted at
     * 5000, a call at 5800 returns true and a call at 6000 returns false.
     */
    public static boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime >= 1000) {
            lastClickTime = currentTimeMillis;
            return false;
        }
        return true;
    }

    /**
     * The level values are Android Log priorities 2 to 7. Level 7 also goes to Log.e, and any
     * other value is dropped without output.
     */
    private static void log(int i, String str, String str2, boolean z, Throwable th) {
        if (!inited) {
            configLog();
        }
        // Nothing is written unless setDebug(true) has been called, since DEBUG starts false.
        if (!DEBUG) {
            return;
        }
        // A null tag or message is replaced so that Log never receives null.
        if (str == null) {
            str = "BaseUtil";
        }
        if (str2 == null) {
            str2 = DEFAULT_MSG;
        }
        switch (i) {
            case 2:
                if (z) {
                    if (th == null) {
                        th = new Throwable();
                    }
                    Log.v(str, str2, th);
                    return;
                }
                Log.v(str, str2);
                return;
            case 3:
                if (z) {
                    if (th == null) {
                        th = new Throwable();
                    }
                    Log.d(str, str2, th);
                    return;
                }
                Log.d(str, str2);
                return;
            case 4:
                if (z) {
                    if (th == null) {
                        th = new Throwable();
                    }
                    Log.i(str, str2, th);
                    return;
                }
                Log.i(str, str2);
                return;
            case 5:
                if (z) {
                    if (th == null) {
                        th = new Throwable();
                    }
                    Log.w(str, str2, th);
                    return;
                }
                Log.w(str, str2);
                return;
            case 6:
            case 7:
                if (z) {
                    if (th == null) {
                        th = new Throwable();
                    }
                    Log.e(str, str2, th);
                    return;
                }
                Log.e(str, str2);
                return;
            default:
                return;
        }
    }

    public static void logDebugMsg(String str, String str2) {
        d(str, str2);
    }

    public static void logDebugMsg(String str, String str2, Exception exc) {
        d(str, str2, exc);
    }

    public static void logErrorMsg(String str, String str2) {
        e(str, str2);
    }

    public static void logErrorMsg(String str, String str2, Exception exc) {
        e(str, str2, exc);
    }

    public static void setDebug(boolean z) {
        DEBUG = z;
    }

    public static void w(String str, String str2) {
        log(5, str, str2, false, null);
    }

    public static void w(String str, String str2, Throwable th) {
        log(5, str, str2, th != null, th);
    }

    public static void w(String str, String str2, boolean z) {
        log(5, str, str2, z, null);
    }

    /**
     * Any exception, such as no app being able to handle the URL, is printed here and not
     * rethrown.
     */
    public static void gotoBrowser(Activity mActivity, String url) {
        try {
            mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
