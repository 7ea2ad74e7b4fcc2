/*
 * Bridges the SDK interfaces to the SmallSdk singleton, and every method forwards its arguments to
 * the SmallSdk call of the same name. Before loading an ad, showing an ad, sharing or buying, it
 * first stores the calling activity in SmallManager through a separate setter for each operation.
 * So that activity is recorded before SmallSdk is entered. The ad calls also take the "adpos_id"
 * entry out of the map and pass it alongside the full map. Lifecycle callbacks are forwarded
 * unchanged, except onCreate, which is skipped for some activities.
 */
package com.galtetec.lrsmallsdk.sdk;

import android.app.Activity;
import android.content.Intent;

import com.galtetec.lrbasecompose.utils.ActivityUtils;
import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrsmallsdk.base.BaseSdk;
import com.galtetec.lrsmallsdk.buy.entity.PayOrderInfo;
import com.galtetec.lrsmallsdk.buy.iapi.ProductCallBack;
import com.galtetec.lrsmallsdk.small.ICallBack;
import com.galtetec.lrsmallsdk.small.ISmallSdk;
import com.galtetec.lrsmallsdk.small.OnRepairOrderListener;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.small.SmallSdk;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no fields of its own; the state it touches lives in the SmallSdk and SmallManager
 * singletons, so separate instances act alike.
 */
public class QdAdapterSdk implements ISmallSdk, ISmallSdk.AdSdk, ISmallSdk.BuySdk, ISmallSdk.ShopSdk, ISmallSdk.GameDataSdk, BaseSdk.Lifecycle {
    @Override
    public void init(Activity context, HashMap<String, Object> map, final ICallBack callBack) {
        SmallSdk.getInstance().init(context,map, callBack);
    }

    @Override
    public void onRequestRunPermission(Activity context, List<String> list, ICallBack callBack) {
        SmallSdk.getInstance().onRequestRunPermission(context, list, callBack);
    }

    @Override
    public void loadingAd(Activity context, HashMap<String, Object> map, final ICallBack callBack) {
        // The loading activity is stored with setLadContext, which is a different setter from the
        // setSadContext call in showAd.
        SmallManager.getInstance().setLadContext(context);
        // The position id is pulled out here, but the whole map, with adpos_id still in it, is
        // also passed on.
        String adpos_id=getAdposidFromMap(map);
        SmallSdk.getInstance().loadingAd(adpos_id,map,callBack);
    }

    @Override
    public void showAd(Activity context, HashMap<String, Object> map, final ICallBack callBack) {
        SmallManager.getInstance().setSadContext(context);
        String adpos_id=getAdposidFromMap(map);
        SmallSdk.getInstance().showAd(adpos_id,map,callBack);
    }

    /**
     * Reads the "adpos_id" key through HashUtils.getHashStrValue. What comes back for a missing
     * key or a non-string value is decided by that helper.
     */
    private String getAdposidFromMap(HashMap<String, Object> map){
        return HashUtils.getHashStrValue(map,"adpos_id");
    }
    @Override
    public void share(Activity context, String s, ICallBack callBack) {
        // Sharing uses its own SmallManager setter, and it runs before SmallSdk.share.
        SmallManager.getInstance().setShareContext(context);
        SmallSdk.getInstance().share(s, callBack);
    }

    @Override
    public void shake(int repair_count, String extra) {
        SmallSdk.getInstance().shake(repair_count, extra);
    }

    @Override
    public void uploadGame(HashMap<String, Object> map) {
        SmallSdk.getInstance().uploadGame(map);
    }

    @Override
    public void saveGameData(String key, ICallBack callBack) {
        SmallSdk.getInstance().saveGameData(key, callBack);
    }

    @Override
    public void getGameData(ICallBack callBack) {
        SmallSdk.getInstance().getGameData(callBack);
    }

    @Override
    public void forceUpGameData(String uid, String key, String value, ICallBack callBack) {
        SmallSdk.getInstance().forceUpGameData(uid, key, value, callBack);
    }

    @Override
    public void getSerivceGameData(String uid, String key, ICallBack callBack) {
        SmallSdk.getInstance().getSerivceGameData(uid, key, callBack);
    }


