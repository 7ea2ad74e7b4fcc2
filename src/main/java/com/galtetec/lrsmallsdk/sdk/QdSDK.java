/*
 * Process-wide entry point for the SDK: a lazily created singleton that logs each call and hands
 * it to a single lazily created QdAdapterSdk, which forwards it to SmallSdk. Every interface
 * method takes the same three steps: a verbose log, check() to make sure the adapter exists, and
 * then the delegate call. So the adapter exists whichever method is called first.
 * applicationCreate stands apart from the interfaces: it registers the application context with
 * SdkManager and loads a Base64 config asset into Constant.FILENAME_BASE.
 */
package com.galtetec.lrsmallsdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.galtetec.lrbasecompose.utils.AssetUtils;
import com.galtetec.lrsmallsdk.base.BaseSdk;
import com.galtetec.lrsmallsdk.buy.entity.PayOrderInfo;
import com.galtetec.lrsmallsdk.buy.iapi.ProductCallBack;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.small.ICallBack;
import com.galtetec.lrsmallsdk.small.ISmallSdk;
import com.galtetec.lrsmallsdk.small.OnRepairOrderListener;
import com.galtetec.lrsmallsdk.small.SdkManager;

import java.util.HashMap;
import java.util.List;

public class QdSDK implements ISmallSdk, ISmallSdk.AdSdk, ISmallSdk.BuySdk, ISmallSdk.ShopSdk, ISmallSdk.GameDataSdk, BaseSdk.Lifecycle {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile QdSDK qdSDK;

    /**
     * The outer null check avoids taking the class lock once the instance exists. The inner check,
     * inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static QdSDK getInstance() {
        if (qdSDK == null) {
            synchronized (QdSDK.class) {
                if (qdSDK == null) {
                    qdSDK = new QdSDK();
                }
            }
        }
        return qdSDK;
    }

    /**
     * Logs at verbose level under the tag "DEBUG", so filtering the log by that tag lists every
     * SDK entry call in order.
     */
    private void showLog(String info) {
        Log.v("DEBUG", info);
    }

    /**
     * Created on first use by check() and then reused for the singleton's lifetime. Every public
     * method goes through it.
     */
    private QdAdapterSdk qdAdapterSdk;

    /**
     * Any entry point may be the first call, so each method runs this before it touches
     * qdAdapterSdk.
     */
    private void check() {
        if (qdAdapterSdk == null) {
            qdAdapterSdk = new QdAdapterSdk();
        }
    }

    public void applicationCreate(Context applicationContext) {
        showLog("[Qd_Application] small application onCreate");
        // Registers the application context with SdkManager before the config asset is read.
        SdkManager.AppCreate(applicationContext);

        // Reads the asset config/config as text and Base64-decodes it with the DEFAULT flags. It
        // then builds a String from the bytes with the platform default charset and stores it in
        // the static Constant.FILENAME_BASE. Malformed Base64 makes Base64.decode throw
        // IllegalArgumentException, which ends applicationCreate.
        Constant.FILENAME_BASE = new String(Base64.decode(AssetUtils.getAssetContent(applicationContext, "config/config"), Base64.DEFAULT));
    }

    @Override
    public void init(Activity context, HashMap<String, Object> map, final ICallBack callBack) {
        showLog("[QdSDK] init");
        check();
        qdAdapterSdk.init(context, map, callBack);
    }

    @Override
    public void onRequestRunPermission(Activity context, List<String> list, ICallBack callBack) {
        showLog("[QdSDK] onRequestRunPermission");
        check();
        qdAdapterSdk.onRequestRunPermission(context, list, callBack);
    }

    @Override
    public void loadingAd(Activity context, HashMap<String, Object> map, final ICallBack callBack) {
        showLog("[QdSDK] loadingAd");
        check();
        // Storing the activity for ads happens inside the adapter, not here, so this class passes
        // the activity and map through untouched.
        qdAdapterSdk.loadingAd(context, map, callBack);

    }

    @Override
    public void showAd(Activity context, HashMap<String, Object> map, final ICallBack callBack) {
        showLog("[QdSDK] showAd");
        check();
        qdAdapterSdk.showAd(context, map, callBack);

    }

    @Override
    public void share(Activity context, String s, ICallBack callBack) {
        showLog("[QdSDK] share");
        check();
        qdAdapterSdk.share(context, s, callBack);
    }

    @Override
    public void shake(int repair_count, String extra) {
        showLog("[QdSDK] shake");
        check();
        qdAdapterSdk.shake(repair_count, extra);
    }

    @Override
    public void uploadGame(HashMap<String, Object> map) {
        showLog("[QdSDK] uploadGame");
        check();
        qdAdapterSdk.uploadGame(map);
    }

    @Override
    public void saveGameData(String key, ICallBack callBack) {
        showLog("[QdSDK] saveGameData");
        check();
        qdAdapterSdk.saveGameData(key, callBack);
    }

    @Override
    public void getGameData(ICallBack callBack) {
        showLog("[QdSDK] getGameData");
        check();
        qdAdapterSdk.getGameData(callBack);
    }

    @Override
    public void forceUpGameData(String uid, String key, String value, ICallBack callBack) {
        showLog("[QdSDK] forceUpGameData");
        check();
        qdAdapterSdk.forceUpGameData(uid, key, value, callBack);
    }

