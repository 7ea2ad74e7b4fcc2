/*
 * init must run first. Without a context, getDeviceUUID, getIMEI and getAndroidID all return "".
 * getDeviceUUID checks memory, then the "mdata" preferences, and only then asks DeviceUtils,
 * storing what it gets.
 */
package com.galtetec.lrsmallsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.galtetec.lrbasecompose.utils.DeviceUtils;

/**
 * Device fields sent with every request, read through DeviceUtils. The device UUID is kept in
 * preferences after the first read, so the uid derived from it stays the same.
 */
public class DeviceInfoManager {
    private static DeviceInfoManager instance;
    private Context context;
    private String uuid;

    public static synchronized DeviceInfoManager getInstance() {
        if (instance == null) {
            instance = new DeviceInfoManager();
        }
        return instance;
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so the singleton does not
        // hold on to an activity.
        getInstance().context = context.getApplicationContext();
    }

    public static boolean isPad(Context context) {
        // Masks out the size bits, so LARGE and XLARGE screens count as a pad and NORMAL and SMALL
        // do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public synchronized String getDeviceUUID() {
        // Nothing is cached while context is null, so a call made before init returns "" and a
        // later call still reads or creates the id.
        if (uuid == null && context != null) {
            SharedPreferences sp = context.getSharedPreferences("mdata", Context.MODE_PRIVATE);
            uuid = sp.getString("device_uuid", null);
            if (uuid == null) {
                uuid = DeviceUtils.getUUID(context);
                sp.edit().putString("device_uuid", uuid).apply();
            }
        }
        return uuid == null ? "" : uuid;
    }

    public String getOS() {
        return "android";
    }

    public String getIMEI() {
        String imei = context == null ? null : DeviceUtils.getIEMI(context);
        return imei == null ? "" : imei;
    }

    public String getDeviceName() {
        return DeviceUtils.getDeviceName();
    }

    public String getAndroidID() {
        return context == null ? "" : DeviceUtils.getAndroidId(context);
    }
}
