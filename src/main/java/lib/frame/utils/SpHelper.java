/*
 * Reads and writes booleans and strings in one private preferences file named lib_frame_sp,
 * through a static instance tied to the application context. Writes use apply(), so memory is
 * updated at once and the disk write happens in the background.
 */
package lib.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences.
 */
public class SpHelper {

    private static SpHelper sInstance;
    private final SharedPreferences mSp;
    private final Context mApp;

    private SpHelper(Context context) {
        // Holding the application context rather than the caller's context keeps the static
        // instance from holding on to an Activity.
        mApp = context.getApplicationContext();
        mSp = mApp.getSharedPreferences("lib_frame_sp", Context.MODE_PRIVATE);
    }

    /** One helper per Application: a new Application (process) reads its own preferences. */
    public static synchronized SpHelper getInstance(Context context) {
        if (sInstance == null || sInstance.mApp != context.getApplicationContext()) {
            sInstance = new SpHelper(context);
        }
        return sInstance;
    }

    public boolean getBoolean(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return mSp.getString(key, def);
    }

    public void setString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }
}
