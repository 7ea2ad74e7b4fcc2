/*
 * A static front for game services: ad loading and showing, login, payment, event posting, and
 * forwarding of Activity lifecycle callbacks, all passed on to one ChannelInterface implementation
 * chosen at startup. Two static fields hold the shared state. channelInterface is filled by the
 * package-private init(), and isInit turns true only after the channel's own init reports code 0.
 * Callers must therefore run init(), then init(Activity, ILrCallback), and wait for a success
 * callback before making ad, login or payment calls; otherwise those calls throw RuntimeException.
 * Most calls are posted to the UI thread with runOnUiThread and return at once, and their results
 * arrive later through ILrCallback.
 */
package com.galtetec.lrsmallsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.galtetec.lrsmallsdk.inter.ChannelInterface;
import com.galtetec.lrsmallsdk.inter.ILrCallback;
import com.galtetec.lrsmallsdk.utils.ApplicationUtils;
import com.galtetec.lrsmallsdk.utils.UIHelper;

import java.util.Map;

import org.json.JSONObject;

public class LrSmallApi {
    /**
     * The single channel implementation that every call forwards to. It stays null until the
     * package-private init() runs, and the public methods check it first.
     */
    private static ChannelInterface channelInterface;
    /**
     * Set to true only when the channel's init callback reports code 0, and nothing in this class
     * sets it back to false. Every call except init, setOnRepairListener and the lifecycle hooks
     * checks it.
     */
    private static boolean isInit = false;

    /**
     * Package-private. It reads the channel project name through LrSdkInfo from the Application
     * held by ApplicationUtils, then has ChannelManager load the matching implementation.
     * ApplicationUtils.init must therefore run first, as LrSmallApplication does.
     */
    static void init() {
        String channelProject = LrSdkInfo.getChannelProject(ApplicationUtils.getApplication());
        channelInterface = ChannelManager.getInstance().loadChannelAPI(channelProject);
    }

