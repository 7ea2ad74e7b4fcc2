/*
 * A plain holder for device identity fields, with os preset to "android".
 */
package com.galtetec.lrbasecompose.utils;

public class DeviceInfo {
    public String os;
    public String imei;
    public String device_id;

    public DeviceInfo() {
        os = "android";
    }
}
