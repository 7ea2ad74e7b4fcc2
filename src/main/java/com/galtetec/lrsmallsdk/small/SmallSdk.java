/*
 * Lazily created singleton entry point that game code calls for init, ads, sharing, saves,
 * purchases, downloads and Activity lifecycle events, forwarding almost all work to one
 * SmallController built in the private constructor. Most feature methods first check allSdkSwitch,
 * which init refreshes from SdkUtils.getAllSwitch. When the switch is off they reply through
 * ICallBack.result with code 0 and a JSON message built by setMsgToData from localized text. Many
 * forwarders call sdkInit with the application context held by SmallManager, so init should run
 * first to store a context there. Lifecycle methods forward without any switch check.
 */
package com.galtetec.lrsmallsdk.small;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.buy.entity.PayOrderInfo;
import com.galtetec.lrsmallsdk.buy.iapi.ProductCallBack;
import com.galtetec.lrsmallsdk.utils.CpDownloadHelper;
import com.galtetec.lrsmallsdk.utils.SdkUtils;
import com.galtetec.lrsmallsdk.utils.UIManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 马甲包入口
 */
public class SmallSdk{
    /**
     * Receives every forwarded call; assigned once in the constructor and not reassigned anywhere
     * in this class.
     */
    private SmallController mSmallController;
    /**
     * Volatile so that, with the double-checked locking in getInstance, another thread never sees
     * a partly built instance.
     */
    private static volatile SmallSdk smallSdk = null;
    /**
     * Starts true, so calls made before init are not blocked by it; init overwrites it from
     * SdkUtils.getAllSwitch and every gated method reads it afterwards.
     */
    private boolean allSdkSwitch = true;

    private SmallSdk(){
        if(mSmallController == null){
            mSmallController = new SmallController();
        }
        // Runs once per process, because the private constructor only runs when getInstance first
        // creates the singleton.
        mSmallController.initSdkType();
    }

    public static SmallSdk getInstance(){
        // The first check skips locking once the instance exists. The second check inside the lock
        // stops two threads that both saw null from each building a controller.
        if(smallSdk == null){
            synchronized(SmallSdk.class){
                if(smallSdk == null){
                    smallSdk = new SmallSdk();
                }
            }
        }
        return smallSdk;
    }

