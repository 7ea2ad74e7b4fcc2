/*
 * Singleton that checks and requests a list of run-time permissions and answers an ICallBack with
 * 1 or 0. onRequestRunPermission picks the list, asks the system only for the missing ones and
 * keeps the callback as pending. The host Activity must forward onRequestPermissionsResult and
 * onResume here, so that report can answer that callback once and then clear it.
 * isRequestSdkPermission checks the last chosen list against the SmallManager application context.
 * Below API 23 nothing is ever missing, so every check reports granted.
 */
package com.galtetec.lrsmallsdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galtetec.lrsmallsdk.small.ICallBack;
import com.galtetec.lrsmallsdk.small.SmallManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Run-time permissions the SDK needs (the caller's list, or phone state and storage): reports 1
 * when all are granted, 0 when one is denied.
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 0x5d1;
    private static final List<String> DEFAULT_PERMISSIONS = Arrays.asList(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    private static PermissionManager instance;
    /**
     * Replaced on each onRequestRunPermission and read by every later missing check,
     * isRequestSdkPermission included, so that check uses whichever list was requested last.
     */
    private List<String> permissions = DEFAULT_PERMISSIONS;
    /**
     * Callback of a request still waiting for its answer; null when none is.
     */
    private ICallBack pending;

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public boolean isRequestSdkPermission() {
        Context context = SmallManager.getInstance().getApplicationContext();
        // False while SmallManager has no application context yet, whatever the grants are.
        return context != null && missing(context).isEmpty();
    }

    public void onRequestRunPermission(Activity activity, List<String> list, ICallBack callBack) {
        permissions = list == null || list.isEmpty() ? DEFAULT_PERMISSIONS : list;
        List<String> missing = missing(activity);
        if (missing.isEmpty()) {
            // Everything is already granted: the callback is answered at once, with no system
            // dialog and nothing left pending.
            callBack.result(1, null);
            return;
        }
        pending = callBack;
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Back from the settings screen: a pending request that is now granted is reported.
     */
    public void onResume(Activity activity) {
        if (pending != null && missing(activity).isEmpty()) {
            report(1);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] names, int[] grantResults) {
        // Results with another request code, or ones arriving after the callback was answered, are
        // ignored.
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                report(0);
                return;
            }
        }
        // Every returned result was granted, but the whole list is checked again against the
        // activity before reporting 1.
        report(missing(activity).isEmpty() ? 1 : 0);
    }

    private void report(int code) {
        ICallBack callBack = pending;
        // Cleared before the call, so a new request made inside the callback keeps its own pending
        // callback.
        pending = null;
        callBack.result(code, null);
    }

    private List<String> missing(Context context) {
        List<String> missing = new ArrayList<>();
        // Before API 23 permissions are granted at install, so the list is returned empty.
        if (Build.VERSION.SDK_INT < 23) {
            return missing;
        }
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing;
    }
}
