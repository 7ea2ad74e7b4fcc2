/*
 * Static helpers that read device and network facts from Android system services, each guarding
 * its own failures so that callers get a default instead of an exception. getUUID tries to derive
 * a stable identifier from telephony and settings values and falls back to a random UUID. The
 * other methods return the raw device id, the Android id, a display name for the device, or
 * whether a network looks usable.
 */
package com.galtetec.lrbasecompose.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {
    private DeviceUtils() {

    }

    /**
     * 判断是否有网络或者网络可用
     *
     * @return boolean
     */
    public static boolean isHaveNetwork(Context mContext) {
        // With no context there is nothing to query, so the answer is false.
        if (mContext == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as connected; otherwise there must be an active
        // network and the background data setting must be on.
        return manager == null
                || (manager.getActiveNetworkInfo() != null && manager.getBackgroundDataSetting());
    }

    /**
     * 获得设备唯一标识
     */
    public static String getUUID(Context context) {
        String uuid = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                final String tmDevice, tmSerial, androidId;
                // Prefixing with "" turns a null from the system into the text "null", so
                // hashCode() below never sees null.
                tmDevice = "" + tm.getDeviceId();
                tmSerial = "" + tm.getSimSerialNumber();
                androidId = "" + Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // The Android id hash fills the most significant 64 bits, and the device id hash
                // shifted left by 32 is ORed with the SIM serial hash to make the least
                // significant 64 bits.
                uuid = new UUID(androidId.hashCode(),
                        ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode()).toString();

                if (TextUtils.isEmpty(tmDevice) || TextUtils.isEmpty(tmSerial) || TextUtils.isEmpty(androidId)) {
                    uuid = "";
                }
            }
        } catch (Exception e) {
            // Exceptions such as a missing phone permission land here and leave uuid null, which
            // sends control to the random fallback below.
            e.printStackTrace();
        }

        try {
            // A random UUID is different on every call, so callers that need a stable value must
            // store the first result.
            if (TextUtils.isEmpty(uuid))
                uuid = UUID.randomUUID().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uuid;
    }

    /**
     * Returns null when there is no telephony service or the call throws.
     */
    public static String getIEMI(Context context) {
        String deviceId;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager == null ? null : telephonyManager.getDeviceId();
        } catch (Exception e) {
            deviceId = null;
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * Avoids repeating the maker: with manufacturer "maker" and model "M1" the result is "Maker
     * M1", while a model that already starts with the manufacturer is returned alone, capitalized.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Only the first character is changed; null or empty input gives "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    /**
     * Any exception, for example from a null context, yields "".
     */
    public static String getAndroidId(Context mContext) {
        try {
            return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
