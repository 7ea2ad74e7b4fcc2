/*
 * Looks up resource ids by name and type in the app's own package, and converts between dp and
 * pixels using the display density. Each lookup returns 0 when no resource of that name and type
 * exists. getText chains a string lookup with loading the string and returns "" if that fails.
 */
package com.galtetec.lrbasecompose.utils;

import android.content.Context;

public class UIManager {
	/**
	 * getIdentifier returns 0 when the name is not found, so callers must check for 0 before using
	 * the id.
	 */
	public static int getID(Context context, String id) {
		return context.getResources().getIdentifier(id, "id",context.getPackageName());
	}
	
	public static int getLayout(Context context, String id) {
		return context.getResources().getIdentifier(id, "layout",context.getPackageName());
	}

	public static int getAttr(Context context, String id) {
		return context.getResources().getIdentifier(id, "attr",context.getPackageName());
	}
	public static int getColor(Context context, String id) {
		return context.getResources().getIdentifier(id, "color",context.getPackageName());
	}
	public static int getDimen(Context context, String id) {
		return context.getResources().getIdentifier(id, "dimen",context.getPackageName());
	}
	public static int getDrawable(Context context, String id) {
		return context.getResources().getIdentifier(id, "drawable",context.getPackageName());
	}
	public static int getMenu(Context context, String id) {
		return context.getResources().getIdentifier(id, "menu",context.getPackageName());
	}
	public static int getString(Context context, String id) {
		return context.getResources().getIdentifier(id, "string",context.getPackageName());
	}
	public static int getArray(Context context, String id) {
		return context.getResources().getIdentifier(id, "array",context.getPackageName());
	}
	public static int getStyle(Context context, String id) {
		return context.getResources().getIdentifier(id, "style",context.getPackageName());
	}

	/**
	 * Adding 0.5 before the int cast rounds to nearest for positive values: 10.3 dp at density 2.0
	 * is 20.6 + 0.5, which gives 21.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Rounds the same way: 25 px at density 2.0 is 12.5 + 0.5, which gives 13.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * An unknown key gives id 0; loading that throws, and the exception is caught so "" is
	 * returned.
	 */
	public static String getText(Context context,String key){
        String str = "";
        try {
            str = context.getResources().getString(getString(context,key));
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }
}
