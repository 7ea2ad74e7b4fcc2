/*
 * Entry point for runtime permissions. It filters out the permissions already held and passes only
 * the rest to PermissionActivity, which answers through a static listener field.
 */
package com.store.morecandy.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Calls the listener at once when all permissions are held; otherwise asks for the missing ones through
     * PermissionActivity (callers' own onRequestPermissionsResult may not call super) and calls it with the answer.
     */
    public static void dealPermission(Activity activity, PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            listener.permissionGranted(permissions);
            return;
        }
        // The listener is stored in a static field, so a second request made before the first
        // answer replaces the first listener.
        PermissionActivity.listener = listener;
        activity.startActivity(new Intent(activity, PermissionActivity.class)
                .putExtra(PermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0])));
        // No transition, so the invisible screen opens without a visible animation.
        activity.overridePendingTransition(0, 0);
    }
}
