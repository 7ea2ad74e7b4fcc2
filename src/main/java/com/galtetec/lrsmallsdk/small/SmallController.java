/*
 * Acts as the front controller a host game calls for startup, permissions, server init, vibration,
 * saved-game data, payment, server time, exit and Activity lifecycle events, and it answers almost
 * every call through an ICallBack with an int state and a JSONObject. Startup is gated by two
 * values. sdkInit must see permissions settled so that sdkPreState leaves 0. initData then fetches
 * server configuration and sets smallState to 2, which the ad and share entry points require.
 * Lifecycle hooks turn foreground and background changes into statistics and server-time
 * refreshes, while most other hooks pass straight through to ChannelAdapter.
 */
package com.galtetec.lrsmallsdk.small;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.galtetec.lrbasecompose.utils.DeviceUtils;
import com.galtetec.lrbasecompose.utils.SharePreUtils;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrloginsdk.QDCallBack;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.buy.OnPayListener;
import com.galtetec.lrsmallsdk.buy.PaySdk;
import com.galtetec.lrsmallsdk.buy.entity.PayOrderInfo;
import com.galtetec.lrsmallsdk.buy.entity.PayResultEntity;
import com.galtetec.lrsmallsdk.buy.model.PayModel;
import com.galtetec.lrsmallsdk.cache.PerCacheManager;
import com.galtetec.lrsmallsdk.channel.ChannelAdapter;
import com.galtetec.lrsmallsdk.channel.ChannelSdkManager;
import com.galtetec.lrsmallsdk.database.data.PayOrderService;
import com.galtetec.lrsmallsdk.small.entity.InitEntity;
import com.galtetec.lrsmallsdk.small.entity.ServiceTimeEntity;
import com.galtetec.lrsmallsdk.statistics.StatisticsSdk;
import com.galtetec.lrsmallsdk.utils.AESUtils;
import com.galtetec.lrsmallsdk.utils.DeviceInfoManager;
import com.galtetec.lrsmallsdk.utils.GameHelper;
import com.galtetec.lrsmallsdk.utils.MiitHelper;
import com.galtetec.lrsmallsdk.utils.PermissionManager;
import com.galtetec.lrsmallsdk.utils.QueueFileManager;
import com.galtetec.lrsmallsdk.utils.RC4;
import com.galtetec.lrsmallsdk.utils.SdkUtils;
import com.galtetec.lrsmallsdk.utils.ToastUtils;
import com.galtetec.lrsmallsdk.utils.UIManager;
import com.galtetec.lrsmallsdk.verifyname.VerifyName;
import com.galtetec.lrsmallsdk.verifyname.VerifyNameImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Inherits sdkType, exit, onDestroy, the background flag and the home and back hooks from
 * StatisticsController, and overrides some of them to add vibration and server-time handling.
 */
public class SmallController extends StatisticsController {

    /**
     * Log text written whenever sdkType is 1 and a feature is refused.
     */
    private static final String NO_FUNCTION_HINT = "AdSdk no function";

    /**
     * Preparation stage: 0 means permissions are not yet confirmed; 1 means they are granted, or
     * not needed below API 23, but pre-configuration has not run; 2 means pre-configuration has
     * run. The compareAndSet calls make each step happen once.
     */
    private AtomicInteger sdkPreState = new AtomicInteger(0);
    /**
     * Guards the one-time base setup in sdkInit, so repeated calls do not re-initialize toasts,
     * device info, preferences or the channel SDK.
     */
    private AtomicBoolean sdkInitState = new AtomicBoolean(false);
    /**
     * Server-init stage: 0 until init data arrives, then 2, which requestInitData sets. Lifecycle
     * hooks test it for > 0, while ad and share calls test it for == 2.
     */
    private int smallState = 0;


    private void showLog(String msg){
        SmallLog.show("SmallController",msg);
    }

    /* 初始化相关 */
    public void initSdkType() {
        // Always forces type 0 and copies it into SmallManager so both agree; type 0 is the path
        // that initializes ChannelSdkManager and later the channel adapter.
        sdkType = 0;
        SmallManager.getInstance().setSdkType(sdkType);
        showLog("init sdk type " + sdkType);
    }

