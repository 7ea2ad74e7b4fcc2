/*
 * Builds signed analytics reports and posts them to two logging endpoints, one for game events and
 * one for ad events. Each upload reads the user id, app id and channel from SDK singletons, stops
 * silently if any of them is empty, then fills a map with device and SDK fields. getSign hashes
 * the sorted map with the SmallManager secret, and the hash is added as "sign" last so that it is
 * not part of its own input. The POST goes through a builder from getHttpBuilder, and both
 * callbacks only log the outcome.
 */
package com.galtetec.lrevent;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galtetec.lrbasecompose.network.HttpCallBack;
import com.galtetec.lrbasecompose.network.HttpHelper;
import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrbasecompose.utils.TimeUtil;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.small.entity.InitEntity;
import com.galtetec.lrsmallsdk.utils.DeviceInfoManager;
import com.galtetec.lrsmallsdk.utils.LogUtil;
import com.galtetec.lrsmallsdk.utils.MiitHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public class LogModel {

    public void uploadGame(Activity activity, String eventId,Map<String,Object> bundle){
        LogUtil.i("LogModel","start to get init data");

        String uid = SmallManager.getInstance().getUid();
        LogUtil.i("LogModel","the uid is "+uid);
        // An empty uid, app id or channel ends the upload with no request and no callback. Only
        // the log line above shows which value was missing.
        if (TextUtils.isEmpty(uid)) {
        return;
        }
        // Unlike uploadAd, this method reads the app id and channel from LrSdkInfo rather than
        // from SmallManager.
        String appid = LrSdkInfo.getAppId();
        LogUtil.i("LogModel","the appId is "+appid);
        if (TextUtils.isEmpty(appid)) {
            return;
        }
        String junhaichannel = LrSdkInfo.getChannelId();
        LogUtil.i("LogModel","the junhaiChannel is "+junhaichannel);
        if (TextUtils.isEmpty(junhaichannel)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid",uid);
        params.put("app_id",appid);
        params.put("ld",junhaichannel);
        params.put("os", DeviceInfoManager.getInstance().getOS());
        params.put("imei", DeviceInfoManager.getInstance().getIMEI());
        params.put("device_id", DeviceInfoManager.getInstance().getDeviceUUID());
        params.put("gv",SmallManager.getInstance().getGameVersion());
        params.put("model",DeviceInfoManager.getInstance().getDeviceName());
        params.put("time",TimeUtil.unixTimeString());
        params.put("event",eventId);
        params.put("osv", Build.VERSION.RELEASE);  //安卓版本号
        params.put("sdkv","1.0");
        params.put("oaid", MiitHelper.getInstance().getOaid());//安卓moid
        params.put("ua",SmallManager.getInstance().getUseragent());//user agent，若有
        params.put("and_id",DeviceInfoManager.getInstance().getAndroidID());//设备id，安卓则为and_id
        // The bundle is sent as one JSON string under "text" only when it has entries. A null or
        // empty bundle leaves the key out, so it is not signed either.
        if(bundle!=null && bundle.size()>0) {
            Gson gson = new Gson();
            params.put("text",gson.toJson(bundle));
        }
        // The signature must be computed after every other field is in the map and before "sign"
        // itself is added. A field put after this line would still be sent, but the hash would not
        // cover it.
        params.put("sign",getSign(params));
        getHttpBuilder().setRequestTime(2, true).setTime(10).build().doPost(Constant.URL_LOG_COMMON, params, new HttpCallBack<InitEntity>() {
            @Override
            public void onSuccess(InitEntity result, int errCode, String errMsg) {
                LogUtil.i("MainModel",  "request log success" + errCode);
            }

            @Override
            public void onError(InitEntity result, int errCode, String errMsg) {
                super.onError(result, errCode, errMsg);
                LogUtil.i("MainModel",  "request log error " + errCode);
            }
        });
    }

    public void uploadAd(Activity activity, int event,int type,String subType,String codeId){
        SmallManager.getInstance().getContext();
        LogUtil.i("LogModel","start to get init data");
        String uid = SmallManager.getInstance().getUid();
        LogUtil.i("LogModel","the uid is "+uid);
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        String appid = SmallManager.getInstance().getAppId();
        LogUtil.i("LogModel","the appId is "+appid);
        if (TextUtils.isEmpty(appid)) {
            return;
        }
        String junhaichannel = SmallManager.getInstance().getJunhaiChannel();
        LogUtil.i("LogModel","the junhaiChannel is "+junhaichannel);
        if (TextUtils.isEmpty(junhaichannel)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid",uid);
        params.put("app_id",appid);
        params.put("ld",junhaichannel);
        params.put("os",DeviceInfoManager.getInstance().getOS());
        params.put("imei",DeviceInfoManager.getInstance().getIMEI());
        params.put("device_id",DeviceInfoManager.getInstance().getDeviceUUID());
        params.put("gv",SmallManager.getInstance().getGameVersion());
        params.put("model",DeviceInfoManager.getInstance().getDeviceName());
        // Besides the common fields, ad reports carry the code id, the int type under "platform"
        // and the subType string under "type".
        params.put("code_id",codeId);
        params.put("platform",type);
        params.put("type",subType);
        params.put("time",TimeUtil.unixTimeString());
        params.put("event",event);
        params.put("osv", Build.VERSION.RELEASE);  //安卓版本号
        params.put("sdkv","1.0");
        params.put("oaid", MiitHelper.getInstance().getOaid());//安卓moid
        params.put("ua",SmallManager.getInstance().getUseragent());//user agent，若有
        params.put("and_id",DeviceInfoManager.getInstance().getAndroidID());//设备id，安卓则为and_id
        params.put("sign",getSign(params));
        getHttpBuilder().setRequestTime(2, true).setTime(10).build().doPost(Constant.URL_LOG_AD, params, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object result, int errCode, String errMsg) {
                LogUtil.i("MainModel",  "request log success" + errCode +" "+ errMsg);
            }

            @Override
            public void onError(Object result, int errCode, String errMsg) {
                super.onError(result, errCode, errMsg);
                LogUtil.i("MainModel",  "request log error " + errCode);
            }
        });
    }

    /**
     * Each call returns a fresh builder with SDK type 1, so settings chained by one upload do not
     * carry over to another.
     */
    public HttpHelper.Builder getHttpBuilder() {
        HttpHelper.Builder builder = new HttpHelper.Builder();
        builder.setSdkType(1);
        return builder;
    }

    /**
     * Joins the entries as key=value pairs separated by '&', in ascending String order of the
     * keys, then returns the MD5 of that string followed by the SmallManager secret. For {uid=7,
     * app_id=3} the string is "app_id=3&uid=7", and the secret is appended to it before hashing.
     * Values pass through String.valueOf, so a null value is signed as "null".
     */
    public static String getSign(Map<String, Object> params) {
        TreeSet<String> treeSet = new TreeSet<String>(params.keySet());
        Iterator<String> iter = treeSet.iterator();
        String sign = "";
        while (iter.hasNext()) {
            String key = iter.next();
            String value = String.valueOf(params.get(key));
            sign += key + "=" + value + "&";
        }
        // Drops the trailing '&'. The map must hold at least one key: with none, sign is empty and
        // substring(0, -1) throws StringIndexOutOfBoundsException.
        sign = sign.substring(0, sign.length() - 1);
        SmallLog.show("BaseModel", "the sign is " + sign);
        return HashUtils.md5(sign + SmallManager.getInstance().getSecret());
    }

    /**
     * Formats a code and message for display. For example, 500 and "timeout" become "[500]
     * timeout".
     */
    public static String getHttpErrorMsg(int errCode, String errMsg) {
        return "[" + errCode + "] " + errMsg;
    }
}
