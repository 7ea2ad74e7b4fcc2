/*
 * Converts an AdPlaceInfo in place from its declared unit to pixels, then docks it on each axis.
 * Width and height are converted first because docking needs the room left over: the screen side
 * minus the converted size.
 */
package com.galtetec.lrsmallsdk.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.galtetec.lrsmallsdk.AdPlaceInfo;
import com.galtetec.lrsmallsdk.config.Constants;

/**
 * Turns an ad placement into screen pixels.
 */
public class UIHelper {

    /**
     * Converts size and position from the placement's unit (px, dp, or percent of the screen) to
     * pixels; a "start"/"center"/"end" dock then sets x or y, moved by offsetX/offsetY.
     */
    public static void dealPlaceInfo(Activity activity, AdPlaceInfo info) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int sw = dm.widthPixels;
        int sh = dm.heightPixels;
        info.setWidth(toPx(info.getUnit(), info.getWidth(), sw, dm.density));
        info.setHeight(toPx(info.getUnit(), info.getHeight(), sh, dm.density));
        info.setX(toPx(info.getUnit(), info.getX(), sw, dm.density));
        info.setY(toPx(info.getUnit(), info.getY(), sh, dm.density));
        info.setX(dock(info.getHorizontal(), info.getX(), sw - info.getWidth()) + info.getOffsetX());
        info.setY(dock(info.getVertical(), info.getY(), sh - info.getHeight()) + info.getOffsetY());
    }

    private static int toPx(int unit, int value, int screen, float density) {
        if (unit == Constants.UNIT_DP) {
            // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5, cast to 28.
            return (int) (value * density + 0.5f);
        }
        // Percent of the screen side: 50 on a 1080 px wide screen gives 50 * 1080 / 100 = 540. Any
        // other unit keeps the value as pixels.
        return unit == Constants.UNIT_PER ? value * screen / 100 : value;
    }

    private static int dock(String where, int pos, int room) {
        if (Constants.START.equals(where)) {
            return 0;
        }
        if (Constants.CENTER.equals(where)) {
            return room / 2;
        }
        // Example: "center" for a 300 px wide placement on a 1080 px screen gives (1080 - 300) / 2
        // = 390. An unknown or null dock keeps the converted position.
        return Constants.END.equals(where) ? room : pos;
    }
}
