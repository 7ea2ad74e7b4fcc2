/*
 * Caches the screen width, screen height and status bar height in static fields after one init
 * call, and changes a view's layout size in place.
 */
package lib.frame.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen sizes in px and a layout-size helper.
 */
public class UIHelper {

    public static int scrW;
    public static int scrH;
    public static int statusBarH;

    /** Reads the screen and status bar sizes once. */
    public static void init(Context context) {
        // scrW doubles as the done flag, so later calls, even after a rotation, keep the first
        // sizes.
        if (scrW != 0) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        scrW = dm.widthPixels;
        scrH = dm.heightPixels;
        // The status bar height comes from the system dimen resource looked up by name, and is 0
        // when the platform has none.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarH = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Sets the view's size in px; -1/-2 are MATCH_PARENT/WRAP_CONTENT and 0 leaves that side unchanged.
     */
    public static void setView(View v, int w, int h) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // A view not yet added to a parent may have no params. It gets WRAP_CONTENT on both sides
        // before the overrides below are applied.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (w != 0) {
            lp.width = w;
        }
        if (h != 0) {
            lp.height = h;
        }
        v.setLayoutParams(lp);
    }
}
