/*
 * Static helpers that look up resources by name in the calling context's own package, and convert
 * between density-independent pixels and physical pixels using the display density.
 */
package com.galtetec.lrsmallsdk.res;

import android.content.Context;

public class UIManager {

    /**
     * Each getX lookup passes the name, a fixed resource type and context.getPackageName() to
     * Resources.getIdentifier, which returns 0 when no such resource exists, so callers must check
     * for 0 before using the id.
     */
    public static int getAnimId(Context context, String anim_name) {
        return context.getResources().getIdentifier(anim_name, "anim", context.getPackageName());
    }

    public static int getAttr(Context context, String attr_name) {
        return context.getResources().getIdentifier(attr_name, "attr", context.getPackageName());
    }

    public static int getColor(Context context, String color_name) {
        return context.getResources().getIdentifier(color_name, "color", context.getPackageName());
    }

    public static int getDimen(Context context, String dimen_name) {
        return context.getResources().getIdentifier(dimen_name,"dimen",context.getPackageName());
    }

    public static int getDrawable(Context context,String drawable_name){
        return context.getResources().getIdentifier(drawable_name, "drawable", context.getPackageName());
    }


    public static int getID(Context context, String id_name){
        return context.getResources().getIdentifier(id_name, "id", context.getPackageName());
    }

    public static int getLayout(Context context, String layoutName) {
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }


    public static int getMenu(Context context, String menu_name) {
        return context.getResources().getIdentifier(menu_name, "menu", context.getPackageName());
    }

    public static int getString(Context context, String id_name) {
        return context.getResources().getIdentifier(id_name, "string", context.getPackageName());
    }

    public static int getStyle(Context context, String style_name) {
        return context.getResources().getIdentifier(style_name, "style", context.getPackageName());
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel: at density 1.5, 5dp gives 7.5 +
     * 0.5 = 8.0, so 8px. Negative values truncate toward zero, so -5dp gives -7.5 + 0.5 = -7.0, so
     * -7.
     */
    public static int dip2px(Context context,float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5f) ;
    }

    /**
     * Divides by the density instead and rounds the same way: 100px at density 2.75 gives 36.36 +
     * 0.5 = 36.86, cast to 36dp.
     */
    public static int px2dip(Context context,float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(pxValue / scale + 0.5f) ;
    }




}
