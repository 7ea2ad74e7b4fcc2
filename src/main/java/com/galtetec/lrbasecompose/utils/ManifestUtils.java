/*
 * Caches the app's own ApplicationInfo, with its manifest meta-data, and its PackageInfo in static
 * fields for later lookups. init must run first: before it, getVersionName returns "" and get
 * returns the default because the cached info is still null.
 */
package com.galtetec.lrbasecompose.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class ManifestUtils {
    private static ApplicationInfo applicationInfo;
    private static PackageInfo packageInfo;

    public ManifestUtils() {
    }

    /**
     * Each field is loaded once and kept; calling init again only retries a field that is still
     * null after an earlier failure.
     */
    public static void init(Context context) {
        Log.v("base", "[ManifestUtils] init manifest");

        try {
            if (applicationInfo == null) {
                applicationInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
            }
            if (packageInfo == null) {
                packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
            }
        } catch (Exception e) {
            Log.e("base", "[ManifestUtils] init manifest error: " + e.getMessage());
            e.printStackTrace();
        }

    }
    public static ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public static String getVersionName() {
        return packageInfo != null ? packageInfo.versionName : "";
    }

    public static String get(String key) {
        return get(key, "");
    }

    /**
     * Returns _default when init has not run, the app has no meta-data, or the key is absent;
     * those null dereferences are caught here. Non-string meta-data such as numbers is converted
     * with String.valueOf.
     */
    public static String get(String key, String _default) {
        String value = _default;

        try {
            if (getApplicationInfo().metaData.get(key) != null) {
                value = String.valueOf(getApplicationInfo().metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }
}
