/*
 * Status codes in three ranges: page codes 100 to 103 for exit and pay outcomes, system codes 0,
 * -1 and -2 for ok, error and channel error, and ad codes 200 to 207 for loaded, close, click,
 * show, video reward, video start, video completion and start. Also the ad type names
 * RewardedVideo, Interstitial and Native.
 */
package com.galtetec.lradsdk.api;

public class StatusCode {
    /**
     * 页面状态码
     */
    public static final int STATUS_EXIT_CANCEL = 100;
    public static final int STATUS_EXIT_AGENT = 101;
    public static final int STATUS_PAY_CANCEL = 102;
    public static final int STATUS_PAY_FINISH = 103;

    /* 系统状态码 */
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_CHANNEL_ERROR = -2;

    /* 广告状态码 */
    public static final int STATUS_AD_LOADED = 200;
    public static final int STATUS_AD_CLOSE = 201;
    public static final int STATUS_AD_CLICK = 202;
    public static final int STATUS_AD_SHOW = 203;

    public static final int STATUS_AD_VIDEO_REWARD = 204;
    public static final int STATUS_AD_VIDEO_START = 205;
    public static final int STATUS_AD_VIDEO_COMPLETE = 206;
    public static final int STATUS_AD_START = 207;

    public static final String TYPE_REWARDVIDEO = "RewardedVideo";
    public static final String TYPE_INTERSTITIAL = "Interstitial";
    public static final String TYPE_NATIVE = "Native";

}
