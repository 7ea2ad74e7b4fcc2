/*
 * Resolves resources by name at run time and converts between dp and pixels. Each lookup passes a
 * name and a resource type to getIdentifier within the context's own package, which returns 0 when
 * no such resource exists. getText builds on getString to fetch text through the application
 * context held by SmallManager.
 */
package com.galtetec.lrsmallsdk.utils;

import android.content.Context;
import android.content.res.Resources;

import com.galtetec.lrsmallsdk.small.SmallManager;

public class UIManager {
    /**
     * Returns the int id to use with findViewById; an unknown name gives 0 rather than an
     * exception, so callers must check for it.
     */
    public static int getID(Context pContext, String idName){
        Resources res = pContext.getResources();
        return res.getIdentifier(idName, "id", pContext.getPackageName());
    }

    public static int getLayout(Context pContext, String layoutName){
        Resources res = pContext.getResources();
        return res.getIdentifier(layoutName, "layout", pContext.getPackageName());
    }

    public static int getAttr(Context pContext, String attrName){
        return pContext.getResources().getIdentifier(attrName, "attr", pContext.getPackageName());
    }

    public static int getColor(Context pContext, String colorName){
        return pContext.getResources().getIdentifier(colorName, "color", pContext.getPackageName());
    }

    public static int getDimen(Context pContext, String dimenName){
        return pContext.getResources().getIdentifier(dimenName, "dimen", pContext.getPackageName());
    }

    public static int getDrawable(Context pContext, String imgName){
        return pContext.getResources().getIdentifier(imgName, "drawable", pContext.getPackageName());
    }

    public static int getMenu(Context pContext, String menuName){
        Resources res = pContext.getResources();
        return res.getIdentifier(menuName, "menu", pContext.getPackageName());
    }

    public static int getString(Context pContext, String strName){
        Resources res = pContext.getResources();
        return res.getIdentifier(strName, "string", pContext.getPackageName());
    }

    public static int getArray(Context pContext, String strName){
        Resources res = pContext.getResources();
        return res.getIdentifier(strName, "array", pContext.getPackageName());
    }

    public static int getStyle(Context pContext, String styleName){
        return pContext.getResources().getIdentifier(styleName, "style", pContext.getPackageName());
    }

    /**
     * Adding 0.5 before the int cast rounds half up for positive values: at density 1.5, 3 dip
     * gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dip2px(Context context, float dip){
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dip * density + 0.5f);
    }

    /**
     * Same rounding in reverse: 10 px at density 3 gives 3.33 + 0.5 = 3.83, which the cast turns
     * into 3 dip.
     */
    public static int px2dip(Context context, float px){
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(px / density + 0.5f);
    }

    /**
     * Looks up the string resource named key. If no such name exists, getString returns id 0 and
     * the resource lookup throws; the catch then leaves the result as the empty string. Any other
     * exception while getting the context or the text also yields an empty string.
     */
    public static String getText(String key){
        String str="";
        try{
            Context context= SmallManager.getInstance().getApplicationContext();
            str=context.getResources().getString(getString(context,key));
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }
}
