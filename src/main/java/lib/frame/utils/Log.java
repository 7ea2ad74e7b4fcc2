/*
 * Forwards to android.util.Log only while the public static DEBUG flag is true, which it is until
 * some code clears it.
 */
package lib.frame.utils;

/**
 * android.util.Log behind a switch.
 */
public class Log {

    public static boolean DEBUG = true;

    public static void i(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns a null message into the text null.
            android.util.Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            android.util.Log.d(tag, String.valueOf(msg), tr);
        }
    }
}
