/*
 * Wraps one SharedPreferences file named "mdata" in private mode through static get and put
 * methods that share a single editor. init must be called before any other method, since the
 * preferences and editor start as null. Each put or remove commits at once, and reads return "", 0
 * or false for keys that are not stored.
 */
package com.galtetec.lrbasecompose.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreUtils {
    private static SharedPreferences mSharedPreferences = null;
    private static SharedPreferences.Editor editor = null;
    private final static String SHAREPER_NAME = "mdata";

    /**
     * Only the first call creates the preferences and editor; later calls, even with another
     * context, keep the first instance.
     */
    public static void init(Context context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(SHAREPER_NAME, Context.MODE_PRIVATE);
            editor = mSharedPreferences.edit();
            editor.apply();
        }
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes to disk synchronously on the calling thread.
        editor.commit();
    }

    public static String getString(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    /**
     * Reads the same string storage as getString.
     */
    public static String getObject(String key) {
        return mSharedPreferences.getString(key, "");

    }
    public static void remove(String key) {
        editor.remove(key);
        editor.commit();
    }
    /**
     * Stores an empty string instead of removing the key, so getString still returns "" either
     * way, but the key remains in the file.
     */
    public static void deleteKey(String key) {
        putString(key, "");
    }
}