    @Override
    public void getSerivceGameData(String uid, String key, ICallBack callBack) {
        showLog("[QdSDK] getSerivceGameData");
        check();
        qdAdapterSdk.getSerivceGameData(uid, key, callBack);
    }

    @Override
    public void sdkNetworkState(Activity context, ICallBack callBack) {
        showLog("[QdSDK] sdkNetworkState");
        check();
        qdAdapterSdk.sdkNetworkState(context, callBack);
    }

    @Override
    public void sdkGetServiceTime(ICallBack callBack) {
        showLog("[QdSDK] sdkGetServiceTime");
        check();
        qdAdapterSdk.sdkGetServiceTime(callBack);
    }

    @Override
    public void setOnOfflineListener(ICallBack callBack) {
        showLog("[QdSDK] setOnOfflineListener");
        check();
        qdAdapterSdk.setOnOfflineListener(callBack);
    }

    @Override
    public void openOutsideApp(Activity context, String url) {
        showLog("[QdSDK] openOutsideApp");
        check();
        qdAdapterSdk.openOutsideApp(context, url);
    }

    @Override
    public void setOnSelectHomeListener(ICallBack callBack) {
        showLog("[QdSDK] setOnSelectHomeListener");
        check();
        qdAdapterSdk.setOnSelectHomeListener(callBack);
    }

    /**
     * Not part of the implemented interfaces, so it can only be reached through a QdSDK reference.
     * It still logs and runs check() like the overrides do.
     */
    public void easyDownload(Activity context, HashMap<String, Object> map, ICallBack callBack) {
        showLog("[QdSDK] easyDownload");
        check();
        qdAdapterSdk.easyDownload(context, map, callBack);
    }

    @Override
    public void getProductList(Activity context, ProductCallBack productCallBack) {
        showLog("[QdSDK] getProductList");
        check();
        qdAdapterSdk.getProductList(context, productCallBack);
    }

    @Override
    public void buy(Activity context, PayOrderInfo createOrderInfo, final ICallBack orderCallBack) {
        showLog("[QdSDK] buy");
        check();
        qdAdapterSdk.buy(context, createOrderInfo, orderCallBack);
    }

    @Override
    public void sendProduct(Activity context, String orderID) {
        showLog("[QdSDK] sendProduct");
        check();
        qdAdapterSdk.sendProduct(context, orderID);
    }

    @Override
    public void setOnRepairListener(OnRepairOrderListener onRepairListener) {
        showLog("[QdSDK] setOnRepairListener");
        check();
        qdAdapterSdk.setOnRepairListener(onRepairListener);
    }

    @Override
    public void getSubProductInfo(List<String> productIds, ICallBack callBack) {
        showLog("[QdSDK] getSubProductInfo");
        check();
        qdAdapterSdk.getSubProductInfo(productIds, callBack);
    }

    @Override
    public void openShopping(Activity context, String url, ICallBack callBack) {
        showLog("[QdSDK] openShopping");
        check();
        qdAdapterSdk.openShopping(context, url, callBack);
    }

    @Override
    public void addMoney(Activity context, String itemName, ICallBack callBack) {
        showLog("[QdSDK] addMoney");
        check();
        qdAdapterSdk.addMoney(context, itemName, callBack);
    }

    @Override
    public void exit(Activity context, ICallBack callBack) {
        showLog("[QdSDK] exit");
        check();
        qdAdapterSdk.exit(context, callBack);
    }

    @Override
    public void onCreate(Activity context) {
        showLog("[QdSDK] onCreate");
        check();
        // The adapter may skip SmallSdk.onCreate for activities that
        // ActivityUtils.preventOpenActivity flags, although the log line above is still written.
        qdAdapterSdk.onCreate(context);
    }

    @Override
    public void onStart(Activity context) {
        showLog("[QdSDK] onStart");
        check();
        qdAdapterSdk.onStart(context);
    }

    @Override
    public void onRestart(Activity context) {
        showLog("[QdSDK] onRestart");
        check();
        qdAdapterSdk.onRestart(context);
    }

    @Override
    public void onResume(Activity context) {
        showLog("[QdSDK] onResume");
        check();
        qdAdapterSdk.onResume(context);
    }

    @Override
    public void onPause(Activity context) {
        showLog("[QdSDK] onPause");
        check();
        qdAdapterSdk.onPause(context);
    }

    @Override
    public void onStop(Activity context) {
        showLog("[QdSDK] onStop");
        check();
        qdAdapterSdk.onStop(context);
    }

    @Override
    public void onDestroy(Activity context) {
        showLog("[QdSDK] onDestroy");
        check();
        qdAdapterSdk.onDestroy(context);
    }

    @Override
    public void onNewIntent(Activity context, Intent intent) {
        showLog("[QdSDK] onNewIntent");
        check();
        qdAdapterSdk.onNewIntent(context, intent);
    }

    @Override
    public void onWindowFocusChanged(Activity context, boolean hasFocus) {
        showLog("[QdSDK] onWindowFocusChanged");
        check();
        qdAdapterSdk.onWindowFocusChanged(context, hasFocus);
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        showLog("[QdSDK] onActivityResult");
        check();
        qdAdapterSdk.onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        showLog("[QdSDK] onRequestPermissionsResult");
        check();
        qdAdapterSdk.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
    }
}
