/*
 * Three groups of constants: ad event codes 0 to 6 (error, start, finish, click, encourage, load,
 * skip), size unit codes 1 to 3 (px, dp, PER), and the position keywords start, end, center and
 * none.
 */
package com.galtetec.lradsdk.api;

public class Constants {
    public static final int AD_EVENT_ERROR = 0;
    public static final int AD_EVENT_START = 1;
    public static final int AD_EVENT_FINISH = 2;
    public static final int AD_EVENT_CLICK = 3;
    public static final int AD_EVENT_ENCOURAGE = 4;
    public static final int AD_EVENT_LOAD = 5;
    public static final int AD_EVENT_SKIP = 6;

    public static final int UNIT_PX = 1;
    public static final int UNIT_DP = 2;
    public static final int UNIT_PER = 3;

    public static final String START = "start";
    public static final String END = "end";
    public static final String CENTER = "center";
    public static final String NONE = "none";

}
