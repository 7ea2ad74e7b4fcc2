/*
 * Converts between density-independent pixels and screen pixels using the display density, and
 * looks up resource ids at runtime by name and type in the calling context's own package, so SDK
 * code can reach layouts, views and other resources without compile-time constants.
 */
package com.galtetec.lradsdk.utils;

import android.content.Context;

public class UIManager {
    /**
     * Multiplies by the density and adds 0.5 before truncating, which rounds non-negative input to
     * the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Like every lookup below, getIdentifier returns 0 when no resource of that name and type
     * exists, so callers must treat 0 as not found.
     */
    public static int getAttr(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "attr", context.getPackageName());
    }

    public static int getColor(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "color", context.getPackageName());
    }

    public static int getDimen(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "dimen", context.getPackageName());
    }


    public static int getDrawable(Context mContext, String name) {

        return mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
    }

    public static int getID(Context mContext, String name) {
        return mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
    }

    public static int getAnimId(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "anim", context.getPackageName());
    }

    public static int getLayout(Context mContext, String name) {
        return mContext.getResources().getIdentifier(name, "layout", mContext.getPackageName());
    }

    public static int getMenu(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "menu", context.getPackageName());
    }

    public static int getString(Context mContext, String name) {
        return mContext.getResources().getIdentifier(name, "string", mContext.getPackageName());
    }

    public static int getStyle(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "style", context.getPackageName());
    }

    /**
     * Inverse of dip2px with the same rounding: 28px at density 2.75 gives about 10.18 + 0.5,
     * truncated to 10.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