    /**
     * 马甲包初始化接口
     * @param activity
     * @param params_map
     * @param back
     */
    public void init(Activity activity, HashMap<String,Object> params_map, ICallBack back){
        SmallLog.show("SmallSdk","sdk init");
        // Stored before the callback check, so even init(activity, map, null) records the activity
        // in SmallManager.
        SmallManager.getInstance().setContext(activity);

        // With no callback, init stops here. The controller is not initialized, params are not
        // stored and the switch keeps its previous value.
        if(back == null){
            return;
        }

        if(mSmallController != null){
            // Order matters: the controller is initialized with the activity, the game params are
            // stored, then the switch is read, and appId is checked only after the params are in
            // SmallManager.
            mSmallController.sdkInit(activity);
            SmallManager.getInstance().setGameParams(params_map);
            // Refreshes the flag that later gated calls such as showAd, share and buy read; false
            // makes init itself fail at once.
            allSdkSwitch = SdkUtils.getAllSwitch();
            if(!allSdkSwitch){
                SmallLog.show("SmallSdk","close all function");
                // Code 0 is the failure reply; setMsgToData wraps the localized text as JSON data
                // for the callback.
                back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
                return;
            }

            // TextUtils.isEmpty rejects both null and an empty appId, so either one ends init with
            // the appid-null message.
            if(TextUtils.isEmpty(SmallManager.getInstance().getAppId())){
                SmallLog.show("SmallSdk","init error, appId is null");
                back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_appid_null)));
                return;
            }

            // Only reached when the switch is on and appId is present; initData gets the callback
            // and reports the final init result itself.
            mSmallController.initData(back);
        }else{
            // Builds the failure payload by hand under a "msg" key instead of going through the
            // controller.
            JSONObject data = new JSONObject();
            try {
                data.put("msg","初始化失败，未知错误");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            back.result(0,data);
        }
    }

    /**
     * 马甲包权限申请接口
     * @param activity
     * @param permissions
     * @param back
     */
    public void onRequestRunPermission(Activity activity,List<String>permissions, ICallBack back){
        SmallLog.show("SmallSdk","sdk onRequestRunPermission");
        if(mSmallController != null){
            // No switch check here, so permissions can still be requested when all functions are
            // closed; the controller is initialized with this activity first.
            mSmallController.sdkInit(activity);
            mSmallController.onRequestRunPermission(activity,permissions,back);
        }
    }

    /**
     * 广告加载
     * @param adpos_id
     * @param params_map
     * @param back
     */
    public void loadingAd(String adpos_id, HashMap<String,Object> params_map,ICallBack back){
        SmallLog.show("SmallSdk","sdk loading Ad");
        // Checks run in a fixed order: switch first, then ad position. For example, a closed
        // switch with an empty id replies with the prohibit text, not the ad-id message.
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","show AD error, do not open switch");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }

        // Null and "" are both rejected, and the controller is never reached for them.
        if(TextUtils.isEmpty(adpos_id)){
            SmallLog.show("SmallSdk","loading AD error, adpos_id is null");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_adid_cannot_null)));
            return;
        }

        if(mSmallController != null){
            mSmallController.loadingAd(adpos_id,params_map,back);
        }else{
            SmallLog.show("SmallSdk","controller is null");
            back.result(0,mSmallController.setMsgToData("未知错误，请稍后重试"));
        }
    }

    /**
     * 广告展示
     * @param adpos_id
     * @param params_map
     * @param back
     */
    public void showAd(String adpos_id, HashMap<String,Object> params_map,ICallBack back){
        SmallLog.show("SmallSdk","sdk show Ad");
        // Same gating order as loadingAd: switch, then non-empty ad position, then forward.
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","show AD error, do not open switch");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }

        if(TextUtils.isEmpty(adpos_id)){
            SmallLog.show("SmallSdk","show AD error, adpos_id is null");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_adid_cannot_null)));
            return;
        }

        if(mSmallController != null){
            mSmallController.showAd(adpos_id,params_map,back);
        }
    }

    /**
     * 分享接口
     * @param content 分享内容
     * @param back
     */
    public synchronized void share(String content, ICallBack back){
        SmallLog.show("SmallSdk","sdk share");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }

        if(mSmallController != null){
            mSmallController.share(content,back);
        }
    }

    /**
     * 退出接口
     * @param activity
     * @param back
     */
    public void exit(Activity activity, ICallBack back){
        SmallLog.show("SmallSdk","sdk exit");
        // Not gated by the switch, so exit is forwarded even when all functions are closed.
        if(mSmallController != null){
            mSmallController.exit(activity,back);
        }
    }

    /**
     * 马甲包震动接口，提供可选
     * @param time 震动时间
     * @param vibrator_percent 马达强度
     */
    public void shake(int time,String vibrator_percent){
        SmallLog.show("SmallSdk","sdk shake");
        // No callback exists for shake, so a closed switch makes it return silently.
        if(!allSdkSwitch){
            return;
        }

        if(mSmallController != null){
            // Uses the application context from SmallManager rather than an activity, so it
            // depends on init having stored a context.
            mSmallController.sdkInit(SmallManager.getInstance().getApplicationContext());
            mSmallController.shake(time,vibrator_percent);
        }
    }


    /**
     * 获取网络状态接口
     * @param activity
     * @param back
     */
    public void sdkNetworkState(Activity activity, ICallBack back){
        SmallLog.show("SmallSdk","sdk get network state");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }
        if(mSmallController != null){
            // The activity is passed through to the controller, which answers through back.
            mSmallController.sdkNetworkState(activity,back);
        }
    }

    /**
     * 获取服务器时间接口
     * @param back
     */
    public void sdkGetServiceTime(ICallBack back){
        SmallLog.show("SmallSdk","sdk get service time");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }
        if(mSmallController != null){
            // Gated like the other data calls; the controller reports the time through back.
            mSmallController.getServiceTime(back);
        }
    }

    /**
     * sdk 断线监听回调
     * @param back
     */
    public void setOnOfflineListener(ICallBack back){
        SmallLog.show("SmallSdk","sdk get setOnOfflineListener time");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }
        if(mSmallController != null){
            // Initialized with the application context before the listener is registered; the
            // callback is kept by the controller for later offline events.
            mSmallController.sdkInit(SmallManager.getInstance().getApplicationContext());
            mSmallController.setOnOfflineListener(back);
        }
    }

    /**
     * sdk home按钮点击监听
     * @param back
     */
    public void setOnSelectHomeListener(ICallBack back){
        SmallLog.show("SmallSdk","sdk setOnSelectHomeListener");
        // No switch check, so the home listener is registered even when all functions are closed.
        if(mSmallController != null){
            mSmallController.sdkInit(SmallManager.getInstance().getApplicationContext());
            mSmallController.setOnSelectHomeListener(back);
        }
    }

    /**
     * 上传游戏角色数据
     * @param params_map
     */
    public void uploadGame(HashMap<String,Object> params_map){
        SmallLog.show("SmallSdk","sdk uploadGame");
        // Only the log is skipped for a null map; the null map is still passed on to the
        // controller.
        if(params_map != null){
            SmallLog.show("SmallSdk","sdk uploadGame "+params_map.toString());
        }
        if(mSmallController != null){
            mSmallController.sdkInit(SmallManager.getInstance().getApplicationContext());
            mSmallController.uploadGame(params_map);
        }
    }

    /**
     * 打开浏览器
     * @param activity
     * @param url
     */
    public void openOutsideApp(Activity activity,String url){
        // Any exception from Uri.parse or startActivity is caught and printed, so a bad URL or no
        // app to open it never reaches the caller. For example, a null url fails in Uri.parse and
        // no browser is started.
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 调用sdk进行一键下载
     * @param activity
     * @param params_map
     * @param back
     */
    public void easyDownload(Activity activity, HashMap<String,Object> params_map, ICallBack back){
        SmallLog.show("SmallSdk","sdk easyDownload");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }

        if(mSmallController != null){
            mSmallController.sdkInit(SmallManager.getInstance().getApplicationContext());
            // Only sdkInit goes through the controller here; the download itself is handled by the
            // CpDownloadHelper singleton with the caller's activity and callback.
            CpDownloadHelper.getInstance().easyDownload(activity,params_map,back);
        }
    }

    /**
     * 保存游戏数据
     * @param gamedata
     * @param back
     */
    public void saveGameData(String gamedata,ICallBack back){
        SmallLog.show("SmallSdk","sdk saveGameData");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }

        if(mSmallController != null){
            // The string is passed to the controller unchanged, and the result arrives through
            // back.
            mSmallController.sdkInit(SmallManager.getInstance().getApplicationContext());
            mSmallController.saveGameData(gamedata,back);
        }
    }

    /**
     * 获取游戏数据
     * @param back
     */
    public void getGameData(ICallBack back){
        SmallLog.show("SmallSdk","sdk getGameData");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }

        if(mSmallController != null){
            mSmallController.sdkInit(SmallManager.getInstance().getApplicationContext());
            mSmallController.getGameData(back);
        }
    }

    /**
     * 重要数据上传服务器
     */
    public void forceUpGameData(String user_id,String game_zone,String game_uid,ICallBack back){
        SmallLog.show("SmallSdk","sdk forceUpGameData");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }

        if(mSmallController != null){
            // The three identifiers are forwarded as given, with no empty-value checks at this
            // level.
            mSmallController.sdkInit(SmallManager.getInstance().getApplicationContext());
            mSmallController.forceUpGameData(user_id,game_zone,game_uid,back);
        }
    }

    /**
     * 获取游戏保存服务端数据
     * @param user_id
     * @param game_uid
     * @param back
     */
    public void getSerivceGameData(String user_id,String game_uid,ICallBack back){
        SmallLog.show("SmallSdk","sdk getSerivceGameData");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            back.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }

        if(mSmallController != null){
            // Gated and initialized the same way as getGameData, but the controller is also given
            // the user and game ids.
            mSmallController.sdkInit(SmallManager.getInstance().getApplicationContext());
            mSmallController.getSerivceGameData(user_id,game_uid,back);
        }
    }


    /**
     * 获取商品配置表
     * @param activity
     * @param callBack
     */
    public void getProductList(Activity activity, ProductCallBack callBack){
        SmallLog.show("SmallSdk","sdk getProductList start");

    }

    /**
     * 购物
     * @param activity
     * @param payOrderInfo
     * @param callBack
     */
    public void buy(Activity activity, PayOrderInfo payOrderInfo, ICallBack callBack){
        SmallLog.show("SmallSdk","sdk buy start");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            // The parameter is named callBack here, but the failure reply is the same code 0 with
            // the prohibit message.
            callBack.result(0,mSmallController.setMsgToData(UIManager.getText(BR.string.tips_prohibit_all)));
            return;
        }

        if(mSmallController != null){
            mSmallController.buy(activity,payOrderInfo,callBack);
        }
    }

    /**
     * 发放商品
     * @param activity
     * @param productId
     */
    public void sendProduct(Activity activity, String productId){
        SmallLog.show("SmallSdk","sdk sendProduct start");
        // sendProduct takes no callback, so a closed switch only logs and the product is not
        // forwarded.
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            return;
        }

        if(mSmallController != null){
            mSmallController.sendProduct(activity,productId);
        }
    }

    public void setOnRepairListener(OnRepairOrderListener listener){
        SmallLog.show("SmallSdk","sdk sendProduct start");
        // Like sendProduct, a closed switch means the listener is never handed to the controller
        // and the caller gets no reply.
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            return;
        }

        if(mSmallController != null){
            mSmallController.setOnRepairListener(listener);
        }
    }

    /**
     * 获取订阅商品配置表
     * @param productIds
     * @param callBack
     */
    public void getSubProductInfo(List<String> productIds, ICallBack callBack){
        SmallLog.show("SmallSdk","sdk getSubProductInfo start");
    }

    /**
     * 调起商城
     * @param activity
     * @param productId
     * @param callBack
     */
    public void openShopping(Activity activity, String productId, ICallBack callBack){
        SmallLog.show("SmallSdk","sdk openShopping start");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            // Unlike the other gated methods, openShopping replies with null data rather than a
            // message object when the switch is off.
            callBack.result(0,null);
            return;
        }

        if(mSmallController != null){
            mSmallController.openShopping(activity,productId,callBack);
        }
    }

    /**
     * 充值游戏内货币
     * @param activity
     * @param money
     * @param callBack
     */
    public void addMoney(Activity activity, String money, ICallBack callBack){
        SmallLog.show("SmallSdk","sdk addMoney start");
        if(!allSdkSwitch){
            SmallLog.show("SmallSdk","close all function");
            // Same null-data reply as openShopping when the switch is off.
            callBack.result(0,null);
            return;
        }

        if(mSmallController != null){
            mSmallController.addMoney(activity,money,callBack);
        }
    }

    /**
     * 马甲包生命周期接口
     * @param activity
     */
    public void onCreate(Activity activity){
        SmallLog.show("SmallSdk","onCreate");
        // The lifecycle forwarders from here on neither check the switch nor call sdkInit, so the
        // controller sees every host Activity event the game passes in.
        if(mSmallController != null){
            mSmallController.onCreate(activity);
        }
    }

    public void onStart(Activity activity){
        SmallLog.show("SmallSdk","onStart");
        if(mSmallController != null){
            mSmallController.onStart(activity);
        }
    }

    public void onRestart(Activity activity){
        SmallLog.show("SmallSdk","onRestart");
        if(mSmallController != null){
            mSmallController.onRestart(activity);
        }
    }

    public void onResume(Activity activity){
        SmallLog.show("SmallSdk","onResume");
        if(mSmallController != null){
            mSmallController.onResume(activity);
        }
    }

    public void onPause(Activity activity){
        SmallLog.show("SmallSdk","onPause");
        if(mSmallController != null){
            mSmallController.onPause(activity);
        }
    }

    public void onStop(Activity activity){
        SmallLog.show("SmallSdk","onStop");
        if(mSmallController != null){
            mSmallController.onStop(activity);
        }
    }

    public void onDestroy(Activity activity){
        SmallLog.show("SmallSdk","onDestroy");
        if(mSmallController != null){
            mSmallController.onDestroy(activity);
        }
    }

    public void onNewIntent(Activity activity,Intent intent){
        SmallLog.show("SmallSdk","onNewIntent");
        if(mSmallController != null){
            // The new intent is passed to the controller together with the activity it was
            // delivered to.
            mSmallController.onNewIntent(activity,intent);
        }
    }

    public void onWindowFocusChanged(Activity activity,boolean hasFocus){
        SmallLog.show("SmallSdk","onWindowFocusChanged");
        if(mSmallController != null){
            // Forwards the focus change unchanged together with the activity it belongs to.
            mSmallController.onWindowFocusChanged(activity,hasFocus);
        }
    }

    public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data){
        SmallLog.show("SmallSdk","onActivityResult");
        if(mSmallController != null){
            // requestCode, resultCode and data are passed through unchanged so the controller can
            // match its own requests.
            mSmallController.onActivityResult(activity,requestCode,resultCode,data);
        }
    }

    public void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults){
        SmallLog.show("SmallSdk","onRequestPermissionsResult");
        if(mSmallController != null){
            // Returns the permission results to the controller; requests started through
            // onRequestRunPermission are answered this way.
            mSmallController.onRequestPermissionsResult(activity,requestCode,permissions,grantResults);
        }
    }
}
