/*
 * Reads SDK settings from the app manifest's meta-data. init reads the channel, app id, secret and
 * log level into static fields, and the getters return those fields, so each getter returns null
 * until init has run. The channel id comes from WalleChannelReader, with the manifest's channel
 * value as the fallback when the package carries no channel of its own.
 */
package com.galtetec.lrsmallsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galtetec.lrsmallsdk.utils.LogUtil;
import com.meituan.android.walle.WalleChannelReader;

public class LrSdkInfo {
    private static final String AGENT_CHANNEL_NAME = "LR_CHANNEL_CLASS";
    private static final String CHANNEL_ID = "LR_CHANNEL";
    private static final String APPID = "LR_SMALL_APP_ID";
    private static final String SECRET = "LR_SMALL_SECRET";
    private static final String LOG_LEVEL = "LR_SMALL_LOG_LEVEL";
    private static String channelId;
    private static String appId;
    private static String appSecret;
    private static String logLevel;

    private static String mChannelCommonProject;


    /**
     * Runs init on every call, so the other static values are read again each time. The class name
     * is read only once: getMetaData never returns null, so after the first call the cached value
     * stays.
     */
    protected static String getChannelProject(Context mContext){
        init(mContext);
        if (mChannelCommonProject == null){
            mChannelCommonProject = getMetaData(mContext, AGENT_CHANNEL_NAME);
        }
        return mChannelCommonProject;
    }

    public static void init(Context mContext) {
        String channel = getMetaData(mContext, CHANNEL_ID);
        channelId = WalleChannelReader.getChannel(mContext, channel);
        appId = getMetaData(mContext, APPID);
        appSecret = getMetaData(mContext, SECRET);
        logLevel = getMetaData(mContext, LOG_LEVEL);
    }

    /**
     * String.valueOf turns a missing key into the text "null" and a number into its decimal text.
     * An empty string comes back only when the package info or its meta-data bundle cannot be
     * read.
     */
    public static String getMetaData(Context mContext, String key) {
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("sdkinfo getMetaData catch exception, error message:" + e.getMessage());
            e.printStackTrace();
            return "";
        }
        if (applicationInfo.metaData != null){
            return String.valueOf(applicationInfo.metaData.get(key));
        } else {
            LogUtil.w("sdkinfo metaData is null");
            return "";
        }
    }

    // Falls back to a built-in placement id when the meta-data entry is missing
    protected static String getAdCodeId(Context mContext, String key, String adType) {
        String adCodeId = getMetaData(mContext, key);
        // Tests for "null" because getMetaData returns that text for a missing key. For example, a
        // missing key with adType "Native" returns the Native placeholder, while an unknown adType
        // returns the empty or "null" text unchanged.
        if (TextUtils.isEmpty(adCodeId) || TextUtils.equals(adCodeId, "null")){
            switch (adType){
                case "RewardedVideo":
                    return "YOUR_REWARDED_VIDEO_PLACEMENT_ID";
                case "Native":
                    return "YOUR_NATIVE_PLACEMENT_ID";
                case "Interstitial":
                    return "YOUR_INTERSTITIAL_PLACEMENT_ID";
                default:
                    return adCodeId;
            }
        }
        return adCodeId;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String getLogLevel() {
        return logLevel;
    }
}