    /**
     * Can be called more than once. The base block runs only on the first call. The preparation
     * block waits until settingPre or a granted permission request moves sdkPreState to 1, so
     * calling again after permissions are granted finishes setup.
     */
    public void sdkInit(Context context){
        showLog("sdk init " + sdkType + sdkInitState + sdkPreState);
        if(sdkInitState.compareAndSet(false,true)){
            showLog("sdk init base configure");
            ToastUtils.init(context.getApplicationContext());
            DeviceInfoManager.init(context);
            SharePreUtils.init(context.getApplicationContext());
            SmallManager.getInstance().setDataFromManifest(context);
            // The channel SDK is initialized only for sdkType 0, the same type that later routes
            // init through initChannel.
            if(sdkType == 0)
                ChannelSdkManager.getInstance().init();
        }

        /* 如果是6.0以下，随机权限，则直接去初化后续的操作 */
        /* 如果是6.0及以上，随机权限 */
        settingPre();
        // compareAndSet(1,2) runs pre-configuration exactly once and only after permissions are
        // settled; while the state is 0 nothing here runs and initData will refuse to start.
        if(sdkPreState.compareAndSet(1,2)){
            showLog("sdk init pre configure");
            SmallManager.getInstance().init(context);
            QueueFileManager.getInstance().init();
            PerCacheManager.getInstance().init();
            SmallManager.getInstance().getFirstTime();
        }
    }

    /**
     * Moves the stage from 0 to 1 when no runtime request is needed: below API 23 permissions come
     * with the install; otherwise PermissionManager must report that the SDK permissions were
     * already requested. Any non-zero state is left alone, so the stage never drops back from 2.
     */
    private void settingPre(){
        if(sdkPreState.get() != 0)  return;
        if(Build.VERSION.SDK_INT < 23){
            sdkPreState.set(1);
            return;
        }
        if(PermissionManager.getInstance().isRequestSdkPermission()){
            sdkPreState.set(1);
        }
    }

    private void initFunctionSDK(){
        showLog("init child sdk function");
    }

    /**
     * Hands the runtime request to PermissionManager. On code 1 the stage moves from 0 to 1, so a
     * later sdkInit runs pre-configuration. The caller's callback always gets the original code
     * and JSON, on success or failure.
     */
    public void onRequestRunPermission(Activity activity, List<String> permissions, ICallBack iCallBack){
        showLog("sdk onRequestRunPermission");
        PermissionManager.getInstance().onRequestRunPermission(activity, permissions, new ICallBack() {
            @Override
            public void result(int code, JSONObject jsonObject) {
                if(code == 1) {
                    showLog("sdk request permission success " + sdkPreState);
                    sdkPreState.compareAndSet(0, 1);
                }
                iCallBack.result(code,jsonObject);
            }
        });
    }

    /* utils 工具 */
    public JSONObject setMsgToData(String msg){
        return setMsgToData(null,msg);
    }