    /**
     * Checks only that a channel was loaded, not isInit, so this is the first public call to make.
     * It throws RuntimeException when init() has not run, and otherwise returns before the channel
     * has answered.
     */
    public static void init(final Activity activity, final ILrCallback iCallBack) {
        if (channelInterface == null) throw new RuntimeException("sdk not init");

        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelInterface.init(activity, new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        // Any nonzero channel code is reduced to -1, so the caller only ever sees
                        // 0 or -1, with data passed through unchanged. For example, a channel code
                        // of 3 reaches the caller as -1.
                        if (code == 0) {
                            // isInit is set before the caller's callback runs, so the caller may
                            // start ad or login calls from inside that callback.
                            isInit = true;
                            iCallBack.callback(0, data);
                        } else {
                            iCallBack.callback(-1, data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Like init, this needs only a loaded channel and not a successful init, so the listener can
     * be registered early. Channel codes are forwarded unchanged.
     */
    public static void setOnRepairListener(final Activity activity, final ILrCallback iCallBack) {
        if (channelInterface == null) throw new RuntimeException("sdk not init");

        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelInterface.setOnRepairListener(activity, new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        iCallBack.callback(code, data);
                    }
                });
            }
        });
    }

    /**
     * Requires a loaded channel and a successful init, checked on the caller's thread before
     * anything is posted. The actual load happens later on the UI thread.
     */
    public static void loadRewardVideoAd(final Activity activity, final String parameter, final String userId, final ILrCallback iCallBack) {
        if (channelInterface == null || !isInit) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // LrSdkInfo maps the caller's parameter and the "RewardedVideo" type to the
                // channel's ad code id. Passing the same parameter to showRewardVideoAd resolves
                // it the same way.
                channelInterface.loadRewardVideoAd(activity, LrSdkInfo.getAdCodeId(activity, parameter, "RewardedVideo"), userId, new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        iCallBack.callback(code, data);
                    }
                });
            }
        });
    }

    public static void showRewardVideoAd(final Activity activity, final String parameter, final String userId, final ILrCallback iCallBack) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the same "RewardedVideo" lookup as loadRewardVideoAd. Codes and data from
                // the channel reach the caller unchanged.
                channelInterface.showRewardVideoAd(activity, LrSdkInfo.getAdCodeId(activity, parameter, "RewardedVideo"), userId, new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        iCallBack.callback(code, data);
                    }
                });
            }
        });
    }

    /**
     * Loads a native ad for the "Native" ad type. Width, height and unit describe the requested
     * size, and no position is involved in loading.
     */
    public static void loadInfoNativeAd(final Activity activity, final String placement, final String userId, final int width, final int height, final int unit, final ILrCallback iCallBack) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The raw width, height and unit go into an AdPlaceInfo and through
                // UIHelper.dealPlaceInfo with the activity. The channel then receives the values
                // read back from placeInfo, not the raw arguments.
                AdPlaceInfo placeInfo = new AdPlaceInfo().setWidth(width).setHeight(height).setUnit(unit);
                UIHelper.dealPlaceInfo(activity, placeInfo);

                channelInterface.loadInfoNativeAd(activity, LrSdkInfo.getAdCodeId(activity, placement, "Native"), userId, placeInfo.getWidth(), placeInfo.getHeight(), new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        iCallBack.callback(code, data);
                    }
                });
            }
        });
    }

    /**
     * Shows a native ad at an explicit x and y. These pass through dealPlaceInfo together with the
     * size before reaching the channel.
     */
    public static void showInfoNativeAd(final Activity activity, final String placement, final String userId, final int width, final int height, final int x, final int y, final int unit, final ILrCallback iCallBack) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdPlaceInfo placeInfo = new AdPlaceInfo().setWidth(width).setHeight(height).setX(x).setY(y).setUnit(unit);
                UIHelper.dealPlaceInfo(activity, placeInfo);

                channelInterface.showInfoNativeAd(activity, LrSdkInfo.getAdCodeId(activity, placement, "Native"), userId, placeInfo.getWidth(), placeInfo.getHeight(), placeInfo.getX(), placeInfo.getY(), new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        iCallBack.callback(code, data);
                    }
                });
            }
        });
    }

    /**
     * Anchored placement with no offset: it delegates to the full anchored overload with offsetX
     * and offsetY both 0.
     */
    public static void showInfoNativeAd(final Activity activity, final String placement, final String userId, int width, int height, String horizontal, String vertical, final int unit, final ILrCallback callback) {
        showInfoNativeAd(activity, placement, userId,width,height, horizontal, vertical, 0, 0, unit,   callback);
    }

    /**
     * Positions the ad by horizontal and vertical anchor strings plus offsets, not by x and y.
     */
    public static void showInfoNativeAd(final Activity activity, final String placement, final String userId, final int width, final int height, final String horizontal, final String vertical, final int offsetX, final int offsetY, final int unit, final ILrCallback iCallBack) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdPlaceInfo placeInfo = new AdPlaceInfo().setWidth(width).setHeight(height).setHorizontal(horizontal).setVertical(vertical).setOffsetX(offsetX).setOffsetY(offsetY).setUnit(unit);
                UIHelper.dealPlaceInfo(activity, placeInfo);

                // The channel receives only width, height, x and y, so the anchors and offsets
                // take effect only through the x and y left in placeInfo after dealPlaceInfo.
                channelInterface.showInfoNativeAd(activity, LrSdkInfo.getAdCodeId(activity, placement, "Native"), userId, placeInfo.getWidth(), placeInfo.getHeight(), placeInfo.getX(), placeInfo.getY(), new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        iCallBack.callback(code, data);
                    }
                });
            }
        });
    }

    /**
     * Takes no callback, so the caller gets no confirmation of the close. The channel call is
     * still posted to the UI thread.
     */
    public static void closeInfoStreamAd(final Activity activity) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelInterface.closeInfoStreamAd(activity);
            }
        });
    }

    /**
     * Interstitial ads resolve their code id with the "Interstitial" type, used by both this
     * method and showInterstitialAd.
     */
    public static void loadInterstitialAd(final Activity activity, final String placement, final String userId, final ILrCallback iCallBack) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelInterface.loadInterstitialAd(activity, LrSdkInfo.getAdCodeId(activity, placement, "Interstitial"), userId, new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        iCallBack.callback(code, data);
                    }
                });
            }
        });
    }

    public static void showInterstitialAd(final Activity activity, final String placement, final String userId, final ILrCallback iCallBack) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelInterface.showInterstitialAd(activity, LrSdkInfo.getAdCodeId(activity, placement, "Interstitial"), userId, new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        iCallBack.callback(code, data);
                    }
                });
            }
        });
    }

    /**
     * Passes the exit request to the channel and relays its result codes unchanged.
     */
    public static void exit(final Activity activity, final ILrCallback iCallBack) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelInterface.exit(activity, new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        iCallBack.callback(code, data);
                    }
                });
            }
        });
    }

    /**
     * Takes two callbacks. The first receives the login result, and the second is handed to the
     * channel as a separate listener for logout events. Both relay codes unchanged.
     */
    public  static void login(final Activity activity, final ILrCallback callback,final ILrCallback logoutCallback) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelInterface.login(activity, new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        callback.callback(code, data);
                    }
                },new ILrCallback() {
                    @Override
                    public void callback(int code, JSONObject data) {
                        logoutCallback.callback(code, data);
                    }
                });
            }
        });
    }

    /**
     * Forwards the caller's raw data string to the channel on the UI thread, without parsing it
     * here, and takes no callback.
     */
    public static void onLoginRsp(final Activity activity, final String data) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelInterface.onLoginRsp(activity, data);
            }
        });
    }

    /**
     * Takes no callback; the channel carries out the logout on the UI thread.
     */
    public static void logout(final Activity activity) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelInterface.logout(activity);
            }
        });
    }

    /**
     * Every order, role and server field is forwarded unchanged and in the same order. No values
     * are checked here beyond the init check, so amounts such as totalCharge and banlance reach
     * the channel as given.
     */
    public static void buy(final Activity activity, final String cpOrderNo, final int totalCharge, final String productId, final String productName, final int productAmount, final String productDesc,
                            final String roleId, final String roleName, final String roleLevel, final String vipLevel, final String serverName,
                            final String serverId, final String unionName, final int banlance, final String asyncCallbackUrl, final String extra, final ILrCallback iCallBack) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        // 切换到主线程中
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelInterface.buy(activity, cpOrderNo, totalCharge, productId, productName, productAmount, productDesc, roleId, roleName,
                        roleLevel, vipLevel, serverName, serverId, unionName, banlance, asyncCallbackUrl, extra, new ILrCallback() {
                            @Override
                            public void callback(int code, JSONObject data) {
                                iCallBack.callback(code, data);
                            }
                        });
            }
        });
    }

    public static void getClientInfo(final ILrCallback iCallBack) {
        // Unlike the ad and account calls, this calls the channel directly on the caller's thread,
        // so which thread runs the callback depends on the channel.
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        channelInterface.getClientInfo(new ILrCallback() {
            @Override
            public void callback(int code, JSONObject data) {
                iCallBack.callback(code, data);
            }
        });
    }

    public static void postEvent(final Activity activity, final String actionName) {
        // Shorthand that sends the event with an empty string as its data.
        postEvent(activity, actionName, "");
    }

    /**
     * Runs on the caller's thread, with no UI-thread switch and no callback.
     */
    public static void postEvent(final Activity activity, final String actionName, final String data) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        channelInterface.postEvent(activity, actionName, data);
    }

    /**
     * Variant that passes a map of event fields, in place of a string, directly to the channel.
     */
    public static void postEvent(final Activity activity, final String actionName, final Map<String, Object> jsonMap) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        channelInterface.postEvent(activity, actionName, jsonMap);
    }

    /**
     * Calls the channel on the caller's thread; the url is passed through unchecked.
     */
    public static void gotoBrowser(final Activity activity, final String url) {
        if (channelInterface == null || isInit == false) throw new RuntimeException("sdk not init");
        channelInterface.gotoBrowser(activity, url);
    }

    /**
     * The lifecycle hooks return silently when no channel is loaded, instead of throwing, and
     * ignore isInit. An Activity can therefore call them unconditionally, even before init
     * succeeds. They forward synchronously on the current thread.
     */
    public static void onCreate(final Activity activity, final Bundle savedInstanceState) {
        if (channelInterface == null) return;
        channelInterface.onCreate(activity, savedInstanceState);
    }

    public static void onPause(final Activity activity) {
        if (channelInterface == null) return;
        channelInterface.onPause(activity);
    }

    public static void onResume(final Activity activity) {
        if (channelInterface == null) return;
        channelInterface.onResume(activity);
    }
    
    public static void onStop(Activity activity) {
        if (channelInterface == null) return;
        channelInterface.onStop(activity);
    }

    public static void onStart(Activity activity) {
        if (channelInterface == null) return;
        channelInterface.onStart(activity);
    }

    public static void onDestroy(final Activity activity) {
        if (channelInterface == null) return;
        channelInterface.onDestroy(activity);
    }

    public static void onRestart(Activity activity) {
        if (channelInterface == null) return;
        channelInterface.onRestart(activity);
    }

    /**
     * Forwards the request code, result code and Intent unchanged, so the channel can match
     * results of activities it started.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (channelInterface == null) return;
        channelInterface.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Forwards the permission arrays as received. permissions and grantResults are index-aligned,
     * as Android delivers them.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (channelInterface == null) return;
        channelInterface.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        if (channelInterface == null) return;
        channelInterface.onWindowFocusChanged(activity, hasFocus);
    }

    public static void onConfigurationChanged(final Activity activity, Configuration newConfig) {
        if (channelInterface == null) return;
        channelInterface.onConfigurationChanged(activity, newConfig);
    }

    public static void onBackPressed(final Activity activity) {
        if (channelInterface == null) return;
        channelInterface.onBackPressed(activity);
    }

    public static void onSaveInstanceState(final Activity activity, final Bundle outState) {
        if (channelInterface == null) return;
        channelInterface.onSaveInstanceState(activity, outState);
    }

    /**
     * Forwards the new Intent without calling setIntent on the activity here.
     */
    public static void onNewIntent(final Activity activity, Intent intent) {
        if (channelInterface == null) return;
        channelInterface.onNewIntent(activity, intent);
    }
}
