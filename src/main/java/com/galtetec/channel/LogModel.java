/*
 * Builds signed analytics requests for game events and ad events and posts them to two log
 * endpoints. Both upload methods read the uid, app id and getJunhaiChannel value from SmallManager
 * and return without sending if any of them is empty. They then add device and version fields,
 * sign the whole map with getSign and post it through the base model's HTTP builder, only logging
 * the outcome.
 */
package com.galtetec.channel;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galtetec.lrbasecompose.network.HttpCallBack;
import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrbasecompose.utils.TimeUtil;
import com.galtetec.lrsmallsdk.base.BaseModel;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.small.entity.InitEntity;
import com.galtetec.lrsmallsdk.utils.DeviceInfoManager;
import com.galtetec.lrsmallsdk.utils.MiitHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public class LogModel extends BaseModel {

    /**
     * Called from ChannelApi.postEvent. When params is present and non-empty, it is serialised to
     * JSON and sent as a single text field, not as top-level fields.
     */
    public void uploadGame(Context context, String event, Map<String,Object> params) {
        SmallManager.getInstance().getContext();
        SmallLog.show("LogModel","start to get init data");

        String uid = SmallManager.getInstance().getUid();
        SmallLog.show("LogModel","the uid is " + uid);
        // An empty uid, app id or channel drops the event with no retry and no callback; the same
        // checks guard uploadAd.
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        String appId = SmallManager.getInstance().getAppId();
        SmallLog.show("LogModel","the appId is " + appId);
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        String junhaiChannel = SmallManager.getInstance().getJunhaiChannel();
        SmallLog.show("LogModel","the junhaiChannel is " + junhaiChannel);
        if (TextUtils.isEmpty(junhaiChannel)) {
            return;
        }

        // Every field except sign must be in the map before signing, because getSign covers
        // exactly the keys present at that moment.
        HashMap<String,Object> data = new HashMap<>();
        data.put("uid",uid);
        data.put("app_id",appId);
        data.put("ld",junhaiChannel);
        data.put("os",DeviceInfoManager.getInstance().getOS());
        data.put("imei",DeviceInfoManager.getInstance().getIMEI());
        data.put("device_id",DeviceInfoManager.getInstance().getDeviceUUID());
        data.put("gv",SmallManager.getInstance().getGameVersion());
        data.put("model",DeviceInfoManager.getInstance().getDeviceName());
        // The timestamp is part of the signed string, so requests made at different times carry
        // different signatures.
        data.put("time", TimeUtil.unixTimeString());
        data.put("event",event);
        data.put("osv", Build.VERSION.RELEASE);
        data.put("sdkv", "1.0");
        data.put("oaid", MiitHelper.getInstance().getOaid());
        data.put("ua", SmallManager.getInstance().getUseragent());
        data.put("and_id", DeviceInfoManager.getInstance().getAndroidID());

        if (params != null) {
            if (params.size() > 0) {
                // Example: params {value=5} from postEvent becomes text={"value":"5"}, since the
                // value arrives as a string.
                Gson gson = new Gson();
                String json = gson.toJson(params);
                data.put("text",json);
            }
        }

        // sign is added after signing, so it is not part of its own input.
        String sign = getSign(data);
        data.put("sign", sign);

        // The response is read as InitEntity, but only the response code is logged; failures reach
        // no caller.
        getHttpBuilder().setRequestTime(2, true).setTime(10)
                .build()
                .doPost(Constant.URL_LOG_COMMON, data, new HttpCallBack<InitEntity>() {
                    @Override
                    public void onSuccess(InitEntity data, int rspCode, String rspDomainId) {
                        SmallLog.show("MainModel", "request log success" + rspCode);
                    }

                    @Override
                    public void onError(InitEntity data, int errCode, String errMsg) {
                        super.onError(data, errCode, errMsg);
                        SmallLog.show("MainModel", "request log error " + errCode);
                    }
                });
    }

    /**
     * Called from ChannelApi.dealAdLog with event 1 to 4. The ad identifiers come from the ad
     * SDK's result and are sent as top-level fields beside the same base fields as uploadGame.
     */
    public void uploadAd(Context context, final int event, int platform, String type, String codeId, String placementId, String unitId) {
        SmallManager.getInstance().getContext();
        SmallLog.show("LogModel","start to get init data");

        String uid = SmallManager.getInstance().getUid();
        SmallLog.show("LogModel","the uid is " + uid);
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        String appId = SmallManager.getInstance().getAppId();
        SmallLog.show("LogModel","the appId is " + appId);
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        String junhaiChannel = SmallManager.getInstance().getJunhaiChannel();
        SmallLog.show("LogModel","the junhaiChannel is " + junhaiChannel);
        if (TextUtils.isEmpty(junhaiChannel)) {
            return;
        }

        HashMap<String,Object> data = new HashMap<>();
        data.put("uid",uid);
        data.put("app_id",appId);
        data.put("ld",junhaiChannel);
        data.put("os",DeviceInfoManager.getInstance().getOS());
        data.put("imei",DeviceInfoManager.getInstance().getIMEI());
        data.put("device_id",DeviceInfoManager.getInstance().getDeviceUUID());
        data.put("gv",SmallManager.getInstance().getGameVersion());
        data.put("model",DeviceInfoManager.getInstance().getDeviceName());
        data.put("code_id",codeId);
        data.put("placement_id",placementId);
        data.put("unit_id",unitId);
        // platform and event stay integers in the map and become text through String.valueOf when
        // signed.
        data.put("platform",platform);
        data.put("type",type);
        data.put("time", TimeUtil.unixTimeString());
        data.put("event",event);
        data.put("osv", Build.VERSION.RELEASE);
        data.put("sdkv", "1.0");
        data.put("oaid", MiitHelper.getInstance().getOaid());
        data.put("ua", SmallManager.getInstance().getUseragent());
        data.put("and_id", DeviceInfoManager.getInstance().getAndroidID());

        String sign = getSign(data);
        data.put("sign", sign);

        // Same request settings as uploadGame, but posted to the ad log endpoint.
        getHttpBuilder().setRequestTime(2, true).setTime(10)
                .build()
                .doPost(Constant.URL_LOG_AD, data, new HttpCallBack<InitEntity>() {
                    @Override
                    public void onSuccess(InitEntity data, int rspCode, String rspDomainId) {
                        SmallLog.show("MainModel", "request log success" + rspCode + " " + rspDomainId);
                    }

                    @Override
                    public void onError(InitEntity data, int errCode, String errMsg) {
                        super.onError(data, errCode, errMsg);
                        SmallLog.show("MainModel", "request log error " + errCode);
                    }
                });
    }

    /**
     * Keys are sorted in natural string order and joined as key=value pairs with ampersands. The
     * trailing ampersand is removed, the app secret appended and the whole string MD5-hashed.
     * Example: {uid=7, app_id=3} gives app_id=3&uid=7 followed by the secret. Null values become
     * the text null.
     */
    public static String getSign(Map<String, Object> params) {
        //第一步：取出所有参数键值对
        TreeSet<String> treeSet = new TreeSet<>(params.keySet());
        Iterator<String> iterator = treeSet.iterator();
        String sign = "";
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = String.valueOf(params.get(key));//获取参数值
            sign += (key + "=" + value + "&");//将真实参数进行拼接 key1=value1&key2=value2&
        }
        // Both callers here always pass maps that already hold the base fields, so there is at
        // least one pair and a trailing ampersand to cut.
        sign = sign.substring(0, sign.length() - 1);//去除末尾的&
        SmallLog.show("BaseModel","the sign is " + sign);
        return HashUtils.md5(sign + SmallManager.getInstance().getSecret()); //生成签名
    }

}
