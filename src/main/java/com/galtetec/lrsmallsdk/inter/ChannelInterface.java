/*
 * Declares what a channel implementation offers the game side. That covers init and client info,
 * posting events, loading and showing reward, interstitial and native ads, purchase, and login,
 * logout and exit. It also covers forwarding the activity lifecycle and system callbacks. Results
 * that come back later arrive through ILrCallback as an int code with a JSONObject. The ad methods
 * come in load and show pairs keyed by adId and adLocDesc, so a show call refers to an ad loaded
 * earlier under the same identifiers. The native ad calls also take a width and height, and
 * showing adds an x and y position; closeInfoStreamAd takes only the activity. login takes two
 * callbacks, one for login results and one for a later logout.
 */
package com.galtetec.lrsmallsdk.inter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Map;

public interface ChannelInterface {

    /**
     * Takes only an Activity and a link string, with no callback, so the caller learns nothing of
     * the outcome.
     */
    void gotoBrowser(Activity activity, String link);

    /** 获取推广拓展数据 */
    void getClientInfo(ILrCallback callback);

    /** sdk初始化 */
    void init(Activity activity, ILrCallback callback);

    /** 通用活动接口 */
    void postEvent(Activity activity, String event, String paramsJson);

    /** 通用活动接口 */
    void postEvent(Activity activity, String event, Map<String, Object> paramsMap);

    /** 激励视频(参数adLocDesc为广告位置描述) */
    void loadRewardVideoAd(Activity activity, String adId, String adLocDesc, ILrCallback callback);

    /** 播放激励视频 */
    void showRewardVideoAd(Activity activity, String adId, String adLocDesc, ILrCallback callback);

    /** 全屏视频广告 */
    void loadInterstitialAd(Activity activity, String adId, String adLocDesc, ILrCallback callback);

    /** 播放全屏视频广告 */
    void showInterstitialAd(Activity activity, String adId, String adLocDesc, ILrCallback callback);

    /** 信息流广告 */
    void loadInfoNativeAd(Activity activity, String adId, String adLocDesc, int width, int height, ILrCallback callback);

    /** 播放信息流广告 */
    void showInfoNativeAd(Activity activity, String adId, String adLocDesc, int width, int height, int x, int y, ILrCallback callback);

    /**
     * 广告维修监听
     *
     * @param activity
     * @param callback
     */
    void setOnRepairListener(Activity activity, ILrCallback callback);

    /**
     * Order and role details are passed as strings, while count, pay_type and chargeBili are ints.
     * The final modifiers on extension and callback have no effect in an interface and bind no
     * implementation.
     */
    void buy(Activity activity, String productName, int count, String price, final String extension, int pay_type, String productDesc, String productPrice, String roleId, String roleLevel, String roleName, String vip_lv, String serverId, String serverName,
             int chargeBili, String callBackInfo, String currencyName, final ILrCallback callback);

    /***
     * 渠道账号登录
     * @param activity
     * @param channelLoginCallback 登录回调
     * @param channelLogOutCallback 登出回调
     */
    void login(Activity activity, ILrCallback channelLoginCallback, ILrCallback channelLogOutCallback);

    /**
     * 退出账号
     * @param activity
     */
    void logout(Activity activity);

    /**
     * 退出游戏界面
     * @param activity
     */
    void exit(Activity activity, ILrCallback callback);

    /**
     * 关闭信息流广告
     * @param activity
     */
    void closeInfoStreamAd(Activity activity);

    /**
     * 渠道初始化Activity 生命周期
     * @param activity
     */
    void onCreate(Activity activity, Bundle bundle);

    /**
     * 渠道初始化Activity 生命周期
     * @param activity
     */
    void onStart(Activity activity);

    /**
     * 渠道初始化Activity 生命周期
     * @param activity
     */
    void onResume(Activity activity);

    /**
     * 渠道初始化Activity 生命周期
     * @param activity
     */
    void onPause(Activity activity);

    /**
     * 渠道初始化Activity 生命周期
     * @param activity
     */
    void onStop(Activity activity);

    /** 渠道初始化Activity 生命周期 */
    void onRestart(Activity activity);

    /**
     * 渠道初始化Activity 生命周期
     * @param activity
     */
    void onDestroy(Activity activity);

    /**
     * From here on the methods return nothing and take no callback; they hand activity and system
     * events on to the channel.
     */
    void onNewIntent(Activity activity, Intent intent);


    void onBackPressed(Activity activity);

    void onWindowFocusChanged(Activity activity, boolean hasFocus);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Gets the Bundle being saved, so an implementation can add its own state before the activity
     * is stopped.
     */
    void onSaveInstanceState(Activity activity, Bundle outState);

    /**
     * Gets the new Configuration passed with the activity's configuration change.
     */
    void onConfigurationChanged(Activity activity, Configuration newConfig);


    /**
     * Receives the permission arrays of the request, with each entry in grantResults matching the
     * permission at the same index.
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    /**
     * The login response arrives as a raw string rather than as a JSONObject.
     */
    void onLoginRsp(Activity activity, String loginRtn);
}
