/*
 * Asks for the permissions listed in its intent as soon as it is created, and finishes without a
 * transition as soon as the answer arrives.
 */
package com.store.morecandy.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Invisible screen that asks for permissions and hands the answer to PermissionUtils' listener: granted when all
 * are granted, otherwise denied with the ones refused.
 */
public class PermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * Set by PermissionUtils before the activity starts and cleared when the answer arrives, so
     * only one request can be pending at a time.
     */
    static PermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity does not ask a second time.
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission that has no matching result counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // The listener is taken and cleared before finish, so it is not held after this screen
        // closes and is never called twice.
        PermissionListener l = listener;
        listener = null;
        finish();
        overridePendingTransition(0, 0);
        if (l != null) {
            // Empty results, as from an interrupted request, report denied with an empty array.
            if (denied.isEmpty() && permissions.length > 0) {
                l.permissionGranted(permissions);
            } else {
                l.permissionDenied(denied.toArray(new String[0]));
            }
        }
    }
}
