/*
 * Talks to the payment backend through POST requests: pay places an order, queryOrder fetches the
 * user's orders and updateOrder reports an order for delivery. Each method first reads uid, app ID
 * and similar values from the SmallManager singleton and answers through its callback with code 0
 * if one is missing. It then builds a parameter map, adds a "sign" from getSign and posts the map
 * with the builder from BaseModel. Results arrive later through HttpCallBack, and a 401 on the
 * order and query calls fires LoginModel.logoutCallback instead of the caller's callback.
 */
package com.galtetec.lrsmallsdk.buy.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtetec.lrbasecompose.network.HttpCallBack;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrbasecompose.utils.TimeUtil;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.base.BaseModel;
import com.galtetec.lrsmallsdk.buy.entity.OrderResultEntity;
import com.galtetec.lrsmallsdk.buy.entity.PayRequestEntity;
import com.galtetec.lrsmallsdk.buy.entity.PayResultEntity;
import com.galtetec.lrsmallsdk.login.LoginModel;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.utils.DeviceInfoManager;
import com.galtetec.lrsmallsdk.utils.LogUtil;
import com.galtetec.lrsmallsdk.utils.MiitHelper;
import com.galtetec.lrsmallsdk.utils.RC4;
import com.galtetec.lrsmallsdk.utils.UIManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayModel extends BaseModel {

    /**
     * Result of pay. On every early validation failure isLog is true and payRequestEntity is null.
     * After a server reply, isLog carries whether the order has no notify URL, and the entity
     * carries the server's order result.
     */
    public interface OnPayCallBack {
        void result(int code, String msg, boolean isLog, PayRequestEntity payRequestEntity);
    }

    /**
     * Result of updateOrder; orderId echoes the order passed in, except when the uid is missing,
     * where it is null.
     */
    public interface OnSendProductCallBack {
        void result(int code, String msg, String orderId);
    }

    /**
     * Result of queryOrder: code 1 with the decoded order list, or code 0 with a message and a
     * null list.
     */
    public interface OnQueryCallBack {
        void result(int code, String msg, List<PayResultEntity> list);
    }

    private void showLog(String msg) {
        SmallLog.show("PayModel", msg);
    }

    /**
     * Queries without a server filter; the overload turns the null into an empty string, which
     * RequestEncoder then leaves out of the payload.
     */
    public void queryOrder(OnQueryCallBack onQueryCallBack) {
        queryOrder(null, onQueryCallBack);
    }

    /**
     * Checks uid, then context, then app ID, and reports only the first missing one. It then sends
     * an encrypted query whose payload holds the uid and, if not empty, the serverID.
     */
    public void queryOrder(String serverID, OnQueryCallBack onQueryCallBack) {
        String uid = SmallManager.getInstance().getUid();
        Context context = SmallManager.getInstance().getContext();
        showLog("the uid is " + uid);
        if (TextUtils.isEmpty(uid)) {
            onQueryCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_uid), null);
            return;
        }
        if (context == null) {
            onQueryCallBack.result(0, "获取上下文失败", null);
            return;
        }
        String appId = SmallManager.getInstance().getAppId();
        showLog("the appId is " + appId);
        if (TextUtils.isEmpty(appId)) {
            onQueryCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid), null);
            return;
        }
        String key = "";
        if (serverID == null) {
            serverID = "";
        }
        // Any Throwable from encoding is caught and printed, so the request is still sent with key
        // as it stands.
        try {
            RequestEncoder requestEncoder = new RequestEncoder();
            key = requestEncoder.encodeRequest(context, uid, serverID);
            LogUtil.i("mmp","加密结果："+key);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("u_order_info", key);
        map.put("app_id", appId);
        map.put("time", TimeUtil.unixTimeString());
        map.put("device_id", DeviceInfoManager.getInstance().getDeviceUUID());
        // getSign receives the map before "sign" is put into it, so any field added after this
        // call is not part of what it was given.
        String sign = getSign(map);
        map.put("sign", sign);
        // The access-token header is added only when a logged-in user with a non-empty token
        // exists; otherwise the request goes out without it.
        Map<String, String> deaders = new HashMap<>();
        if(LoginModel.userInfo != null && !TextUtils.isEmpty(LoginModel.userInfo.getToken())){
            deaders.put("access-token", LoginModel.userInfo.getToken());
        }
        getHttpBuilder()
                .setRequestTime(2, true)
                .setHeads(deaders)
                .setTime(10)
                .build()
                .doPost(Constant.URL_QUERY_ORDER, map, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String resultEntities, int code, String msg) {
                        showLog("request init result success " + code);
                        // A 401 fires the logout callback and returns, so onQueryCallBack is never
                        // called for this request.
                        if(code == 401){
                            if(LoginModel.logoutCallback != null){
                                LoginModel.logoutCallback.callback(0, null);
                            }
                            return;
                        }
                        if (resultEntities != null && !resultEntities.isEmpty()) {
                            try {
                                RequestEncoder requestEncoder = new RequestEncoder();
                                // The response body is itself encrypted, so it must be decoded
                                // before Gson can parse it as a JSON array.
                                resultEntities = requestEncoder.decodeResponse(resultEntities);
                                LogUtil.i(resultEntities);
                                Gson gson = new Gson();
                                // The TypeToken subclass keeps the element type; with a plain List
                                // class Gson would build generic maps instead of PayResultEntity
                                // objects.
                                List<PayResultEntity> resultEntities_temp = gson.fromJson(resultEntities, new TypeToken<List<PayResultEntity>>() {
                                }.getType());
                                if(onQueryCallBack != null){
                                    onQueryCallBack.result(1, msg, resultEntities_temp);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                if(onQueryCallBack != null){
                                    onQueryCallBack.result(0, "订单解析异常", null);
                                }
                            }
                        } else {
                            if(onQueryCallBack != null){
                                onQueryCallBack.result(0, "获取订单列表为空", null);
                            }
                        }
                    }

                    @Override
                    public void onError(String resultEntity, int code, String msg) {
                        // Transport or server errors are reported as code 0 with the message from
                        // the HTTP layer.
                        super.onError(resultEntity, code, msg);
                        showLog("query orders error " + code + " " + msg);
                        if (onQueryCallBack != null) {
                            onQueryCallBack.result(0, msg, null);
                        }
                    }
                });
    }

    private String decodeOrder(String sourceOrder){
        try {
            return RC4.decry_RC4(Base64.decode(sourceOrder, Base64.DEFAULT), SmallManager.getInstance().getSecret());
        } catch (Exception e) {
            showLog("getServiceTime decode error " + e.getMessage());
            e.printStackTrace();
        }
        return sourceOrder;
    }

    /**
     * Reports an order to the server for delivery. App ID is checked before uid, the reverse of
     * queryOrder, so with both missing the app ID message wins. The caller gets the server's code
     * on both success and error, not a 0 or 1.
     */
    public void updateOrder(String order, OnSendProductCallBack onSendProductCallBack) {
        // Without a callback there is no way to report, so nothing is sent.
        if (onSendProductCallBack == null) {
            return;
        }
        String appId = SmallManager.getInstance().getAppId();
        showLog("send product, the appId is " + appId);
        if (TextUtils.isEmpty(appId)) {
            onSendProductCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid), order);
            return;
        }
        String uid = SmallManager.getInstance().getUid();
        showLog("the uid is " + uid);
        if (TextUtils.isEmpty(uid)) {
            onSendProductCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_uid), null);
            return;
        }
        // Unlike queryOrder and pay, this request carries no access-token header and no device ID.
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("uid", uid);
        map.put("order_sn", order);
        map.put("time", TimeUtil.unixTimeString());
        String sign = getSign(map);
        map.put("sign", sign);
        getHttpBuilder()
                .setRequestTime(2, true)
                .setTime(10)
                .build()
                .doPost(Constant.URL_SEND_PRODUCT, map, new HttpCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings, int code, String msg) {
                        showLog("request send product result success " + code);
                        // Only code and message reach the caller, together with the order number
                        // it passed in.
                        onSendProductCallBack.result(code, msg, order);
                    }

                    @Override
                    public void onError(List<String> strings, int code, String msg) {
                        super.onError(strings, code, msg);
                        showLog("request send product result error " + code);
                        onSendProductCallBack.result(code, msg, order);
                    }
                });
    }

    /**
     * Places an order described by payRequestEntity, with ld sent as pay_type. It checks the
     * entity, uid, app ID and junhaiChannel in that order, and answers the first failure with code
     * 0 and isLog true.
     */
    public void pay(String ld, PayRequestEntity payRequestEntity, OnPayCallBack onPayCallBack) {
        if (onPayCallBack == null) {
            return;
        }
        if (payRequestEntity == null || payRequestEntity.getOrderInfo() == null) {
            onPayCallBack.result(0, "获取下单参数错误", true, null);
            return;
        }
        String uid = SmallManager.getInstance().getUid();
        showLog("the uid is " + uid);
        if (TextUtils.isEmpty(uid)) {
            onPayCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_uid), true, null);
            return;
        }
        String appId = SmallManager.getInstance().getAppId();
        showLog("the appId is " + appId);
        if (TextUtils.isEmpty(appId)) {
            onPayCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid), true, null);
            return;
        }
        String junhaiChannel = SmallManager.getInstance().getJunhaiChannel();
        showLog("the junhaiChannel is " + junhaiChannel);
        if (TextUtils.isEmpty(junhaiChannel)) {
            onPayCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_channel), true, null);
            return;
        }
        // An order with a null or empty notify URL gives true here. The flag is fixed before the
        // request, and both callbacks pass it back unchanged.
        final boolean finalIsNative = TextUtils.isEmpty(payRequestEntity.getOrderInfo().getNotifyUrl());

        // Fields come from the SmallManager session, DeviceInfoManager identifiers and the order
        // info; note that the channel is sent as "ld" while the ld parameter is sent as
        // "pay_type".
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("app_id", appId);
        map.put("device_id", DeviceInfoManager.getInstance().getDeviceUUID());
        map.put("os", DeviceInfoManager.getInstance().getOS());
        map.put("osv", Build.VERSION.RELEASE);
        map.put("sdkv", SmallManager.getInstance().getSdkVersion());
        map.put("gv", SmallManager.getInstance().getGameVersion());
        map.put("model", DeviceInfoManager.getInstance().getDeviceName());
        map.put("server", payRequestEntity.getOrderInfo().getServerID());
        map.put("cp_trade_sn", payRequestEntity.getOrderInfo().getCpOrderID());
        map.put("notify_url", payRequestEntity.getOrderInfo().getNotifyUrl());
        map.put("ld", junhaiChannel);
        map.put("pay_type", ld);
        map.put("commodity_id", payRequestEntity.getOrderInfo().getProductID());
        map.put("commodity", payRequestEntity.getOrderInfo().getProductName());
        map.put("money", payRequestEntity.getOrderInfo().getAmount());
        map.put("role_id", payRequestEntity.getOrderInfo().getRoleID());
        map.put("role_name", payRequestEntity.getOrderInfo().getRoleName());
        map.put("imei", DeviceInfoManager.getInstance().getIMEI());
        map.put("time", TimeUtil.unixTimeString());
        map.put("ad_id", SmallManager.getInstance().getAdid());
        map.put("and_id", DeviceInfoManager.getInstance().getAndroidID());
        map.put("extend", payRequestEntity.getOrderInfo().getExtend());
        // oaid is added for every SDK type except 2, so for type 2 it is absent from the map
        // handed to getSign.
        if(SmallManager.getInstance().getSdkType() != 2){
            map.put("oaid", MiitHelper.getInstance().getOaid());
        }
        // Every field must be put before this call; a field added afterwards would not be in the
        // map getSign was given.
        String sign = getSign(map);
        map.put("sign", sign);
        Map<String, String> deaders = new HashMap<>();
        if(LoginModel.userInfo != null && !TextUtils.isEmpty(LoginModel.userInfo.getToken())){
            deaders.put("access-token", LoginModel.userInfo.getToken());
        }
        getHttpBuilder()
                .setRequestTime(2, true)
                .setHeads(deaders)
                .setTime(10)
                .build()
                .doPost(Constant.URL_ORDER, map, new HttpCallBack<OrderResultEntity>() {
                    @Override
                    public void onSuccess(OrderResultEntity orderResultEntity, int code, String msg) {
                        showLog("request init result success " + code);
                        // On 401 the logout callback fires and onPayCallBack is never called, so
                        // the caller gets no result for this order.
                        if(code == 401){
                            if(LoginModel.logoutCallback != null){
                                LoginModel.logoutCallback.callback(0, null);
                            }
                        }else{
                            // The server result is stored on the caller's own entity, which is
                            // then passed back.
                            payRequestEntity.setOrderResultEntity(orderResultEntity);
                            onPayCallBack.result(code, msg, finalIsNative, payRequestEntity);
                        }
                    }

                    @Override
                    public void onError(OrderResultEntity orderResultEntity, int code, String msg) {
                        super.onError(orderResultEntity, code, msg);
                        showLog("request init result error " + code);
                        // Errors still return the entity, holding whatever OrderResultEntity came
                        // with the error, so callers tell failure apart by code.
                        payRequestEntity.setOrderResultEntity(orderResultEntity);
                        onPayCallBack.result(code, msg, finalIsNative, payRequestEntity);
                    }
                });
    }
}
