/*
 * Static helpers that wrap android.util.Log behind a global debug switch, plus a shared
 * double-click guard and a browser launcher. Every d/i/w/e overload feeds into the private log
 * method. That method drops the call unless setDebug(true) has been made, puts a default tag and
 * message in place of nulls, and picks the Log method by priority. The debug flag, init flag and
 * last click time are static, so every caller in the process shares them.
 */
package com.galtetec.lrloginsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class BaseUtil {
    private static final String DEFAULT_MSG = "The message is null!";
    private static final String DEFAULT_TAG = "BaseUtil";
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * Starts false, so all logging is silent until setDebug(true) is called, and the switch
     * applies to the whole process.
     */
    private static boolean DEBUG = false;
    private static boolean inited;
    private static long lastClickTime;

    public static void configLog() {
        inited = true;
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, false, null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        // A non-null Throwable turns on stack-trace output, so that Throwable is printed with the
        // message; passing null logs the message alone.
        log(Log.DEBUG, tag, msg, tr != null, tr);
    }

    /**
     * When withStackTrace is true, log() builds a fresh Throwable, so the caller's stack trace is
     * printed with the message.
     */
    public static void d(String tag, String msg, boolean withStackTrace) {
        log(Log.DEBUG, tag, msg, withStackTrace, null);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, false, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr != null, tr);
    }

    public static void e(String tag, String msg, boolean withStackTrace) {
        log(Log.ERROR, tag, msg, withStackTrace, null);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, false, null);
    }

    public static void i(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr != null, tr);
    }

    public static void i(String tag, String msg, boolean withStackTrace) {
        log(Log.INFO, tag, msg, withStackTrace, null);
    }

    /**
     * Returns false and records the time when at least 1000 ms have passed since the last accepted
     * click; otherwise returns true without updating the time. Example: clicks at 5000, 5600 and
     * 6000 ms give false, true, false, because the 6000 click is measured from 5000 and not from
     * 5600. The timestamp is shared by every caller.
     */
    public static boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime >= FAST_CLICK_DELAY_TIME) {
            lastClickTime = currentTimeMillis;
            return false;
        }
        return true;
    }

    private static void log(int priority, String tag, String msg, boolean withStackTrace, Throwable tr) {
        if (!inited) {
            configLog();
        }
        // The debug check comes after the init flag is set, so while logging is off nothing else
        // happens.
        if (!DEBUG) {
            return;
        }
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        if (msg == null) {
            msg = DEFAULT_MSG;
        }
        // Each branch uses the caller's Throwable if one was given, or else creates one here so
        // the current call stack is printed. ASSERT is logged at error level, and unknown
        // priorities are dropped.
        switch (priority) {
            case Log.VERBOSE:
                if (withStackTrace) {
                    if (tr == null) {
                        tr = new Throwable();
                    }
                    Log.v(tag, msg, tr);
                    return;
                }
                Log.v(tag, msg);
                return;
            case Log.DEBUG:
                if (withStackTrace) {
                    if (tr == null) {
                        tr = new Throwable();
                    }
                    Log.d(tag, msg, tr);
                    return;
                }
                Log.d(tag, msg);
                return;
            case Log.INFO:
                if (withStackTrace) {
                    if (tr == null) {
                        tr = new Throwable();
                    }
                    Log.i(tag, msg, tr);
                    return;
                }
                Log.i(tag, msg);
                return;
            case Log.WARN:
                if (withStackTrace) {
                    if (tr == null) {
                        tr = new Throwable();
                    }
                    Log.w(tag, msg, tr);
                    return;
                }
                Log.w(tag, msg);
                return;
            case Log.ERROR:
            case Log.ASSERT:
                if (withStackTrace) {
                    if (tr == null) {
                        tr = new Throwable();
                    }
                    Log.e(tag, msg, tr);
                    return;
                }
                Log.e(tag, msg);
                return;
            default:
                return;
        }
    }

    public static void logDebugMsg(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebugMsg(String tag, String msg, Exception exc) {
        d(tag, msg, exc);
    }

    public static void logErrorMsg(String tag, String msg) {
        e(tag, msg);
    }

    public static void logErrorMsg(String tag, String msg, Exception exc) {
        e(tag, msg, exc);
    }

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg, false, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr != null, tr);
    }

    public static void w(String tag, String msg, boolean withStackTrace) {
        log(Log.WARN, tag, msg, withStackTrace, null);
    }

    /**
     * Fires an ACTION_VIEW intent for the URL. Any exception, such as no installed app being able
     * to open it, is printed and swallowed, so the caller gets no sign of failure.
     */
    public static void gotoBrowser(Activity mActivity, String url) {
        try {
            mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
