/*
 * Forwards a game engine's requests, given as JSON strings, to the QdSDK singleton and sends the
 * results back as JSON strings. Most public sdkX methods parse their input and call a private
 * helper. The helper calls QdSDK with a callback that adds the result code to the returned
 * JSONObject and passes its text to the matching EngineCallBack method, or null when parsing, a
 * missing Activity or a caught exception stops it. The adapter is a shared singleton whose
 * Activity and EngineCallBack come from initEngine, so initEngine must run before the other calls.
 * Permission requests, ad loading and payment are posted to the main looper, and upload, shake,
 * open-app and send-product calls report nothing back.
 */
package com.galtetec.lrsmallsdk.sdk;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.buy.entity.PayOrderInfo;
import com.galtetec.lrsmallsdk.small.ICallBack;
import com.galtetec.lrsmallsdk.small.OnRepairOrderListener;
import com.galtetec.lrsmallsdk.small.entity.RepairOrderEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EngineAdapter {
    /**
     * Built lazily by getInstance and kept for the life of the process, so every caller shares the
     * same Activity and callback.
     */
    private static EngineAdapter engineAdapter;

    /**
     * Null until initEngine runs. Helpers that need it answer null through their callback, or
     * return silently, while it is unset.
     */
    private Activity mActivity;
    /**
     * Read when each SDK result arrives rather than captured at call time, so results go to
     * whichever callback initEngine set most recently. Every use is null-checked, so with no
     * callback set, results are dropped.
     */
    private EngineCallBack engineCallBack;

    /**
     * The null check and the construction share one class lock, so concurrent first calls still
     * create only one instance. Later calls take the lock just to read the field.
     */
    public static EngineAdapter getInstance() {
        synchronized (EngineAdapter.class) {
            if (engineAdapter == null) {
                engineAdapter = new EngineAdapter();
            }
        }

        return engineAdapter;
    }

    private void showLog(String msg) {
        SmallLog.show("engineAdapter", msg);
    }

    /**
     * Replaces both fields each time it is called. There is no reset, so a destroyed Activity
     * stays referenced until the next initEngine call.
     */
    public void initEngine(Activity activity, EngineCallBack engineCallBack) {
        this.mActivity = activity;
        this.engineCallBack = engineCallBack;
    }

    /**
     * Expects input like {"gameVersion":"1.2"}. A missing key, invalid JSON or a non-string value
     * (a number or JSON null fails the String cast) ends in sdkInitCallBack(null).
     */
    public void sdkInit(String data) {
        try {
            showLog("game call sdkInit");
            JSONObject jsonObject = new JSONObject(data);

            String gameVersion = (String) jsonObject.get("gameVersion");
            // API 23 is the Android level where runtime permissions begin, so only those devices
            // go through the permission step before init. Older devices init directly on the
            // caller's thread.
            if (Build.VERSION.SDK_INT >= 23) {
                getPermission(gameVersion);
            } else {
                init(gameVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showLog("game call sdkInit error");
            if (engineCallBack != null)
                engineCallBack.sdkInitCallBack(null);
        }
    }

    /**
     * Posted to the main looper so the permission request runs on the UI thread whatever thread
     * the game used. The sdkInit call has already returned by the time this runs.
     */
    private void getPermission(final String gameVersion) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> permissions = new ArrayList<String>();
                // The permission list is handed over empty.
                QdSDK.getInstance().onRequestRunPermission(mActivity, permissions, new ICallBack() {
                    @Override
                    public void result(int code, JSONObject data) {
                        // Only code 1 continues to init. Any other code is logged and the game
                        // receives sdkInitCallBack(null).
                        if (code == 1) {
                            Log.v("MainActivity", "动态申请权限成功");
                            init(gameVersion);
                        } else {
                            Log.v("MainActivity", "申请权限失败");
                            if (engineCallBack != null)
                                engineCallBack.sdkInitCallBack(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs either directly from sdkInit or from the permission callback on the main thread. The
     * SDK receives the version in a map under the key gameVersion.
     */
    private void init(final String gameVersion) {
        if (mActivity == null) {
            if (engineCallBack != null)
                engineCallBack.sdkInitCallBack(null);
            return;
        }

        showLog("start sdk init");
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameVersion", gameVersion);
        QdSDK.getInstance().init(mActivity, map, new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                try {
                    // The SDK's result object carries the code merged in, so the game gets one
                    // JSON text such as {"...":...,"code":1}. Only JSONException is caught here,
                    // and the callback runs after that catch either way.
                    data.put("code", code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (engineCallBack != null)
                    engineCallBack.sdkInitCallBack(data.toString());
            }
        });
    }

    /**
     * The extra field is optional. Without it, share receives null. When present, it must be a
     * JSON string, and any other type ends in sdkShareCallBack(null).
     */
    public void sdkShare(String data) {
        try {
            showLog("game call sdkShare");
            JSONObject jsonObject = new JSONObject(data);

            String extra;
            if (jsonObject.has("extra")) {
                extra = (String) jsonObject.get("extra");
            } else {
                extra = null;
            }
            share(extra);
        } catch (Exception e) {
            e.printStackTrace();
            showLog("game call sdkShare error");
            if (engineCallBack != null)
                engineCallBack.sdkShareCallBack(null);
        }
    }

    /**
     * Result forwarding follows the pattern used by most helpers below. The code is merged into
     * the SDK's JSONObject and the text is sent on, and any exception while doing so turns into a
     * null callback.
     */
    private void share(String extra) {
        if (mActivity == null) {
            if (engineCallBack != null)
                engineCallBack.sdkShareCallBack(null);
            return;
        }

        showLog("start sdk share");
        QdSDK.getInstance().share(mActivity, extra, new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                try {
                    data.put("code", code);
                    if (engineCallBack != null)
                        engineCallBack.sdkShareCallBack(data.toString());

                } catch (Exception e) {
                    e.printStackTrace();

                    if (engineCallBack != null)
                        engineCallBack.sdkShareCallBack(null);
                }
            }
        });
    }

    /**
     * Fire-and-forget. Parse errors are only logged and the game gets no callback for custom
     * actions.
     */
    public void sdkCustomAction(String data) {
        try {
            showLog("game call sdkCustomAction");
            JSONObject jsonObject = new JSONObject(data);

            uploadGame(jsonObject);
        } catch (Exception e) {
            showLog("game call sdkCustomAction error");
            e.printStackTrace();
        }
    }

    /**
     * Copies a whitelist of fields from the game's JSON into a map for QdSDK.uploadGame.
     */
    private void uploadGame(JSONObject config) {
        try {
            showLog("start sdk uploadGame");
            HashMap<String, Object> map = new HashMap<>();

            // The event must be a JSON string. A missing or non-string event throws and is caught
            // below, and an empty one returns early, so no upload happens in either case.
            String event = (String) config.get("event");
            if (TextUtils.isEmpty(event)) return;

            map.put("event", event);

            // rid, rn and rl are copied only when present and not JSON null. Their values keep
            // their JSON type, such as Integer or String.
            if (config.has("rid") && !config.isNull("rid")) {
                map.put("rid", config.get("rid"));
            }
            if (config.has("rn") && !config.isNull("rn")) {
                map.put("rn", config.get("rn"));
            }
            if (config.has("rl") && !config.isNull("rl")) {
                map.put("rl", config.get("rl"));
            }

            // extra must be a JSON object. Each value becomes text through getString, so
            // {"lv":3,"vip":true} becomes {"lv":"3","vip":"true"}. If extra has another type, the
            // inner catch drops it and the upload still goes ahead without extra.
            if (config.has("extra")) {
                try {
                    HashMap<String, Object> extras = new HashMap<>();
                    JSONObject extra = (JSONObject) config.get("extra");
                    Iterator iterator = extra.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        String value = extra.getString(key);
                        extras.put(key, value);
                    }
                    map.put("extra", extras);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            QdSDK.getInstance().uploadGame(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both fields must be JSON strings, so {"time":"300","strength":"high"} works but {"time":300}
     * fails the cast. Failures are only logged, and no callback is sent.
     */
    public void sdkShake(String data) {
        try {
            showLog("game call sdkShake");
            JSONObject jsonObject = new JSONObject(data);

            String time = (String) jsonObject.get("time");
            String strength = (String) jsonObject.get("strength");

            shake(time, strength);
        } catch (Exception e) {
            showLog("game call sdkShake error");
            e.printStackTrace();
        }
    }

    private void shake(String time, String strength) {
        try {
            showLog("start sdk shake");
            // Parsing happens only here, so a non-numeric time such as "abc" throws
            // NumberFormatException, which is caught. The shake is then skipped with no report to
            // the game.
            int t = Integer.parseInt(time);
            QdSDK.getInstance().shake(t, strength);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sdkSetSelectHomeListener() {
        showLog("game call sdkSetSelectHomeListener");
        setSelectHomeListener();
    }

    /**
     * Registers a new listener on every call. Each result the SDK sends reaches
     * sdkSetSelectHomeListener with the code merged in. The Activity is not needed here.
     */
    private void setSelectHomeListener() {
        QdSDK.getInstance().setOnSelectHomeListener(new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                try {
                    data.put("code", code);
                    if (engineCallBack != null)
                        engineCallBack.sdkSetSelectHomeListener(data.toString());

                } catch (Exception e) {
                    e.printStackTrace();

                    if (engineCallBack != null)
                        engineCallBack.sdkSetSelectHomeListener(null);
                }
            }
        });
    }

    /**
     * Parsing and then re-serialising checks that the input is a JSON object before anything is
     * saved. Invalid input gets sdkSaveDataCallBack(null) and never reaches the SDK.
     */
    public void sdkSaveData(String data) {
        try {
            showLog("game call sdkSaveData");
            JSONObject jsonObject = new JSONObject(data);
            saveGameData(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            showLog("game call sdkSaveData error");
            if (engineCallBack != null)
                engineCallBack.sdkSaveDataCallBack(null);
        }
    }

    /**
     * The callback's parameter named data hides the method's string parameter, so inside result,
     * data is the SDK's JSONObject.
     */
    private void saveGameData(String data) {
        QdSDK.getInstance().saveGameData(data, new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                try {
                    // Logged inside the callback, so this line appears when the save result
                    // arrives, not when the save starts.
                    showLog("start sdk saveGameData");
                    data.put("code", code);
                    if (engineCallBack != null)
                        engineCallBack.sdkSaveDataCallBack(data.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    if (engineCallBack != null)
                        engineCallBack.sdkSaveDataCallBack(null);
                }
            }
        });
    }

    /**
     * Takes no input and needs no Activity. The SDK's result is returned through
     * sdkGetDataCallBack.
     */
    public void sdkGetData() {
        showLog("game call sdkGetData");
        getGameData();
    }

    private void getGameData() {
        showLog("start sdk getGameData");
        QdSDK.getInstance().getGameData(new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                try {
                    data.put("code", code);

                    if (engineCallBack != null)
                        engineCallBack.sdkGetDataCallBack(data.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    showLog("getGameData error ");
                    if (engineCallBack != null)
                        engineCallBack.sdkGetDataCallBack(null);

                }
            }
        });
    }

    /**
     * Requires a JSON object with a non-empty content. Missing uid or eapp_id default to "". For
     * example, {"content":"x"} leads to forceUpGameData("", "", "x").
     */
    public void sdkForceUpData(String data) {
        try {
            showLog("game call sdkForceUpData");
            // Empty or null input is rejected up front with a null callback, before any JSON
            // parsing.
            if (TextUtils.isEmpty(data)) {
                sdkForceUpDataError();
                return;
            }

            JSONObject jsonObject = new JSONObject(data);
            String uid = jsonObject.optString("uid", "");
            String content = jsonObject.optString("content", "");
            String eapp_id = jsonObject.optString("eapp_id", "");
            if (TextUtils.isEmpty(content)) {
                sdkForceUpDataError();
                return;
            }
            forceUpGameData(eapp_id, uid, content);
        } catch (Exception e) {
            e.printStackTrace();
            showLog("game call sdkForceUpData error");
            sdkForceUpDataError();

        }
    }

    /**
     * The one place that sends the null forced-upload result, shared by all three rejection paths
     * of sdkForceUpData.
     */
    private void sdkForceUpDataError() {
        if (engineCallBack != null)
            engineCallBack.sdkForceUpDataCallBack(null);
    }

    private void forceUpGameData(String eappid, String uid, String data) {
        showLog("start sdk forceUpGameData");
        QdSDK.getInstance().forceUpGameData(eappid, uid, data, new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {

                try {
                    data.put("code", code);

                    if (engineCallBack != null)
                        engineCallBack.sdkForceUpDataCallBack(data.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    showLog("forceUpGameData error ");
                    if (engineCallBack != null)
                        engineCallBack.sdkForceUpDataCallBack(null);

                }

            }
        });

    }

    /**
     * Unlike sdkForceUpData, empty input is not rejected. The SDK is then called with eappid and
     * uid both null.
     */
    public void sdkGetSerivceGameData(String data) {
        try {
            showLog("game call sdkGetSerivceGameData");
            String uid = null;
            String eappid = null;

            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                // With non-empty input, a missing key becomes "" rather than null, so {} and ""
                // reach the SDK with different arguments.
                uid = jsonObject.optString("uid", "");
                eappid = jsonObject.optString("eapp_id", "");
            }
            getSerivceGameData(eappid, uid);
        } catch (Exception e) {
            e.printStackTrace();
            showLog("game call sdkForceUpData error");
            if (engineCallBack != null)
                engineCallBack.sdkGetSerivceGameDataCallBack(null);

        }
    }

    private void getSerivceGameData(String eappid, String uid) {
        showLog("start sdk getSerivceGameData");
        QdSDK.getInstance().getSerivceGameData(eappid, uid, new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {

                try {
                    data.put("code", code);

                    if (engineCallBack != null)
                        engineCallBack.sdkGetSerivceGameDataCallBack(data.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    showLog("getGameData error ");
                    if (engineCallBack != null)
                        engineCallBack.sdkGetSerivceGameDataCallBack(null);

                }
            }
        });
    }

    /**
     * The raw string is passed on as a package name without JSON parsing. Nothing is reported back
     * to the game.
     */
    public void sdkOpenOutsideApp(String data) {
        try {
            showLog("game call sdkOpenOutsideApp");
            openOutsideApp(data);
        } catch (Exception e) {
            e.printStackTrace();
            showLog("game call sdkOpenOutsideApp error");
        }
    }

    private void openOutsideApp(String pkgName) {
        showLog("start sdk openOutsideApp");
        QdSDK.getInstance().openOutsideApp(mActivity, pkgName);
    }

    public void sdkNetworkState() {
        showLog("game call sdkNetworkState");
        getNetworkState();
    }

    /**
     * Needs the Activity. Without it, the game gets sdkNetworkStateCallBack(null) and the SDK is
     * not called.
     */
    private void getNetworkState() {
        if (mActivity == null) {
            if (engineCallBack != null)
                engineCallBack.sdkNetworkStateCallBack(null);
            return;
        }

        showLog("start sdk getNetworkState");
        QdSDK.getInstance().sdkNetworkState(mActivity, new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {

                try {
                    data.put("code", code);
                    if (engineCallBack != null)
                        engineCallBack.sdkNetworkStateCallBack(data.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    if (engineCallBack != null)
                        engineCallBack.sdkNetworkStateCallBack(null);
                }
            }
        });
    }

    public void sdkGetServiceTime() {
        showLog("game call sdkGetServiceTime");
        getServiceTime();
    }

    /**
     * Takes no input and needs no Activity. The code is merged into the SDK's result and passed to
     * sdkGetServiceTimeCallBack.
     */
    private void getServiceTime() {
        showLog("start sdk getServiceTime");
        QdSDK.getInstance().sdkGetServiceTime(new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                try {
                    data.put("code", code);
                    if (engineCallBack != null)
                        engineCallBack.sdkGetServiceTimeCallBack(data.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    if (engineCallBack != null)
                        engineCallBack.sdkGetServiceTimeCallBack(null);
                }
            }
        });
    }

    public void sdkOnOfflineListener() {
        showLog("game call sdkGetServiceTime");
        setOnOfflineListener();
    }

    /**
     * Registers a new offline listener on every call. Each SDK notification reaches
     * sdkOnOfflineListenerCallBack with the code merged in.
     */
    private void setOnOfflineListener() {
        showLog("start sdk setOnOfflineListener");
        QdSDK.getInstance().setOnOfflineListener(new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                try {
                    data.put("code", code);
                    if (engineCallBack != null)
                        engineCallBack.sdkOnOfflineListenerCallBack(data.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    if (engineCallBack != null)
                        engineCallBack.sdkOnOfflineListenerCallBack(null);
                }
            }
        });
    }

    /**
     * ad_id must be a JSON string. Every key, ad_id included, is copied into params with its JSON
     * value type kept.
     */
    public void sdkLoadingAd(String data) {
        try {
            showLog("game call sdkLoadingAd");
            JSONObject jsonObject = new JSONObject(data);

            final String ad_id = (String) jsonObject.get("ad_id");
            final HashMap<String, Object> params = new HashMap<>();
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = jsonObject.get(key);
                params.put(key, value);
            }

            // Both locals are final so the posted task can use them. Once posted, anything thrown
            // inside loadingAd runs later on the main thread, outside this method's catch.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loadingAd(ad_id, params);
                }
            });


        } catch (Exception e) {
            showLog("game call sdkLoadingAd error");
            e.printStackTrace();
            if (engineCallBack != null)
                engineCallBack.sdkLoadingAdCallBack(null);
        }
    }

    /**
     * Runs on the main thread from the task posted by sdkLoadingAd.
     */
    private void loadingAd(String ad_id, HashMap<String, Object> params) {
        if (mActivity == null) {
            if (engineCallBack != null)
                engineCallBack.sdkLoadingAdCallBack(null);
            return;
        }

        showLog("start sdk loadingAd");
        // Adds the ad id under a second key. For example, {"ad_id":"a1","x":2} reaches the SDK as
        // {ad_id:"a1", x:2, adpos_id:"a1"}.
        params.put("adpos_id", ad_id);
        QdSDK.getInstance().loadingAd(mActivity, params, new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                try {
                    data.put("code", code);
                    if (engineCallBack != null) {
                        engineCallBack.sdkLoadingAdCallBack(data.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (engineCallBack != null)
                        engineCallBack.sdkLoadingAdCallBack(null);
                }
            }
        });
    }

    /**
     * Builds params the same way as sdkLoadingAd but calls showAd directly on the caller's thread
     * without posting to the main looper.
     */
    public void sdkAd(String data) {
        try {
            showLog("game call sdkAd");
            JSONObject jsonObject = new JSONObject(data);
            String ad_id = (String) jsonObject.get("ad_id");

            HashMap<String, Object> params = new HashMap<>();
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = jsonObject.get(key);
                params.put(key, value);
            }

            showAd(ad_id, params);

        } catch (Exception e) {
            e.printStackTrace();
            showLog("game call sdkAd error");
            if (engineCallBack != null)
                engineCallBack.sdkAdCallBack(null);
        }
    }

    private void showAd(String ad_id, HashMap<String, Object> params) {
        if (mActivity == null) {
            if (engineCallBack != null)
                engineCallBack.sdkAdCallBack(null);
            return;
        }

        showLog("start sdk showAd");
        // As in loadingAd, params ends up holding both ad_id and adpos_id with the same value.
        params.put("adpos_id", ad_id);
        QdSDK.getInstance().showAd(mActivity, params, new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                try {
                    data.put("code", code);
                    if (engineCallBack != null)
                        engineCallBack.sdkAdCallBack(data.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    if (engineCallBack != null)
                        engineCallBack.sdkAdCallBack(null);
                }
            }
        });
    }

    /**
     * Registers a listener through which QdSDK reports orders. Every report is sent to
     * setOnRepairListenerCallBack as JSON.
     */
    public void setOnRepairListener() {
        showLog("game call setOnRepairListener");
        repairListener();
    }

    private void repairListener() {
        showLog("start sdk repairListener");
        QdSDK.getInstance().setOnRepairListener(new OnRepairOrderListener() {
            @Override
            public void onRepair(int code, String msg, List<RepairOrderEntity> datas) {

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", code);
                    jsonObject.put("msg", msg);

                    // The code, message and order list are wrapped in one object so Gson can
                    // serialise them together into the text sent to the game.
                    OrdersResult ordersResult = new OrdersResult();
                    ordersResult.code = code;
                    ordersResult.msg = msg;
                    ordersResult.datas = datas;

                    // If Gson fails, the text stays "", so the game receives an empty string here
                    // instead of null.
                    String json = "";
                    try {
                        json = new Gson().toJson(ordersResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showLog("start call back repairListener");
                    if (engineCallBack != null)
                        engineCallBack.setOnRepairListenerCallBack(json);

                } catch (Exception e) {
                    e.printStackTrace();
                    if (engineCallBack != null)
                        engineCallBack.setOnRepairListenerCallBack(null);
                }
            }
        });
    }

    /**
     * The whole input string is logged and then passed to the SDK unparsed.
     */
    public void sdkSendProduct(String data) {
        showLog("game call sdkSendProduct " + data);
        sendProduct(data);
    }

    private void sendProduct(String data) {
        // Without an Activity, the call returns silently and no callback is sent.
        if (mActivity == null) return;

        showLog("start sdk sendProduct");
        QdSDK.getInstance().sendProduct(mActivity, data);
    }

    /**
     * Copies every key of the game's JSON into params with its JSON type kept. getPayInfo later
     * turns the values into a PayOrderInfo.
     */
    public void sdkPay(String data) {
        try {
            showLog("game call sdkPay");
            JSONObject jo = new JSONObject(data);
            HashMap<String, Object> params = new HashMap<>();
            Iterator iterator = jo.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = jo.get(key);
                params.put(key, value);
            }
            pay(params);
        } catch (Exception e) {
            showLog("game call sdkPay error");
            e.printStackTrace();
            if (engineCallBack != null)
                engineCallBack.sdkPayCallBack(null);
        }
    }

    /**
     * params is final because the posted task reads it after this method returns.
     */
    private void pay(final HashMap<String, Object> params) {
        if (mActivity == null) {
            if (engineCallBack != null)
                engineCallBack.sdkPayCallBack(null);
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showLog("start sdk pay");
                // getPayInfo runs inside the posted task. Its number parsing therefore happens on
                // the main thread, after sdkPay has returned and outside its catch.
                QdSDK.getInstance().buy(mActivity, getPayInfo(params), new ICallBack() {
                    @Override
                    public void result(int code, JSONObject data) {
                        try {
                            data.put("code", code);
                            if (engineCallBack != null)
                                engineCallBack.sdkPayCallBack(data.toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (engineCallBack != null)
                                engineCallBack.sdkPayCallBack(null);
                        }
                    }
                });
            }
        });
    }


    /**
     * Each string field is null when its key is absent. Otherwise the value goes through
     * String.valueOf, so 6 becomes "6", 6.5 becomes "6.5" and a JSON null becomes "null".
     */
    private PayOrderInfo getPayInfo(HashMap<String, Object> params) {
        PayOrderInfo entity;

        String cp_order_id;
        if (params.containsKey("cp_order_id")) {
            cp_order_id = String.valueOf(params.get("cp_order_id"));
        } else {
            cp_order_id = null;
        }

        String role_id;
        if (params.containsKey("role_id")) {
            role_id = String.valueOf(params.get("role_id"));
        } else {
            role_id = null;
        }

        String role_name;
        if (params.containsKey("role_name")) {
            role_name = String.valueOf(params.get("role_name"));
        } else {
            role_name = null;
        }

        String server_id;
        if (params.containsKey("server_id")) {
            server_id = String.valueOf(params.get("server_id"));
        } else {
            server_id = null;
        }

        String server_name;
        if (params.containsKey("server_name")) {
            server_name = String.valueOf(params.get("server_name"));
        } else {
            server_name = null;
        }

        String amount;

        if (params.containsKey("amount")) {
            amount = String.valueOf(params.get("amount"));
        } else {
            amount = null;
        }

        String product_count;

        if (params.containsKey("product_count")) {
            product_count = String.valueOf(params.get("product_count"));
        } else {
            product_count = null;
        }

        String product_name;
        if (params.containsKey("product_name")) {
            product_name = String.valueOf(params.get("product_name"));
        } else {
            product_name = null;
        }

        String product_type;
        if (params.containsKey("product_type")) {
            product_type = String.valueOf(params.get("product_type"));
        } else {
            product_type = null;
        }

        String product_id;
        if (params.containsKey("product_id")) {
            product_id = String.valueOf(params.get("product_id"));
        } else {
            product_id = null;
        }

        String desc;
        if (params.containsKey("desc")) {
            desc = String.valueOf(params.get("desc"));
        } else {
            desc = null;
        }

        String curRate;
        // The game sends this value under the key rate, and it is stored with setRate.
        if (params.containsKey("rate")) {
            curRate = String.valueOf(params.get("rate"));
        } else {
            curRate = null;
        }

        // Defaults to -1 when absent. Integer.parseInt accepts 12 or "12" but throws on 12.0,
        // because that turns into the text "12.0".
        int role_level = -1;
        if (params.containsKey("role_level")) {
            String role_level_str = String.valueOf(params.get("role_level"));
            role_level = Integer.parseInt(role_level_str);
        }

        // Follows the same rule as role_level: -1 when absent, otherwise parsed, so a fractional
        // or non-numeric value throws.
        int vip_level = -1;
        if (params.containsKey("vip_level")) {
            String vip_level_str = String.valueOf(params.get("vip_level"));
            vip_level = Integer.parseInt(vip_level_str);
        }

        entity = new PayOrderInfo();
        entity.setCpOrderID(cp_order_id);
        entity.setRoleID(role_id);
        entity.setRoleName(role_name);
        entity.setRoleLevel(role_level);
        entity.setVipLevel(vip_level);
        entity.setServerID(server_id);
        entity.setServerName(server_name);
        entity.setAmount(amount);
        entity.setProductCount(product_count);
        entity.setProductName(product_name);
        entity.setProductType(product_type);
        entity.setProductID(product_id);
        entity.setDesc(desc);
        entity.setRate(curRate);

        return entity;
    }

    /**
     * Unlike the other entry points, this logs nothing on entry. All keys are copied into params
     * with their JSON types kept.
     */
    public void sdkDownload(String data) {
        try {
            JSONObject jo = new JSONObject(data);
            HashMap<String, Object> params = new HashMap<>();
            Iterator iterator = jo.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = jo.get(key);
                params.put(key, value);
            }
            download(params);
        } catch (Exception e) {
            showLog("game call sdkDownload error");
            e.printStackTrace();
            if (engineCallBack != null)
                engineCallBack.sdkDownloadCallBack(null);
        }
    }

    /**
     * Needs the Activity. Without it, the game gets sdkDownloadCallBack(null) and the SDK is not
     * called.
     */
    private void download(HashMap<String, Object> params) {
        if (mActivity == null) {
            if (engineCallBack != null)
                engineCallBack.sdkDownloadCallBack(null);
            return;
        }

        showLog("start sdk download");
        // The game's map is passed unchanged to QdSDK.easyDownload. Its result comes back through
        // sdkDownloadCallBack with the code merged in.
        QdSDK.getInstance().easyDownload(mActivity, params, new ICallBack() {
            @Override
            public void result(int code, JSONObject data) {
                try {
                    data.put("code", code);
                    if (engineCallBack != null)
                        engineCallBack.sdkDownloadCallBack(data.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    if (engineCallBack != null)
                        engineCallBack.sdkDownloadCallBack(null);
                }
            }
        });
    }
}