    @Override
    public void sdkNetworkState(Activity context, ICallBack callBack) {
        SmallSdk.getInstance().sdkNetworkState(context, callBack);
    }


    @Override
    public void sdkGetServiceTime(ICallBack callBack) {
        SmallSdk.getInstance().sdkGetServiceTime(callBack);
    }

    @Override
    public void setOnOfflineListener(ICallBack callBack) {
        SmallSdk.getInstance().setOnOfflineListener(callBack);
    }

    @Override
    public void openOutsideApp(Activity context, String url) {
        SmallSdk.getInstance().openOutsideApp(context, url);
    }

    @Override
    public void setOnSelectHomeListener(ICallBack callBack) {
        SmallSdk.getInstance().setOnSelectHomeListener(callBack);
    }

    /**
     * This is not an interface override, so a caller needs a QdAdapterSdk or QdSDK reference, not
     * an ISmallSdk one, to reach it.
     */
    public void easyDownload(Activity context, HashMap<String,Object> map, ICallBack callBack){
         SmallSdk.getInstance().easyDownload(context,map,callBack);
    }

    @Override
    public void getProductList(Activity context, ProductCallBack productCallBack) {
        SmallSdk.getInstance().getProductList(context,productCallBack);
    }

    @Override
    public void buy(Activity context, PayOrderInfo createOrderInfo, final ICallBack orderCallBack) {
        // Stores the paying activity through setPayContexy before the purchase starts. The same
        // activity is also passed straight to SmallSdk.buy.
        SmallManager.getInstance().setPayContexy(context);
        SmallSdk.getInstance().buy(context, createOrderInfo, orderCallBack);
    }

    @Override
    public void sendProduct(Activity context, String orderID) {
        SmallSdk.getInstance().sendProduct(context, orderID);
    }

    @Override
    public void setOnRepairListener(OnRepairOrderListener onRepairListener) {
        SmallSdk.getInstance().setOnRepairListener(onRepairListener);
    }

    @Override
    public void getSubProductInfo(List<String> productIds, ICallBack callBack) {
        SmallSdk.getInstance().getSubProductInfo(productIds,callBack);
    }

    @Override
    public void openShopping(Activity context, String url, ICallBack callBack) {
        SmallSdk.getInstance().openShopping(context, url, callBack);
    }

    @Override
    public void addMoney(Activity context, String itemName, ICallBack callBack) {
        SmallSdk.getInstance().addMoney(context, itemName, callBack);
    }

    @Override
    public void exit(Activity context, ICallBack callBack) {
        SmallSdk.getInstance().exit(context, callBack);
    }

    @Override
    public void onCreate(Activity context) {
        // When ActivityUtils.preventOpenActivity returns true, SmallSdk.onCreate is skipped for
        // this activity. The other lifecycle methods have no such check and still forward for it.
        if (ActivityUtils.preventOpenActivity(context)) return;
        SmallSdk.getInstance().onCreate(context);
    }

    @Override
    public void onStart(Activity context) {
        SmallSdk.getInstance().onStart(context);
    }

    @Override
    public void onRestart(Activity context) {
        SmallSdk.getInstance().onRestart(context);
    }

    @Override
    public void onResume(Activity context) {
        SmallSdk.getInstance().onResume(context);
    }

    @Override
    public void onPause(Activity context) {
        SmallSdk.getInstance().onPause(context);
    }

    @Override
    public void onStop(Activity context) {
        SmallSdk.getInstance().onStop(context);
    }

    @Override
    public void onDestroy(Activity context) {
        SmallSdk.getInstance().onDestroy(context);
    }

    @Override
    public void onNewIntent(Activity context, Intent intent) {
        SmallSdk.getInstance().onNewIntent(context, intent);
    }

    @Override
    public void onWindowFocusChanged(Activity context, boolean hasFocus) {
        SmallSdk.getInstance().onWindowFocusChanged(context, hasFocus);
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        SmallSdk.getInstance().onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        SmallSdk.getInstance().onRequestPermissionsResult(context, requestCode, permissions, grantResults);
    }
}
