package lib.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences.
 */
public class SpHelper {

    private static SpHelper sInstance;
    private final SharedPreferences mSp;

    private SpHelper(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences("lib_frame_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SpHelper getInstance(Context context) {
        if (sInstance == null) {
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
