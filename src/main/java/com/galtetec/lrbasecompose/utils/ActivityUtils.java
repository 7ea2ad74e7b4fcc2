/*
 * A true result means finish has already been called, so any setup the caller does afterwards runs
 * on an activity that is closing.
 */
package com.galtetec.lrbasecompose.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Activity guards.
 */
public class ActivityUtils {

    /**
     * True when the launcher started this activity again on top of a running task (a non-root
     * launcher intent): the activity is finished so the existing task comes back instead.
     */
    public static boolean preventOpenActivity(Activity activity) {
        Intent intent = activity.getIntent();
        // All four conditions must hold. A launcher start of the root activity, or a start that is
        // not MAIN with the LAUNCHER category (another screen, a link), returns false.
        if (!activity.isTaskRoot() && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction())) {
            activity.finish();
            return true;
        }
        return false;
    }
}
