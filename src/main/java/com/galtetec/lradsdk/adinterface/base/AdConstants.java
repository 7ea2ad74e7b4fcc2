/*
 * Int codes from 0 to 10, each distinct, naming ad outcomes and events: success, failure, timeout,
 * click, splash skip and time-over, reward-video reward, close and completion, then show and
 * request.
 */
package com.galtetec.lradsdk.adinterface.base;

public class AdConstants {
    public static final int MSG_SUCCESS = 0;
    public static final int MSG_FAIL = 1;
    public static final int MSG_TIMEOUT = 2;
    public static final int MSG_AD_CLICK = 3;
    public static final int MSG_SPLASH_AD_SKIP = 4;
    public static final int MSG_SPLASH_AD_TIME_OVER = 5;
    public static final int MSG_REWARD_VIDEO_REWARD = 6;
    public static final int MSG_REWARD_VIDEO_CLOSE = 7;
    public static final int MSG_REWARD_VIDEO_COMPLETE = 8;
    public static final int MSG_AD_SHOW = 9;
    public static final int MSG_AD_REQUEST = 10;
}
