/*
 * Runs a permission request through PermissionUtils and its PermissionActivity and records each
 * listener callback as a string. When a permission is missing, dealPermission starts the request
 * screen, which reports the denied permissions. When every permission is already held, the
 * listener answers at once with no new screen.
 */
package com.store.morecandy.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    private final List<String> calls = new ArrayList<>();
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void permissionGranted(String[] permission) {
            // A grant records how many permissions were granted; a denial records only the first
            // permission it was given.
            calls.add("granted " + permission.length);
        }

        @Override
        public void permissionDenied(String[] permission) {
            calls.add("denied " + permission[0]);
        }
    };

    @Test
    public void askedPermissionsReachTheListenerAndHeldOnesAnswerAtOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
        PermissionUtils.dealPermission(host, listener, perms);
        // dealPermission launches a screen, and the test builds PermissionActivity from that
        // started intent.
        Intent asked = shadowOf(host).getNextStartedActivity();
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, asked).setup().get();
        // One grant and one denial lead to a single "denied" call that names READ_PHONE_STATE, and
        // no grant call.
        screen.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("[denied " + Manifest.permission.READ_PHONE_STATE + "]", calls.toString());

        // Once both permissions are held, the second call answers "granted 2" straight away.
        shadowOf(host.getApplication()).grantPermissions(perms);
        PermissionUtils.dealPermission(host, listener, perms);
        assertEquals("granted 2", calls.get(1));
    }
}
