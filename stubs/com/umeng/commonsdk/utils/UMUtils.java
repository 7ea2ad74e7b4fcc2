/*
 * Stand-in for Umeng's UMUtils (com.umeng.umsdk:common, replaced because the SDK beacons to its maker):
 * getAppSHA1Key reads the app's own signing certificate and returns its SHA-1 as colon-separated hex.
 */
package com.umeng.commonsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class UMUtils {
    public static String getAppSHA1Key(Context context) {
        try {
            Signature[] signs = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signs == null || signs.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA1").digest(signs[0].toByteArray())) {
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