    /**
     * Adds a msg key to the given object, creating one when it is null; a null or empty msg leaves
     * the object as it was, so callers always get a non-null JSONObject.
     */
    public JSONObject setMsgToData(JSONObject jsonObj,String msg){
        try {
            if(jsonObj == null){
                jsonObj = new JSONObject();
            }
            if(!TextUtils.isEmpty(msg)){
                jsonObj.put("msg",msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /* 初始化数据 */
    public interface InitCallBack {
        void result(int state,String msg);
    }

    /**
     * Refuses with state 0 while the permission stage is 0, and answers a repeat after success
     * with state 1 plus a message instead of fetching again. On API above 23 with sdkType other
     * than 2, MiitHelper collects its data first and the request is sent from its callback
     * whatever int it returns; otherwise the request goes out at once.
     */
    public void initData(final ICallBack initCallBack){
        if(sdkPreState.get() == 0){
            showLog("init error , no request permission");
            initCallBack.result(0,setMsgToData(UIManager.getText(BR.string.tips_no_apply_permission)));
            return;
        }
        if(smallState != 0){
            showLog("init error , do not repeat init");
            // A repeat call is reported as state 1 with an empty time string, so the reply still
            // carries offline_time, uid, is_pad and app_id.
            getInitCallback(1,"请勿重复进行初始化","",initCallBack);
            return;
        }
        if(sdkType != 2) {
            if(Build.VERSION.SDK_INT > 23) {
                MiitHelper.getInstance().init(SmallManager.getInstance().getApplicationContext()); // 先设置数据
                MiitHelper.getInstance().getData(SmallManager.getInstance().getApplicationContext(),new MiitHelper.OnMiitCallBack() {
                    @Override
                    public void result(int i) {
                        requestInitData(initCallBack);
                    }
                });
            }else{
                requestInitData(initCallBack);
            }
        }else{
            requestInitData(initCallBack);
        }
    }

    /**
     * State 1 with a non-null entity sets smallState to 2 and stores the entity in DataManager.
     * For sdkType 0 success is reported only after the channel adapter answers; other types report
     * success at once and run afterInit. Any failure, including a null entity, goes through
     * callbackError.
     */
    private void requestInitData(final ICallBack initCallBack){
        showLog("request init data from service");
        new MainModel().init(new MainModel.InitCallBack() {
            @Override
            public void result(int state, String msg, InitEntity initEntity) {
                showLog("init data result " + state + " " + msg);
                if (state == 1) {
                    if(initEntity == null){
                        callbackError("获取服务器数据失败",initCallBack);
                        return;
                    }
                    // smallState is set before the game's callback runs, so ad or share calls made
                    // from inside the success callback already pass the == 2 check.
                    smallState = 2;
                    DataManager.saveInitData(initEntity);
                    initFunctionSDK();
                    showLog("get init data success");

                    if(sdkType == 0){
                        initChannel(msg,initEntity,initCallBack);
                    }else{
                        getInitCallback(1,msg,initEntity.getTime(),initCallBack);
                        afterInit();
                    }
                } else {
                    showLog("get init data error " + state);
                    callbackError(msg,initCallBack);
                }
            }
        });
    }

    /**
     * Success is reported to the game only once ChannelAdapter calls back, whatever code it
     * returns. Real-name checking starts only when SmallManager's context is an Activity. An
     * onResult state of 2 runs exit() and then ends the process through a Handler post 500 ms
     * later.
     */
    private void initChannel(final String msg, final InitEntity initEntity, final ICallBack initCallBack){
        ChannelAdapter.getInstance().init(new QDCallBack() {
            @Override
            public void cannelResult(int i, JSONObject jsonObject) {
                getInitCallback(1, msg, initEntity.getTime(), initCallBack);
                afterInit();
                Context context = SmallManager.getInstance().getContext();
                if(context instanceof Activity) {
                    VerifyName.getInstance().init(initEntity.getReal_name());
                    VerifyName.getInstance().startVerifyName((Activity) context,new VerifyNameImpl.OnVerifyNameListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResult(int state, String msg) {
                            if(state == 2){
                                SmallController.this.exit();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        System.exit(0);
                                    }
                                },500);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Before reporting state 0, reloads the cached init data into DataManager so later code still
     * has the last known configuration; the time passed on is null.
     */
    private void callbackError(String msg, ICallBack back) {
        DataManager.saveInitData(DataManager.getInitCacheData());
        getInitCallback(0,msg,null,back);
    }

    /**
     * Builds the init reply; offline_time is StatisticsSdk.getLeaveTime applied to the server time
     * string (null on failure) and turned into text. A JSON error is logged and the partly filled
     * object is still sent, so the callback always runs exactly once.
     */
    private void getInitCallback(int state, String msg, String time, ICallBack back){
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("msg",msg);
            jsonObj.put("offline_time",String.valueOf(StatisticsSdk.getInstance().getLeaveTime(time)));
            jsonObj.put("uid",SmallManager.getInstance().getUid());
            jsonObj.put("is_pad",SmallManager.getInstance().getIsPad());
            jsonObj.put("app_id",SmallManager.getInstance().getAppId());
        } catch (Exception e) {
            showLog("setting init result jsonObj error " + e.getMessage());
            e.printStackTrace();
        }
        back.result(state,jsonObj);
    }

    /**
     * Runs only after init succeeds: starts the leave timer that later offline-time values come
     * from, then triggers PaySdk's init-time order repair.
     */
    private void afterInit(){
        StatisticsSdk.getInstance().leaveStart();
        PaySdk.getInstance().repairOrderFromInit();
    }

    /* 广告操作 */
    /* 加载广告*/
    public void loadingAd(String pid, Map<String,Object> map, ICallBack back){
        showLog("loading ad");
        // Before init reaches stage 2 the caller gets state 0 with the not-initialized text, and
        // the ad id and any extra are echoed back.
        if(smallState != 2) {
            showLog("loading AD error, no init ");
            getErrorResultFromLoadingAd(pid,map,UIManager.getText(BR.string.tips_no_init),back);
            return;
        }
    }

    /**
     * Reads an optional String extra from the map; a value that is not a String throws
     * ClassCastException, which is caught, so extra stays null.
     */
    private void getErrorResultFromLoadingAd(String pid, Map<String,Object> map,String msg, ICallBack back){
        String extra = null;
        try{
            if(map != null && map.containsKey("extra")){
                extra = (String)map.get("extra");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        getErrorResultFromLoadingAd(pid,extra,msg,back);
    }

    /**
     * Always reports state 0. Android's JSONObject.put with a null value removes the key, so a
     * null pid or extra leaves that field out of the reply.
     */
    private void getErrorResultFromLoadingAd(String pid, String extra , String msg, ICallBack back){
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("msg",msg);
            jsonObj.put("ad_id",pid);
            jsonObj.put("extra",extra);
        } catch (Exception e) {
            showLog("get AdEntity data to jsonObj result error " + e.getMessage());
            e.printStackTrace();
        }
        showLog("get load ad result data:" + jsonObj.toString());
        back.result(0,jsonObj);
    }

    /* 展示广告 */
    public void showAd(final String pid,Map<String,Object> map, ICallBack back){
        // Before init completes the reply is state 0 with the not-initialized text.
        if(smallState != 2) {
            showLog("show AD error, no init ");
            back.result(0, setMsgToData(UIManager.getText(BR.string.tips_no_init)));
            return;
        }
    }

    /**
     * Checks run in a fixed order: sdkType 1 is refused first, then unfinished init, then a
     * missing InitEntity. Every refusal returns the caller's extra together with a msg.
     */
    public void share(String extra,ICallBack back){
        showLog("share");
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("extra",extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(sdkType == 1){
            showLog(NO_FUNCTION_HINT);
            back.result(0,setMsgToData(jsonObj,UIManager.getText(BR.string.tips_no_function)));
            return;
        }
        if(smallState != 2){
            showLog("no finish init, can not share");
            back.result(0,setMsgToData(jsonObj,UIManager.getText(BR.string.tips_no_init)));
            return;
        }

        InitEntity initEntity = SmallManager.getInstance().getInitEntity();
        if(initEntity == null){
            showLog("will open share view error, the initData is null ");
            back.result(0,setMsgToData(jsonObj,UIManager.getText(BR.string.tips_share_fail_data_error)));
            return;
        }
    }

    /**
     * Holds the last Vibrator used so stopShake can cancel it; it is null when nothing was started
     * or after a cancel.
     */
    private Vibrator vibrator;
    /* 震动 */
    public void shake(int time,String type){
        if(sdkType == 1){
            showLog(NO_FUNCTION_HINT);
            return;
        }
        try {
            // -1 selects the default 60 ms; any other value is used as given.
            time = time == -1 ? 60 : time;
            if(Build.VERSION.SDK_INT >= 26) {
                // Type strings map to amplitudes: "1" gives 1, "2" gives 127 and "3" gives 255,
                // the top of the 1..255 range. Anything else gives -1, which VibrationEffect
                // treats as the device's default amplitude.
                int amplitude = -1;
                if("1".equals(type)){
                    amplitude = 1;
                }else if("2".equals(type)){
                    amplitude = 127;
                }else if("3".equals(type)){
                    amplitude = 255;
                }else{
                    amplitude = -1;
                }
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(time, amplitude);
                vibrator = (Vibrator) SmallManager.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(vibrationEffect);
            }else {
                vibrator = (Vibrator) SmallManager.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(time);
            }
        } catch (Exception e) {
            showLog("shake error, " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Cancels and clears the stored vibrator; a second call does nothing because the field is
     * already null.
     */
    public void stopShake(){

        try {
            if(vibrator != null){

                vibrator.cancel();
                vibrator = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback gets state 1 even when offline; the connection status is in the state field as
     * "1" or "0". A null callback means no report is made.
     */
    public void sdkNetworkState(Context context,ICallBack back) {
        boolean isNetState = DeviceUtils.isHaveNetwork(context.getApplicationContext());
        if(back != null){
            JSONObject jsonObj = new JSONObject();
            int state = isNetState ? 1 : 0;
            try {
                jsonObj.put("state",String.valueOf(state));
            } catch (Exception e) {
                e.printStackTrace();
            }
            back.result(1,jsonObj);
        }
    }

    /* 本地数据接口 */
    /* 保存游戏数据 */
    public void saveGameData(String gameData,ICallBack iCallBack){
        // sdkType 1 is refused; otherwise PerCacheManager's state and message are passed through,
        // and its data argument is not included in the reply.
        if(sdkType == 1){
            showLog(NO_FUNCTION_HINT);
            iCallBack.result(0,setMsgToData(UIManager.getText(BR.string.tips_no_function)));
            return;
        }
        PerCacheManager.getInstance().saveGameData(gameData, new PerCacheManager.EditDataCallBack() {
            @Override
            public void result(int state, String msg, String data) {
                iCallBack.result(state,setMsgToData(msg));
            }
        });
    }

    /**
     * Unlike saveGameData there is no sdkType check; ucode and sign go to PerCacheManager as
     * given, and its state and message are passed back.
     */
    public void forceUpGameData(String ucode, String sign,String gameData, ICallBack iCallBack){
        PerCacheManager.getInstance().forceUpGameData(ucode, sign, gameData, new PerCacheManager.EditDataCallBack() {
            @Override
            public void result(int state, String msg, String data) {
                iCallBack.result(state, setMsgToData(msg));
            }
        });
    }

    /* 获取服务器游戏数据 */
    public void getSerivceGameData(String ucode, String sign, final ICallBack iCallBack){
        // The reply carries msg and data from the server lookup; a null data value leaves the data
        // key out.
        PerCacheManager.getInstance().getDataFromService(ucode, sign, new PerCacheManager.EditDataCallBack() {
            @Override
            public void result(int state, String msg, String data) {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("msg",msg);
                    jsonObj.put("data",data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                iCallBack.result(state, jsonObj);
            }
        });
    }

    /* 获取保存的游戏数据 */
    public void getGameData(final ICallBack iCallBack){
        // Reads the locally saved data through PerCacheManager and is refused for sdkType 1;
        // state, msg and data are passed through as in getSerivceGameData.
        if(sdkType == 1){
            showLog("AdSdk no share function");
            iCallBack.result(0,setMsgToData(UIManager.getText(BR.string.tips_no_function)));
            return;
        }
        PerCacheManager.getInstance().getGameData(new PerCacheManager.EditDataCallBack() {
            @Override
            public void result(int state, String msg, String data) {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("msg",msg);
                    jsonObj.put("data",data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                iCallBack.result(state, jsonObj);
            }
        });
    }

    /* 支付 */
    public void buy(Activity activity, PayOrderInfo payOrderInfo, final ICallBack iCallBack){
        // pay_oid, pay_cp_oid, pay_pid and money are added only for state 2 with a non-null result
        // entity; every other state gets msg alone, and the state itself is passed through.
        showLog("pay start");
        PaySdk.getInstance().pay(payOrderInfo, new OnPayListener() {
            @Override
            public void result(int state, String msg, PayResultEntity payResultEntity) {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("msg", msg);
                    if(state == 2 && payResultEntity != null){
                        jsonObj.put("pay_oid", payResultEntity.getOrder_sn());
                        jsonObj.put("pay_cp_oid", payResultEntity.getCp_trade_sn());
                        jsonObj.put("pay_pid", payResultEntity.getCommodity_id());
                        jsonObj.put("money", payResultEntity.getMoney());
                    }
                } catch (Exception e) {
                    showLog("pay error, joint result data error " + e.getMessage());
                    e.printStackTrace();
                }
                iCallBack.result(state, jsonObj);
            }
        });
    }

    public void addMoney(Activity activity,String extra,ICallBack iCallBack){
    }

    public void openShopping(final Activity activity,final String extra, ICallBack iCallBack) {
    }

    /**
     * Stores the order text through PayOrderService before calling the server, and deletes it only
     * when the update reports state 1, so an order whose update fails stays stored. A failed save
     * is logged and the server update still runs.
     */
    public void sendProduct(Activity activity, final String orderInfo) {

        showLog("will send product");
        try{
            showLog("save data from send product");
            PayOrderService.insertAll(activity.getApplicationContext(),orderInfo);
        }catch (Exception e){
            showLog("send product save data error " + e.getMessage());
            e.printStackTrace();
        }

        new PayModel().updateOrder(orderInfo, new PayModel.OnSendProductCallBack() {
            @Override
            public void result(int state, String msg, String orderIds) {
                showLog("send product result " + state + " " + msg);
                if(state == 1){
                    try{
                        List<String> orderIdList =new ArrayList<>();
                        // The server returns one id string, which is wrapped in a one-element list
                        // for deleteOrder.
                        orderIdList.add(orderIds);
                        PayOrderService.deleteOrder(activity,orderIdList);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Passes the listener straight to PaySdk.repairOrder.
     */
    public void setOnRepairListener(OnRepairOrderListener listener){

        PaySdk.getInstance().repairOrder(listener);
    }

    @Override
    public void goAppToHome() {
        // Stops vibration before the superclass handles the move to background.
        stopShake();
        super.goAppToHome();
    }

    @Override
    public void backAppFromHome() {
        // Starts a fresh server-time request before the superclass runs; the request is
        // asynchronous, so its result arrives later.
        callbackTimeFromComeback();
        super.backAppFromHome();
    }

    // 重新获取服务器时间
    private void callbackTimeFromComeback() {
        // Does nothing unless the game set an offline listener. The server time string, null when
        // the fetch or decode failed, goes to getLeaveTime; the result is pushed to the listener,
        // and leaveStart restarts the timer for the next background period.
        if(StatisticsSdk.getInstance().getOnOfflineListener() == null) return;
        getServiceTimeFromSerivce(new GetServiceTimeCallBack() {
            @Override
            public void result(int state, String msg, String data) {
                long time = StatisticsSdk.getInstance().getLeaveTime(data);
                StatisticsSdk.getInstance().callbackTimeFromComeback(time);
                StatisticsSdk.getInstance().leaveStart();
            }
        });
    }

    /**
     * With sgVerision 1 the string is AES-decoded and then parsed; with 0 it is already the
     * RC4-decrypted text from getServiceTimeFromSerivce. Null data or an empty decode gives time
     * 0; a parse error skips the put, so time is missing. State and msg are passed on in every
     * case.
     */
    public void getServiceTime(final ICallBack back){
        if(back == null)   return;
        if(sdkType == 1){
            showLog("AdSdk no share function");
            back.result(0,setMsgToData(UIManager.getText(BR.string.tips_no_function)));
            return;
        }
        getServiceTimeFromSerivce(new GetServiceTimeCallBack() {
            @Override
            public void result(int state, String msg, String data) {
                JSONObject jsonObj = new JSONObject();
                long temp = 0;
                try {
                    if(SmallManager.getInstance().sgVerision == 1){
                        String decodeData = AESUtils.decode(data);
                        if(!TextUtils.isEmpty(decodeData)){
                            temp = Long.valueOf(decodeData);
                        }
                    }else if(SmallManager.getInstance().sgVerision == 0 && !TextUtils.isEmpty(data)){
                        temp = Long.valueOf(data);
                    }
                    jsonObj.put("time",temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                back.result(state,setMsgToData(jsonObj,msg));
            }
        });
    }

    /**
     * Internal result shape for the server-time request; time is null whenever no usable value was
     * obtained.
     */
    public interface GetServiceTimeCallBack {
        void result(int state, String msg, String time);
    }

    /**
     * On state 1 with a non-empty service_time, version 0 RC4-decrypts the Base64 text with
     * SmallManager's secret and returns the plain text, while version 1 passes the still-encoded
     * text on for getServiceTime to AES-decode. Every other outcome (a failed state, an empty
     * time, another version, or a failed or empty decrypt) reports the original state and msg with
     * a null time.
     */
    private void getServiceTimeFromSerivce(GetServiceTimeCallBack getServiceTimeCallBack) {
        new MainModel().getServiceTime(new MainModel.GetServiceCaallBack() {
            @Override
            public void result(int state, String msg, ServiceTimeEntity serviceTimeEntity) {
                showLog("getServiceTime result " + state + " " + msg);
                if (state == 1 && !TextUtils.isEmpty(serviceTimeEntity.getService_time())) {
                    if(SmallManager.getInstance().sgVerision == 0){
                        String time = serviceTimeEntity.getService_time();
                        // A false return means the decrypt failed or gave empty text, so control
                        // falls through to the null-time report below.
                        if(deCodeTime(state, msg, time,getServiceTimeCallBack))    return;
                    } else if(SmallManager.getInstance().sgVerision == 1) {
                        if(getServiceTimeCallBack != null){
                            getServiceTimeCallBack.result(state, msg, serviceTimeEntity.getService_time());
                        }
                        return;
                    }
                }
                if(getServiceTimeCallBack != null){
                    getServiceTimeCallBack.result(state, msg,null);
                }
            }
        });
    }

    /**
     * Returns true only when it has delivered a non-empty result; Base64 or RC4 exceptions are
     * logged and give false without a callback.
     */
    private boolean deCodeTime(int state, String msg, String time, GetServiceTimeCallBack getTimeCallBack) {
        try {
            String result = RC4.decry_RC4(Base64.decode(time, Base64.DEFAULT), SmallManager.getInstance().getSecret());
            if (!TextUtils.isEmpty(result)) {
                if(getTimeCallBack != null)
                    getTimeCallBack.result(state, msg, result);
                return true;
            }
        } catch (Exception e) {
            showLog("getServiceTime decode error " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Installs the listener that callbackTimeFromComeback checks for; each offline report reaches
     * the game as state 1 with the long time value.
     */
    public void setOnOfflineListener(final ICallBack iCallBack){
        StatisticsSdk.getInstance().setOnOfflineListener(new StatisticsSdk.OnOfflineListener() {
            @Override
            public void result(long time) {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("msg","获取离线时间成功");
                    jsonObj.put("time",time);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                iCallBack.result(1, jsonObj);
            }
        });
    }

    public void setOnSelectHomeListener(final ICallBack iCallBack){
        GameHelper.getInstance().setOnSelectHomeListener(new GameHelper.OnSelectHomeListener() {
            @Override
            public void onSelect(int state) {
                if(iCallBack != null) {
                    // State 1 is reported as moving to the background and any other value as
                    // returning to the foreground; a null callback is ignored.
                    String msg = state == 1 ? "应用从前台进入后台" : "应用从后台回到前台";
                    iCallBack.result(state, setMsgToData(msg));
                }
            }
        });
    }


    /* 退出 */
    public void exit(Context activity, final ICallBack iCallBack) {
        // Only the positive button runs exit() and reports state 1 with null data; the negative
        // button just closes the dialog. If building or showing the dialog throws, the game exits
        // at once without asking.
        showLog("sdk exit");
        try {
            AlertDialog.Builder exit_builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
            exit_builder.setTitle(UIManager.getText(BR.string.system_hint));
            exit_builder.setMessage(UIManager.getText(BR.string.sure_exit_game));
            exit_builder.setPositiveButton(UIManager.getText(BR.string.exit_game), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    exit();
                    iCallBack.result(1,null);
                }
            });
            exit_builder.setNegativeButton(UIManager.getText(BR.string.continue_game), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            exit_builder.show();
        } catch (Exception e) {
            showLog("exitgame error: " + e.getMessage());
            e.printStackTrace();
            exit();
            iCallBack.result(1,null);
        }
    }

    @Override
    public void exit() {
        // Stops vibration and ends the leave timer before the superclass exit.
        showLog("exit");
        stopShake();
        StatisticsSdk.getInstance().leaveEnd();
        super.exit();
    }

    public void onCreate(final Activity activity) {

        // Lifecycle hooks like this one only forward to the channel adapter.
        ChannelAdapter.getInstance().onCreate(activity);
    }

    public void onStart(final Activity activity) {

        ChannelAdapter.getInstance().onStart(activity);
    }

    public void onRestart(final Activity activity) {

        ChannelAdapter.getInstance().onRestart(activity);
    }

    public void permissionResume(Activity activity){

        // Exceptions from PermissionManager are caught and logged, so onResume still goes on to
        // the channel adapter.
        try {
            PermissionManager.getInstance().onResume(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume(final Activity activity) {
        permissionResume(activity);
        // After init, a recorded background state is cleared only when either foreground check
        // agrees, and then both this controller's and GameHelper's return hooks run. The
        // permission resume always runs first and the channel call always runs last.
        if(smallState > 0){
            if(isBackground()) {
                if(SdkUtils.isAppOnForeground(activity) || SdkUtils.isAppOnForeground2(activity)){
                    setBackground(false);
                    backAppFromHome();
                    GameHelper.getInstance().backAppFromHome();
                }
            }
        }

        ChannelAdapter.getInstance().onResume(activity);
    }


    public void onPause(final Activity activity) {

        ChannelAdapter.getInstance().onPause(activity);
    }

    public void onStop(final Activity activity) {
        // After init, if either foreground check reports the app is not in front, the background
        // flag is set and the go-home hooks run; the channel adapter is told in every case.
        if(smallState > 0 &&(!SdkUtils.isAppOnForeground(activity) || !SdkUtils.isAppOnForeground2(activity))) {
            setBackground(true);
            goAppToHome();
            GameHelper.getInstance().goAppToHome();
        }

        ChannelAdapter.getInstance().onStop(activity);
    }


    public void onDestroy(final Activity activity) {
        // Repeats exit's cleanup of stopping vibration and ending the leave timer, then calls the
        // superclass and finally the channel adapter.
        showLog("onDestroy");
        stopShake();
        StatisticsSdk.getInstance().leaveEnd();
        super.onDestroy();

        ChannelAdapter.getInstance().onDestroy(activity);
    }

    public void onNewIntent(final Activity activity, final Intent intent) {
        ChannelAdapter.getInstance().onNewIntent(activity,intent);
    }

    public void onWindowFocusChanged(final Activity activity,boolean hasFocus) {
        ChannelAdapter.getInstance().onWindowFocusChanged(activity,hasFocus);
    }

    public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        ChannelAdapter.getInstance().onActivityResult(activity,requestCode,resultCode,data);
    }

    public void onRequestPermissionsResult(final Activity activity, int requestCode, String permissions[], int[] grantResults) {

        // PermissionManager handles the result first, then the channel adapter gets the same
        // arguments.
        PermissionManager.getInstance().onRequestPermissionsResult(activity,requestCode, permissions, grantResults);
        ChannelAdapter.getInstance().onRequestPermissionsResult(activity,requestCode, permissions, grantResults);
    }

}
