/*
 * Static helpers for the SDK: two ways to ask whether the host app is in front, a boolean switch
 * read through ManifestUtils, a lookup of the current activity's content container, and a
 * one-field JSON wrapper. Each helper that can throw catches its own exceptions and returns false,
 * the default or null instead.
 */
package com.galtetec.lrsmallsdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.galtetec.lrbasecompose.utils.ManifestUtils;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.small.SmallManager;

import java.util.List;

import org.json.JSONObject;

public class SdkUtils {
    public static boolean isAppOnForeground(Activity activity) {
        try {
            ActivityManager activityManager = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            String packageName = activity.getApplicationContext().getPackageName();
            List<ActivityManager.RunningAppProcessInfo> appProcesses = null;
            if (activityManager != null) {
                appProcesses = activityManager.getRunningAppProcesses();
            }
            if (appProcesses == null)
                return false;
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Matches only a process whose name equals the package name, so a process named
                // with a suffix after the package name is never matched. Any importance other than
                // IMPORTANCE_FOREGROUND gives false.
                if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isAppOnForeground2(Activity activity) {
        try {
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // Looks only at the top task and gives true when its top activity belongs to this
            // package. A null list or a null top activity lands in the catch and gives false.
            List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
            if (!list.isEmpty() && list.get(0).topActivity.getPackageName().equals(activity.getPackageName()))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean functionSwitch(String key, boolean defaultValue) {
        boolean result = defaultValue;
        try {
            String parmsResult = ManifestUtils.get(key);
            SmallLog.show("SdkUtils", "get manifest result " + parmsResult);
            // An empty or missing value keeps the default. Any other value goes through
            // Boolean.parseBoolean, so only "true" in any letter case gives true. Example: a
            // default of true with the value "yes" gives false.
            if (!TextUtils.isEmpty(parmsResult)) {
                result = Boolean.parseBoolean(parmsResult);
            }
        } catch (Exception e) {
            SmallLog.show("SdkUtils", "function swich  error " + e.getMessage());
            e.printStackTrace();
            // A failure gives false whatever the default was.
            result = false;
        }

        SmallLog.show("SdkUtils", "function swich " + key + " result " + result);

        return result;
    }

    public static ViewGroup getMainContentView() {
        ViewGroup contentParent = null;
        try {
            // Needs the SDK context to be an Activity. Otherwise the cast throws and is logged,
            // the decor-view fallback below fails the same way, and null is returned.
            contentParent = (ViewGroup) ((Activity) SmallManager.getInstance().getContext()).findViewById(android.R.id.content);
        } catch (Exception e) {
            SmallLog.show("SdkUtils", "get content view get android.R.id.content error " + e.getMessage());
            e.printStackTrace();
        }
        if (contentParent == null) {
            try {
                ViewGroup parentPanel = (ViewGroup) ((Activity) SmallManager.getInstance().getContext()).getWindow().getDecorView();
                if (parentPanel != null) {
                    if (parentPanel.getChildCount() > 0) {
                        ViewGroup subPanel = (ViewGroup) parentPanel.getChildAt(0);
                        if (subPanel != null) {
                            // The fallback chooses by the child count of the decor view's first
                            // child: with two children it takes the first, with three the second.
                            // Any other count leaves the result null.
                            if (subPanel.getChildCount() == 2) {
                                ViewGroup subChild = (ViewGroup) subPanel.getChildAt(0);
                                contentParent = subChild;
                            } else if (subPanel.getChildCount() == 3) {
                                ViewGroup subChild = (ViewGroup) subPanel.getChildAt(1);
                                contentParent = subChild;
                            }

                        }

                    }
                }
            } catch (Exception e) {
                SmallLog.show("SdkUtils", "get content view get DecorView error " + e.getMessage());
                e.printStackTrace();
            }

        }
        return contentParent;
    }

    public static JSONObject jsonMsg(String msg) {
        JSONObject jsonParams = new JSONObject();
        try {
            // A null msg leaves the object without a "msg" key, since org.json's put removes the
            // key when the value is null.
            jsonParams.put("msg", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonParams;
    }

    public static boolean getAllSwitch(){
        // Fixed at true; no setting is read.
        return true;
    }
}
