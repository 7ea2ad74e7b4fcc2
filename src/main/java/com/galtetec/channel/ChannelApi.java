/*
 * Adapts one channel's init, login, payment, ad and lifecycle calls onto BaseChannel by forwarding
 * them to QdSDK, INAPI and LrAdApi, and translates their result codes into the codes the caller's
 * ILrCallback receives. init comes first: it registers the order-repair listener, requests
 * permissions, initialises QdSDK, and only on success starts the ad SDK and creates the shared
 * media API. Ad results pass through dealAdLog, which uploads selected events through LogModel,
 * before reaching the caller. Both paid and repaired orders are reported to the media API and
 * acknowledged with sendProduct.
 */
package com.galtetec.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galtetec.lradsdk.adinterface.base.AdCallback;
import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lrloginsdk.INAPI;
import com.galtetec.lrloginsdk.callback.ICallback;
import com.galtetec.lrsmallsdk.LrMediaApi;
import com.galtetec.lrsmallsdk.buy.entity.PayOrderInfo;
import com.galtetec.lrsmallsdk.channel.BaseChannel;
import com.galtetec.lrsmallsdk.inter.ILrCallback;
import com.galtetec.lrsmallsdk.sdk.QdSDK;
import com.galtetec.lrsmallsdk.small.ICallBack;
import com.galtetec.lrsmallsdk.small.OnRepairOrderListener;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.small.entity.RepairOrderEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelApi extends BaseChannel {

    /**
     * Shared by every instance and created lazily by getLrMediaApi. It stays null until init
     * succeeds or the factory returns an instance, so every use checks for null first.
     */
    private static LrMediaApi mediaApi;

    /**
     * Set when the first 202 event of a rewarded video is logged and cleared by 201 or -1, so
     * repeated 202 events upload only once per reset. It is instance state shared by all
     * showRewardVideoAd calls on this object.
     */
    private boolean isClicked = false;

    /**
     * Set by setOnRepairListener and may still be null when repaired orders arrive; those orders
     * are then acknowledged but not passed on to the game.
     */
    private ILrCallback onRepairListener;

    @Override
    public void init(final Activity activity, final ILrCallback iCallBack) {
        // Application-level setup runs before the repair listener is registered and before
        // permissions are requested.
        QdSDK.getInstance().applicationCreate(activity.getApplicationContext());
        // Code 2 delivers the list of repaired orders and code 1 a failure message; any other code
        // is ignored.
        QdSDK.getInstance().setOnRepairListener(new OnRepairOrderListener() {
            @Override
            public void onRepair(int code, String msg, List<RepairOrderEntity> list) {
                if (code == 2) {
                    Log.v("MainActivity","补单成功");
                    // Each repaired order is handled on its own, in three steps: it is reported to
                    // the game, reported to the media API, then acknowledged with sendProduct.
                    for (int i = 0;i < list.size();++i) {
                        String oId = list.get(i).getOId();
                        String cpOId = list.get(i).getCpOId();
                        String productId = list.get(i).getProductId();
                        int money = 0;
                        JSONObject data = new JSONObject();
                        try {
                            // Money is parsed before any put. A non-numeric or null amount throws,
                            // leaving money at 0 and the JSON object empty, but the order is still
                            // reported and acknowledged.
                            money = Integer.parseInt(list.get(i).getMoney());
                            data.put("pay_oid", oId);
                            data.put("pay_cp_oid", cpOId);
                            data.put("pay_pid", productId);
                            data.put("money", money);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (onRepairListener != null) {
                            // Code 0 is the success code toward the game, the same code buy uses
                            // for a successful payment.
                            onRepairListener.callback(0, data);
                        }

                        if (mediaApi != null) {
                            // Same call shape as the purchase report in buy, with empty strings
                            // where buy passes the product name.
                            mediaApi.onPurchase(activity, "", productId, 1, "", money);
                        }

                        // Acknowledges the repaired order by its SDK order id, as buy does after a
                        // successful payment.
                        QdSDK.getInstance().sendProduct(activity,oId);
                    }
                }else if (code == 1) {
                    Log.v("MainActivity","补单失败 " + msg);

                }
            }
        });
        // An empty permission list is passed. Code 1 continues into init, code 0 fails init with
        // -1 and a null payload, and any other code produces no callback.
        QdSDK.getInstance().onRequestRunPermission(activity, new ArrayList<String>(), new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                if (code == 1) {
                    HashMap<String,Object> initParams = new HashMap<>();
                    // The game version sent to the SDK is the literal 1.0.0.
                    initParams.put("gameVersion","1.0.0");
                    QdSDK.getInstance().init(activity, initParams,new ICallBack() {
                        @Override
                        public void result(int code, JSONObject data) {
                            JSONObject jsonObject = null;
                            // On success the caller receives 0 and an object holding only uid and
                            // msg. On failure it receives -1 and an object holding only msg, or
                            // null if msg could not be read.
                            if (code == 1) {
                                if (data != null) {
                                    try {
                                        jsonObject = new JSONObject();
                                        // All four reads must succeed before the puts run. A
                                        // missing key throws, leaving jsonObject an empty object,
                                        // and a null data leaves it null. The is_pad and app_id
                                        // values are read but not kept.
                                        String msg = data.getString("msg");
                                        String uid = data.getString("uid");
                                        data.getInt("is_pad");
                                        data.getString("app_id");
                                        jsonObject.put("uid", uid);
                                        jsonObject.put("msg", msg);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The ad SDK and the media API are started only on this success
                                // path, after QdSDK init.
                                LrAdApi.init(activity);
                                mediaApi = getLrMediaApi(activity);
                                if (mediaApi != null) {
                                    // The user id comes from SmallManager rather than from the uid
                                    // in this response.
                                    mediaApi.setUserUniqueId(activity,SmallManager.getInstance().getUid());
                                    mediaApi.onRegister(activity);
                                }
                                if (iCallBack != null) {
                                    // The caller hears of success only after the ad and media
                                    // setup above has run.
                                    iCallBack.callback(0, jsonObject);
                                }
                            } else {
                                if (iCallBack != null) {
                                    if (data != null) {
                                        try {
                                            // msg is read before jsonObject is created, so a
                                            // missing msg key leaves jsonObject null and the
                                            // caller gets -1 with null.
                                            String msg = data.getString("msg");
                                            jsonObject = new JSONObject();
                                            jsonObject.put("msg", msg);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    iCallBack.callback(-1, jsonObject);
                                }
                            }
                        }
                    });
                } else if (code == 0) {
                    if (iCallBack != null) {
                        iCallBack.callback(-1, null);
                    }
                    Log.v("MainActivity","申请权限失败");
                }
            }
        });
    }

    @Override
    public void loadRewardVideoAd(final Activity activity, String adType, String codeId, final ILrCallback iCallBack) {
        // Load results go through dealAdLog for upload and then reach the caller unchanged. Unlike
        // the init and buy callbacks, iCallBack is used without a null check here and in the other
        // ad methods.
        LrAdApi.loadRewardVideoAd(activity, adType, codeId, new AdCallback() {
            @Override
            public void callback(int code, JSONObject data) {
                dealAdLog(activity,code,data);
                iCallBack.callback(code, data);
            }
        });
    }

    @Override
    public void showRewardVideoAd(Activity activity, String adType, String codeId, final ILrCallback iCallBack) {
        LrAdApi.showRewardVideoAd(activity, adType, codeId, new AdCallback() {
            @Override
            public void callback(int code, JSONObject data) {
                // 201 and -1 reset the latch without any upload, 202 is logged at most once per
                // reset, and every other code goes straight to dealAdLog. Example: the sequence
                // 201, 202, 202, 204 uploads event 3 once and then event 2 once.
                if (code == 201) {
                    isClicked = false;
                } else if (code == -1) {
                    isClicked = false;
                } else if (code == 202) {
                    if (!isClicked) {
                        dealAdLog(activity,code,data);
                        isClicked = true;
                    }
                } else {
                    dealAdLog(activity,code,data);
                }
                // This check is separate from the logging branch, so 204 both reaches dealAdLog
                // above and notifies the media API of the reward.
                if (code == 204) {
                    if (mediaApi != null) {
                        mediaApi.onAdReward(activity);
                    }
                }
                // Every code, including those skipped by logging, is passed on unchanged.
                iCallBack.callback(code, data);
            }
        });
    }

    @Override
    public void loadInfoNativeAd(Activity activity, String adType, String codeId, int with, int height, final ILrCallback iCallBack) {
        // Width and height are passed through as received; results are logged and forwarded as for
        // the other ad loads.
        LrAdApi.loadInfoStreamAd(activity, adType, codeId, with, height, new AdCallback() {
            @Override
            public void callback(int code, JSONObject data) {
                dealAdLog(activity,code,data);
                iCallBack.callback(code, data);
            }
        });
    }

    @Override
    public void showInfoNativeAd(Activity activity, String adType, String codeId, int with, int height, int x, int y, final ILrCallback iCallBack) {
        // The x and y position go straight to the ad SDK; for type Native, dealAdLog uploads event
        // 2 on code 203.
        LrAdApi.showInfoStreamAd(activity, adType, codeId, with, height, x, y, new AdCallback() {
            @Override
            public void callback(int code, JSONObject data) {
                dealAdLog(activity,code,data);
                iCallBack.callback(code, data);
            }
        });
    }

    @Override
    public void closeInfoStreamAd(Activity activity) {
        // No callback is involved; closing is only forwarded to the ad SDK.
        LrAdApi.closeInfoStreamAd(activity);
    }

    @Override
    public void loadInterstitialAd(Activity activity, String adType, String codeId, final ILrCallback iCallBack) {
        // Results are logged and forwarded as for the other ad loads.
        LrAdApi.loadInterstitialAd(activity, adType, codeId, new AdCallback() {
            @Override
            public void callback(int code, JSONObject data) {
                dealAdLog(activity,code,data);
                iCallBack.callback(code, data);
            }
        });
    }

    @Override
    public void showInterstitialAd(Activity activity, String adType, String codeId, final ILrCallback iCallBack) {
        // For type Interstitial, dealAdLog uploads event 2 when code 201 arrives.
        LrAdApi.showInterstitialAd(activity, adType, codeId, new AdCallback() {
            @Override
            public void callback(int code, JSONObject data) {
                dealAdLog(activity,code,data);
                iCallBack.callback(code, data);
            }
        });
    }

    @Override
    public void login(final Activity activity, final ILrCallback iLrCallback, final ILrCallback logoutCallback) {
        // The first callback receives login results and the second receives logout notifications.
        // Both pass codes and data through unchanged, so neither callback may be null.
        INAPI.login(activity, new ICallback() {
            @Override
            public void callback(int code, JSONObject data) {
                iLrCallback.callback(code, data);
            }
        }, new ICallback() {
            @Override
            public void callback(int code, JSONObject data) {
                logoutCallback.callback(code, data);
            }
        });
    }

    @Override
    public void onLoginRsp(Activity activity, String loginRsp) {
        // The raw login response string is handed to INAPI as is.
        INAPI.onLoginRsp(activity, loginRsp);
    }

    @Override
    public void logout(Activity activity) {
        INAPI.logout(activity);
    }

    @Override
    public void setOnRepairListener(Activity activity, ILrCallback onRepairListener) {
        // Only stored here; the repair listener registered in init reads it as each repaired order
        // arrives, so it can be set before or after init.
        this.onRepairListener = onRepairListener;
    }

    // Reports ad events: 207 -> 1, 202 -> 3, 205 -> 4, shown/rewarded per ad type -> 2
    private void dealAdLog(Activity activity,int event,JSONObject data) {
        // A missing key throws JSONException, which is caught, so the upload for this event is
        // skipped while the caller's callback still runs afterwards.
        try {
            switch (event) {
                case 201:
                    break;
                case 202:
                    new LogModel().uploadAd(activity,3,data.getInt("platform"),data.getString("type"),data.getString("code_id"),data.getString("placement_id"),data.getString("unit_id"));
                    break;
                case 203:
                    break;
                case 204:
                    break;
                case 205:
                    new LogModel().uploadAd(activity,4,data.getInt("platform"),data.getString("type"),data.getString("code_id"),data.getString("placement_id"),data.getString("unit_id"));
                    break;
                case 206:
                    break;
                case 207:
                    new LogModel().uploadAd(activity,1,data.getInt("platform"),data.getString("type"),data.getString("code_id"),data.getString("placement_id"),data.getString("unit_id"));
                    break;
            }

            // Only events 201, 203 and 204 can reach an upload here, each for one ad type, while
            // the switch above uploads only for 202, 205 and 207, so any event produces at most
            // one upload. Example: an Interstitial result with code 201 uploads event 2, but a
            // RewardedVideo result with code 201 uploads nothing.
            if (data.getString("type").equals("RewardedVideo") && event == 204) {
                new LogModel().uploadAd(activity,2,data.getInt("platform"),data.getString("type"),data.getString("code_id"),data.getString("placement_id"),data.getString("unit_id"));
            } else if (data.getString("type").equals("Interstitial") && event == 201) {
                new LogModel().uploadAd(activity,2,data.getInt("platform"),data.getString("type"),data.getString("code_id"),data.getString("placement_id"),data.getString("unit_id"));
            } else if (data.getString("type").equals("Native") && event == 203) {
                new LogModel().uploadAd(activity,2,data.getInt("platform"),data.getString("type"),data.getString("code_id"),data.getString("placement_id"),data.getString("unit_id"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buy(Activity activity, String orderId, int price, String productDescription, String productName, int returnUrl, String grade, String uid, String userName, String roleCreateTime, String roleLevelUpTime, String serverName, String serverId, String serviceName, int vipLevel, String coinName, String extInfo, ILrCallback iCallBack) {
        // The order count is fixed at one and the amount is sent as the decimal text of price.
        PayOrderInfo info = new PayOrderInfo();
        info.setCpOrderID(orderId);
        info.setProductName(productName);
        info.setProductID(productDescription);
        info.setAmount("" + price);
        info.setRoleID(uid);
        info.setRoleName(userName);
        info.setServerID(serverId);
        info.setServerName(serverName);
        info.setProductCount("1");
        info.setDesc(grade);
        info.setNotifyUrl(coinName);
        info.setExtend(extInfo);
        try {
            // If the first parse fails, neither level is set. If only the second fails, the role
            // level is kept and the VIP level is not set.
            info.setRoleLevel(Integer.parseInt(roleCreateTime));
            info.setVipLevel(Integer.parseInt(roleLevelUpTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

        QdSDK.getInstance().buy(activity, info, new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                // Payment codes map to caller codes: 2 to 0 with the SDK data, 1 and 8 to -1, 4 to
                // 102, and 10 to 103. Every code except 2 sends null data, and any other code
                // produces no callback.
                if (code == 2) {//支付成功
                    // optString returns an empty string for a missing key, so a success without
                    // pay_oid skips the acknowledgement but is still reported.
                    String pay_oid = data.optString("pay_oid");
                    data.optString("pay_cp_oid");
                    String pay_pid = data.optString("pay_pid");
                    if (!TextUtils.isEmpty(pay_oid)) {
                        QdSDK.getInstance().sendProduct(activity,pay_oid);
                    }
                    if (mediaApi != null) {
                        // The media report combines the caller's product name and price with the
                        // product id from the payment result.
                        mediaApi.onPurchase(activity,productName,pay_pid,1,"",price);
                    }
                    if (iCallBack != null) {
                        iCallBack.callback(0, data);
                    }
                } else if (code == 1) {//支付失败
                    Log.v("MainActivity","支付失败 " + data.optString("msg"));
                    if (iCallBack != null) {
                        iCallBack.callback(-1, null);
                    }
                } else if (code == 4) {//支付取消
                    Log.v("MainActivity","支付取消" + data);
                    if (iCallBack != null) {
                        iCallBack.callback(102, null);
                    }
                } else if (code == 8) {//支付未知
                    Log.v("MainActivity","支付未知" + data);
                    if (iCallBack != null) {
                        iCallBack.callback(-1, null);
                    }
                } else if (code == 10) {//支付完成
                    Log.v("MainActivity","支付完成" + data);
                    if (iCallBack != null) {
                        iCallBack.callback(103, null);
                    }
                }
            }
        });
    }

    @Override
    public void postEvent(Activity activity, String event, String value) {
        // A null or empty value sends an empty map, so no text field is added by uploadGame.
        Map<String,Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(value)) {
            params.put("value",value);
        }
        postEvent(activity, event, params);
    }

    @Override
    public void postEvent(Activity activity, String event, Map<String,Object> params) {
        // The upload's outcome is only logged inside LogModel and never returned here.
        new LogModel().uploadGame(activity, event, params);
    }

    @Override
    public void exit(Activity activity, final ILrCallback iCallBack) {
        // Code 1 maps to 0; any other code maps to 100.
        QdSDK.getInstance().exit(activity, new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                if(code == 1) {
                    if (iCallBack != null) {
                        iCallBack.callback(0, null);
                    }
                } else {
                    if (iCallBack != null) {
                        iCallBack.callback(100, null);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is not forwarded.
        QdSDK.getInstance().onCreate(activity);
    }

    @Override
    public void onPause(Activity activity) {
        // The media API is paused only if it has already been created by init or getLrMediaApi.
        QdSDK.getInstance().onPause(activity);
        LrAdApi.onPause(activity);
        if (mediaApi != null) {
            mediaApi.onPause(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        // The SDKs resume in the same order in which onPause pauses them.
        QdSDK.getInstance().onResume(activity);
        LrAdApi.onResume(activity);
        if (mediaApi != null) {
            mediaApi.onResume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        QdSDK.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        // The media API receives pause and resume calls but is not notified here.
        QdSDK.getInstance().onDestroy(activity);
        LrAdApi.onDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        QdSDK.getInstance().onRestart(activity);
    }

    @Override
    public void onStart(Activity activity) {
        QdSDK.getInstance().onStart(activity);
    }

    @Override
    public void onBackPressed(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded to QdSDK only.
        QdSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        QdSDK.getInstance().onNewIntent(activity, intent);
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to QdSDK, which issued the permission request made in init.
        QdSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        QdSDK.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    //=========== 媒体部分 ============//

    public static LrMediaApi getLrMediaApi(Context context) {
        // If the factory returns null, nothing is cached and each later call tries the factory
        // again. init runs only on an instance the factory actually returned.
        if (mediaApi == null) {
            mediaApi = MediaFactory.createMediaApi();
            if (mediaApi != null) {
                mediaApi.init(context);
            }
        }
        return mediaApi;
    }

}
