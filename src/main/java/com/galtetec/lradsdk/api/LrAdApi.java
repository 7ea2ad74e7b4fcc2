/*
 * Static facade the app calls for ads: init builds a LogicTopon backend and keeps it in one static
 * field, and every other method fetches that field and forwards its arguments to it. Before init
 * has run the field is null, so those calls do nothing and no callback is fired. Results reach the
 * caller through the AdCallback it passes, and the two helpers build JSONObject payloads of ad
 * identifiers, with an added message for errors.
 */
package com.galtetec.lradsdk.api;

import android.app.Activity;
import android.content.Context;

import com.galtetec.lradsdk.adinterface.base.AdCallback;
import com.galtetec.lradsdk.adinterface.base.ILibAdInterface;
import com.galtetec.lradsdk.topon.LogicTopon;
import com.galtetec.lradsdk.view.AdViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LrAdApi {

    /**
     * Null until init runs; the only backend every call is forwarded to.
     */
    private static ILibAdInterface adInterface;

    public static void init(Context context) {
        // Each call builds a new backend and replaces the one before, so instance state held in
        // the old one is dropped.
        adInterface = new LogicTopon();
        adInterface.init(context);
    }

    //加载激励视频广告回调-初始化
    public static void loadRewardVideoAd(Activity activity, String placementId, String codeId, AdCallback callback) {
        ILibAdInterface adInterface = getLibAdInterface("");
        if (adInterface != null) {
            // The facade's placementId fills the backend's type slot and codeId its placementId
            // slot; the reward and interstitial calls all pass them this way.
            adInterface.loadRewardVideoAd(activity, placementId, codeId, callback);
        }
    }

    //展示激励视频广告
    public static void showRewardVideoAd(Activity activity, String placementId, String codeId, AdCallback callback) {
        ILibAdInterface adInterface = getLibAdInterface("");
        if (adInterface != null) {
            adInterface.showRewardVideoAd(activity, placementId, codeId, callback);
        }
    }

    //feeds广告
    public static void loadInfoStreamAd(Activity activity, String code_id, String placementId, int position_x, int position_y, AdCallback callback) {
        ILibAdInterface adInterface = getLibAdInterface("");
        if (adInterface != null) {
            // position_x and position_y are passed into the backend's width and height parameters.
            adInterface.loadInfoStreamAd(activity,code_id, placementId, position_x, position_y, callback);
        }
    }
    public static void showInfoStreamAd(Activity activity, String code_id, String placementId, int position_x, int position_y, AdViewGroup adViewGroup, AdCallback callback) {
        ILibAdInterface adInterface = getLibAdInterface("");
        if (adInterface != null) {
            adInterface.showInfoStreamAd(activity,code_id, placementId, position_x, position_y, adViewGroup, callback);
        }
    }

    /**
     * Callers pass the size first and the place after it (w, h, x, y, as initStreamView takes
     * them): the ad goes into the activity's own "ad_content" container there.
     */
    public static void showInfoStreamAd(Activity activity, String code_id, String placementId, int position_x, int position_y, int width, int height, AdCallback callback) {
        ILibAdInterface adInterface = getLibAdInterface("");
        if (adInterface != null) {
            // The four ints go to initStreamView in the order they arrived, x, y, width, height;
            // then only position_x and position_y are forwarded, in the backend's width and height
            // slots, along with the built view.
            AdViewGroup adViewGroup = AdViewGroup.initStreamView(activity, position_x, position_y, width, height);
            adInterface.showInfoStreamAd(activity,code_id, placementId, position_x, position_y, adViewGroup, callback);
        }
    }
    public static void closeInfoStreamAd(Activity activity) {
        ILibAdInterface adInterface = getLibAdInterface("");
        if (adInterface != null) {
            adInterface.closeInfoStreamAd(activity);
        }
    }

    //插屏广告-初始化
    public static void loadInterstitialAd(Activity activity, String placementId, String codeId, AdCallback callback) {
        ILibAdInterface adInterface = getLibAdInterface("");
        if (adInterface != null) {
            adInterface.loadInterstitialAd(activity, placementId, codeId, callback);
        }
    }

    //插屏广告-展示
    public static void showInterstitialAd(Activity activity, String placementId, String codeId, AdCallback callback) {
        ILibAdInterface adInterface = getLibAdInterface("");
        if (adInterface != null) {
            adInterface.showInterstitialAd(activity, placementId, codeId, callback);
        }
    }

    //ads-其他
    public static void onResume(Activity activity) {
        ILibAdInterface adInterface = getLibAdInterface("");
        if (adInterface != null) {
            adInterface.onResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        ILibAdInterface adInterface = getLibAdInterface("");
        if (adInterface != null) {
            adInterface.onPause(activity);
        }
    }

    public static void onDestroy(Activity activity) {
        ILibAdInterface adInterface = getLibAdInterface("");
        if (adInterface != null) {
            // Forwards to the backend's onDestory, spelled as the interface names it.
            adInterface.onDestory(activity);
        }
    }

    /**
     * Ignores its argument and returns the one stored backend, or null before init; each public
     * method checks for that null.
     */
    private static ILibAdInterface getLibAdInterface(String placementId) {
        return adInterface;
    }

    /**
     * Keys are renamed on the way in: order_id is stored as type, print as platform and
     * order_price as extra, so print 2 yields "platform": 2 in the result.
     */
    public static JSONObject makeResultJsonObj(String placementId, String codeId, String unitId, String order_id, int print, String order_price) {
        Map<String, Object> crash_map = new HashMap<>();
        crash_map.put("code_id", codeId);
        crash_map.put("placement_id", placementId);
        crash_map.put("unit_id", unitId);
        crash_map.put("type", order_id);
        crash_map.put("platform", print);
        crash_map.put("extra", order_price);
        return new JSONObject(crash_map);
    }

    /**
     * Builds the same keys as makeResultJsonObj and adds msg for the error text.
     */
    public static JSONObject makeErrorJsonObj(String placementId, String codeId, String unitId, String order_id, int print, String order_price, String msg) {
        Map<String, Object> crash_map = new HashMap<>();
        crash_map.put("code_id", codeId);
        crash_map.put("placement_id", placementId);
        crash_map.put("unit_id", unitId);
        crash_map.put("type", order_id);
        crash_map.put("platform", print);
        crash_map.put("extra", order_price);
        crash_map.put("msg", msg);
        return new JSONObject(crash_map);
    }

}
