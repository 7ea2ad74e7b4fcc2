/*
 * Declares the SDK's public operations on top of BaseSdk: uploading game info, offline,
 * network-state and home-selection listeners, opening an outside app, shaking, fetching service
 * time and sharing. Buying, ads, the shop and game-data storage are grouped in nested interfaces.
 * Nested interfaces are separate types, so a class implementing ISmallSdk does not have to
 * implement BuySdk, AdSdk, ShopSdk or GameDataSdk. Most results come back through ICallBack.
 * getProductList uses ProductCallBack instead, and uploadGame, openOutsideApp, shake and
 * sendProduct take no callback at all.
 */
package com.galtetec.lrsmallsdk.small;

import android.app.Activity;

import com.galtetec.lrsmallsdk.base.BaseSdk;
import com.galtetec.lrsmallsdk.buy.entity.PayOrderInfo;
import com.galtetec.lrsmallsdk.buy.iapi.ProductCallBack;

import java.util.HashMap;
import java.util.List;

public interface ISmallSdk extends BaseSdk {

    public interface BuySdk {
        void buy(Activity activity, PayOrderInfo orderInfo, ICallBack iCallBack);

        void getProductList(Activity activity, ProductCallBack iCallBack);

        void getSubProductInfo(List<String> productIds, ICallBack iCallBack);

        void setOnRepairListener(OnRepairOrderListener listener);

        /**
         * Takes no callback, so this call reports no result to its caller.
         */
        void sendProduct(Activity activity, String orderId);
    }

    public interface AdSdk {
        void loadingAd(Activity mActivity, HashMap<String, Object> adMap, ICallBack callBack);
        void showAd(Activity mActivity, HashMap<String, Object> adMap, ICallBack callBack);
    }

    public interface ShopSdk {
        void openShopping(Activity activity,String indexAddon, ICallBack iCallBack);

        void addMoney(Activity activity, String moneyStr, ICallBack iCallBack);
    }

    public interface GameDataSdk {
        void getSerivceGameData(String sign, String saveKey, ICallBack iCallBack);

        void getGameData(ICallBack iCallBack);

        void saveGameData(String serializeStr, ICallBack iCallBack);

        /**
         * Unlike saveGameData, this call also passes a key and a new sign along with the
         * serialized data.
         */
        void forceUpGameData(String serializeStr, String key, String newSign, ICallBack iCallBack);
    }

    void uploadGame(HashMap<String, Object> info);

    void setOnOfflineListener(ICallBack iCallBack);

    void sdkNetworkState(Activity activity,ICallBack iCallBack);

    void setOnSelectHomeListener(ICallBack iCallBack);

    void openOutsideApp(Activity context, String url);

    void shake(int time, String content);

    void sdkGetServiceTime(ICallBack iCallBack);

    /**
     * 分享
     * */
    void share(Activity context, String url, ICallBack iCallBack);
}
