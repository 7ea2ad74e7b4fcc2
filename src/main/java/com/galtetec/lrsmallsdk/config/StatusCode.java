/*
 * Callback status codes: -1 for error, 0 for success, and -2 when no channel is present, which
 * ChannelAdapter.init sends. Codes 100 to 104 cover exit, pay and logout results and 200 to 207
 * cover ad events, and string constants name the ad types.
 */
package com.galtetec.lrsmallsdk.config;

public class StatusCode {
    //回调状态码
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_OK = 0;
    public static final int STATUS_EXIT_CANCEL = 100;

    public static final int STATUS_AD_LOADED = 200;
    public static final int STATUS_AD_CLOSE = 201;
    public static final int STATUS_AD_CLICK = 202;
    public static final int STATUS_AD_SHOW = 203;
    public static final int STATUS_AD_VIDEO_REWARD = 204;
    public static final int STATUS_AD_VIDEO_START = 205;
    public static final int STATUS_AD_VIDEO_COMPLETE = 206;
    public static final int STATUS_AD_START = 207;

    /**
     * These continue the 100 series begun by STATUS_EXIT_CANCEL, although they are declared after
     * the ad codes.
     */
    public static final int STATUS_EXIT_AGENT = 101;
    public static final int STATUS_PAY_CANCEL = 102;
    public static final int STATUS_PAY_FINISH = 103;

    public static final int STATUS_LOGOUT = 104;
    /**
     * Negative like STATUS_ERROR, so a check for failure written as code < 0 covers both.
     */
    public static final int STATUS_CHANNEL_ERROR = -2;

    /**
     * Mixed-case strings; any comparison with them must match case exactly.
     */
    public static final String TYPE_NATIVE = "Native";
    public static final String TYPE_REWARDVIDEO = "RewardedVideo";
    public static final String TYPE_INTERSTITIAL = "Interstitial";
}
