/*
 * Shared string keys and integer codes. They cover role and server field names, ad event codes 0
 * to 6 and unit codes 1 to 3.
 */
package com.galtetec.lrsmallsdk.config;

public class Constants {
    public static final String NONE = "none";
    public static final String END = "end";
    public static final String CENTER = "center";

    /**
     * Key strings mix snake_case (server_id, vip_lv) with camel case (unionName, levelTime), so
     * each must be used exactly as written.
     */
    public static final String BALANCE = "balance";
    public static final String UNION_NAME = "unionName";
    public static final String SERVER_ID = "server_id";
    public static final String SERVER_NAME = "server_name";
    public static final String ROLE_ID = "role_id";
    public static final String ROLE_NAME = "role_name";
    public static final String ROLE_LEVEL = "role_level";
    public static final String LEVEL_TIME = "levelTime";
    public static final String CREATE_TIME = "create_time";
    public static final String VIP_LV = "vip_lv";
    public static final String START = "start";
    /**
     * Ad event codes run from 0 for error to 6 for skip. They are a separate set from the
     * StatusCode ad codes in the 200 range.
     */
    public static final int AD_EVENT_ERROR = 0;
    public static final int AD_EVENT_START = 1;
    public static final int AD_EVENT_FINISH = 2;
    public static final int AD_EVENT_CLICK = 3;
    public static final int AD_EVENT_SHOW = 4;
    public static final int AD_EVENT_LOAD = 5;
    public static final int AD_EVENT_SKIP = 6;
    /**
     * Unit codes 1 to 3, named PX, DP and PER.
     */
    public static final int UNIT_PX = 1;
    public static final int UNIT_DP = 2;
    public static final int UNIT_PER = 3;


}
