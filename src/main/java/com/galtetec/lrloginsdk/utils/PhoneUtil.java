/*
 * Detects whether the screen has a notch and reads the status bar height, choosing a
 * vendor-specific check from the device manufacturer string. The notch checks reach vendor system
 * classes or properties through reflection, or query a package manager feature. Any reflection
 * failure yields false instead of an exception.
 */
package com.galtetec.lrloginsdk.utils;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public class PhoneUtil {

    public static String getDeviceBrand(){
        return Build.MANUFACTURER;
    }

    public static boolean needFitNotchInScreen(Context context){
        // Uppercasing and substring matching make the test case-insensitive and tolerant of extra
        // text around the vendor name. Manufacturers that match none of the branches report no
        // notch.
        String brand = getDeviceBrand().trim().toUpperCase();

        if (brand.contains("HUAWEI")){
            return hasNotchInHuawei(context);
        }else if (brand.contains("VIVO")){
            return hasNotchInVivo(context, 0x00000020);
        }else if (brand.contains("OPPO")){
            return hasNotchInOppo(context);
        }else if (brand.contains("XIAOMI")){
            return hasNotchInXiaomi(context);
        }
        return false;
    }

    public static boolean hasNotchInHuawei(Context ctx) {
        boolean ret = false;
        try {
            ClassLoader cl = ctx.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(ctx);
        } catch (Exception e) {
            // This goes through BaseUtil, so it is silent unless BaseUtil's debug switch is on;
            // the method then returns false.
            BaseUtil.logDebugMsg("test", "hasNotchInScreen Exception");
        }
        return ret;
    }

    public static boolean hasNotchInOppo(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean hasNotchInVivo(Context context, int type) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(context, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static boolean hasNotchInXiaomi(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            Method getInt = SystemProperties.getMethod("getInt", new Class[]{String.class, int.class});
            // Reads an integer system property with a default of 0. Only the value 1 counts as a
            // notch, so a missing property gives false.
            int notch = (int) getInt.invoke(SystemProperties, new Object[]{"ro.miui.notch", 0});
            if (notch == 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static int getStatusBarHeight(Context context){
        int resourceId;
        String brand = getDeviceBrand().trim().toUpperCase();
        // Devices matching this branch use the notch height dimension instead of the status bar
        // one. getIdentifier returns 0 when the name is absent, which leaves height at 0 rather
        // than throwing.
        if (brand.contains("XIAOMI")){
            resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        }else {
            resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        }
        int height = 0;
        if (resourceId > 0){
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

}
