/*
 * Adapts the AnyThink (ATSDK) ad SDK to ILibAdInterface by loading, caching and showing reward
 * video, interstitial and native ads, and turning their listener events into AdCallback calls that
 * carry an integer code and a JSON object built by LrAdApi. Loaded reward and interstitial ads are
 * each held in a single field, and loaded native ads sit in a map keyed by codeId. Each show
 * method uses the cached ad when one is present; otherwise it calls its own load method and shows
 * the ad from inside that load callback. The reward and interstitial show listeners load a fresh
 * ad when the shown one closes, so a later show can find one ready.
 */
package com.galtetec.lradsdk.topon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.galtetec.lradsdk.adinterface.base.AdCallback;
import com.galtetec.lradsdk.adinterface.base.ILibAdInterface;
import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lradsdk.view.AdViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LogicTopon implements ILibAdInterface {
    private static final String TAG = "LogicTopon";
    /**
     * Holds the most recent native request. Each load overwrites it, so it does not point at
     * earlier requests that are still in flight.
     */
    private ATNative atNative;
    /**
     * Holds the last interstitial that reported loaded, set by either load or show listeners. It
     * is one slot for all codeIds, so a show uses it whatever codeId is passed, and nothing in
     * this class resets it to null.
     */
    private ATInterstitial mInterstitialAd;
    /**
     * Holds the last reward ad that reported loaded, in one slot for all codeIds. The show
     * listener clears it when a shown ad closes.
     */
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Maps codeId to its loaded native ad. A second load for the same codeId replaces the entry,
     * and an impression removes it.
     */
    private final Map<String,NativeAd> nativeAdMap = new HashMap<>();

    /**
     * These local-extra keys carry the requested image width and height into a native request.
     */
    private static final String NATIVE_AD_IMAGE_WIDTH = "tt_image_width";
    private static final String NATIVE_AD_IMAGE_HEIGHT = "tt_image_height";

    /**
     * Turns on SDK network logging and the integration check, then initializes with the app id and
     * key that LrSdkInfo.getMetaData returns for LR_TOPON_APPID and LR_TOPON_APPKEY.
     */
    @Override
    public void init(Context mContext) {
        //For debug
        ATSDK.setNetworkLogDebug(true);

        ATSDK.integrationChecking(mContext.getApplicationContext());

        ATSDK.init(mContext, LrSdkInfo.getMetaData(mContext,"LR_TOPON_APPID"), LrSdkInfo.getMetaData(mContext,"LR_TOPON_APPKEY"));
    }

    /**
     * These lifecycle hooks do nothing here.
     */
    @Override
    public void onResume(Activity mContext) {

    }

    @Override
    public void onPause(Activity mContext) {

    }

    @Override
    public void onDestory(Activity mContext) {

    }

    /**
     * Creates a new reward ad for codeId and loads it. The ad is stored in mRewardVideoAd only
     * after a successful load, so a failed load leaves any earlier cached ad in place. It sends
     * 200 on load, -1 on load or play failure, 205 on play start, 206 on play end, 201 on close,
     * 202 on click and 204 on reward. The later codes come through this listener only until a show
     * swaps in its own.
     */
    @Override
    public void loadRewardVideoAd(final Activity mContext , final String codeId, final String extra, final AdCallback iCallBack) {
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(mContext, codeId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                mRewardVideoAd = rewardVideoAd;
                iCallBack.callback(200,LrAdApi.makeResultJsonObj(codeId,"","","RewardedVideo",0,extra));
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                // A load failure carries no ATAdInfo, so the placement and source ids are empty
                // strings and the firm id is 0.
                iCallBack.callback(-1,LrAdApi.makeErrorJsonObj(codeId,"","","RewardedVideo",0,extra,errorCode.getDesc()));
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                iCallBack.callback(205,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                iCallBack.callback(206,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                iCallBack.callback(-1,LrAdApi.makeErrorJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",0,extra,errorCode.getDesc()));
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                iCallBack.callback(201,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                iCallBack.callback(202,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onReward(ATAdInfo entity) {
                iCallBack.callback(204,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",entity.getNetworkFirmId(),extra));
            }
        });
        rewardVideoAd.load();
    }

    /**
     * If a cached ad is ready, sends 207 and shows it at once. Otherwise it loads one, and when
     * the wrapper sees 200 it sends 207, shows the ad, then forwards 200, so in that path the
     * caller gets 207 before 200. rewardVideoAd is a spare instance that is loaded only after a
     * shown ad closes.
     */
    @Override
    public void showRewardVideoAd(final Activity mContext, final String codeId, final String extra, final AdCallback iCallBack) {
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(mContext, codeId);
        final ATRewardVideoListener listener = new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                mRewardVideoAd = rewardVideoAd;
                iCallBack.callback(200,LrAdApi.makeResultJsonObj(codeId,"","","RewardedVideo",0,extra));
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                iCallBack.callback(-1,LrAdApi.makeErrorJsonObj(codeId,"","","RewardedVideo",0,extra,errorCode.getDesc()));
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                iCallBack.callback(205,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                iCallBack.callback(206,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                iCallBack.callback(-1,LrAdApi.makeErrorJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",0,extra,errorCode.getDesc()));
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                iCallBack.callback(201,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",entity.getNetworkFirmId(),extra));
                // Clearing the cache before reloading sends any show made before the reload
                // finishes through loadRewardVideoAd. When the spare instance loads, this same
                // listener's onRewardedVideoAdLoaded stores it and sends 200.
                mRewardVideoAd = null;
                rewardVideoAd.setAdListener(this);
                rewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                iCallBack.callback(202,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onReward(ATAdInfo entity) {
                iCallBack.callback(204,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"RewardedVideo",entity.getNetworkFirmId(),extra));
            }
        };
        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
            iCallBack.callback(207,LrAdApi.makeResultJsonObj(codeId,"","","RewardedVideo",0,extra));
            // The listener is swapped before show so that play, click, reward and close events
            // come from this listener, whose close handler starts the reload.
            mRewardVideoAd.setAdListener(listener);
            mRewardVideoAd.show(mContext);
        }else{
            loadRewardVideoAd(mContext, codeId, extra, new AdCallback() {
                @Override
                public void callback(int type, JSONObject jsonObject) {
                    if (type == 200) {
                        iCallBack.callback(207,LrAdApi.makeResultJsonObj(codeId,"","","RewardedVideo",0,extra));
                        // The load listener set mRewardVideoAd just before it sent 200, so this is
                        // the ad that just loaded.
                        mRewardVideoAd.setAdListener(listener);
                        mRewardVideoAd.show(mContext);
                    }
                    // Every load code, including 200 and -1, is forwarded after the optional show.
                    iCallBack.callback(type, jsonObject);
                }
            });
        }
    }

    /**
     * Sends 200 when the request loads and -1 with the SDK error description when it fails. The
     * image size is attached as local extras before makeAdRequest.
     */
    @Override
    public void loadInfoStreamAd(final Activity mContext, final String codeId, final String extra, int width, int height, final AdCallback iCallBack) {
        // atNative is a single shared field, so a second load that starts before the first one
        // returns replaces it; each listener therefore reads the ad from its own request.
        final ATNative[] request = new ATNative[1];
        request[0] = atNative = new ATNative(mContext, codeId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                nativeAdMap.put(codeId,request[0].getNativeAd());
                Log.i(TAG, "onNativeAdLoaded");
                iCallBack.callback(200,LrAdApi.makeResultJsonObj(codeId,"","","Native",0,extra));
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i(TAG, "onNativeAdLoadFail, " + adError.printStackTrace());
                iCallBack.callback(-1,LrAdApi.makeErrorJsonObj(codeId,"","","Native",0,extra,adError.getDesc()));
            }
        });
        // For example, width 640 and height 360 become the local extras {tt_image_width=640,
        // tt_image_height=360}.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put(NATIVE_AD_IMAGE_WIDTH, width);
        localMap.put(NATIVE_AD_IMAGE_HEIGHT, height);
        atNative.setLocalExtra(localMap);
        atNative.makeAdRequest();

    }

    /**
     * Shows the cached native ad for codeId in adViewGroup at the given size, or loads one first.
     * Only impression (203) and click (202) reach the caller; video start, end and progress are
     * only logged.
     */
    @Override
    public void showInfoStreamAd(final Activity mContext, final String codeId, final String extra, final int width, final int height, final AdViewGroup adViewGroup, final AdCallback iCallBack) {
        final ATNativeEventListener listener = new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                iCallBack.callback(203,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Native",entity.getNetworkFirmId(),extra));
                // Removing the entry on impression makes the next show for this codeId load a new
                // ad.
                nativeAdMap.remove(codeId);
                Log.i(TAG, "native ad onAdImpressed:\n" + entity.toString());
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                iCallBack.callback(202,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Native",entity.getNetworkFirmId(),extra));
                Log.i(TAG, "native ad onAdClicked:\n" + entity.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                Log.i(TAG, "native ad onAdVideoStart");

            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                Log.i(TAG, "native ad onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {
                Log.i(TAG, "native ad onAdVideoProgress:" + progress);
            }
        };
        NativeAd mNative = nativeAdMap.get(codeId);
        if(mNative != null){
            // The event listener is attached before showAd, so events raised once the ad is on
            // screen reach this listener.
            mNative.setNativeEventListener(listener);
            iCallBack.callback(207,LrAdApi.makeResultJsonObj(codeId,"","","Native",0,extra));
            adViewGroup.showAd(mNative, width, height);
            Log.i(TAG, "mNative");
        }else{
            loadInfoStreamAd(mContext, codeId, extra, width, height, new AdCallback() {
                @Override
                public void callback(int type, JSONObject jsonObject) {
                    Log.i(TAG, "load success..." + type + " " + 200);
                    if (type == 200) {
                        // Reads the map again because the load listener stored the new ad just
                        // before sending 200. If that ad is null, nothing is shown, but 200 is
                        // still forwarded below.
                        NativeAd mNative = nativeAdMap.get(codeId);
                        if(mNative != null){
                            mNative.setNativeEventListener(listener);
                            iCallBack.callback(207,LrAdApi.makeResultJsonObj(codeId,"","","Native",0,extra));
                            adViewGroup.showAd(mNative, width, height);
                        }
                    }
                    iCallBack.callback(type, jsonObject);
                }
            });
        }
    }

    /**
     * Gets an AdViewGroup from initStreamView with zero position and size and removes all its
     * child views. It takes no codeId and leaves nativeAdMap untouched.
     */
    @Override
    public void closeInfoStreamAd(Activity mContext) {
        AdViewGroup adViewGroup = AdViewGroup.initStreamView(mContext, 0, 0, 0, 0);
        adViewGroup.removeAllViews();
    }

    /**
     * Follows the same pattern as the reward load: a new instance per call, stored in
     * mInterstitialAd only once loaded. It sends 200 on load, -1 on load or video error, 202 on
     * click, 203 on show, 201 on close, and 205 and 206 on video start and end.
     */
    @Override
    public void loadInterstitialAd(final Activity mContext, final String codeId, final String extra, final AdCallback iCallBack) {
        final ATInterstitial interstitialAd = new ATInterstitial(mContext, codeId);
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                mInterstitialAd = interstitialAd;
                iCallBack.callback(200,LrAdApi.makeResultJsonObj(codeId,"","","Interstitial",0,extra));
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                iCallBack.callback(-1,LrAdApi.makeErrorJsonObj(codeId,"","","Interstitial",0,extra,adError.getDesc()));
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                iCallBack.callback(202,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Interstitial",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                iCallBack.callback(203,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Interstitial",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                iCallBack.callback(201,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Interstitial",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                iCallBack.callback(205,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Interstitial",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                iCallBack.callback(206,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Interstitial",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                iCallBack.callback(-1,LrAdApi.makeErrorJsonObj(codeId,"","","Interstitial",0,extra,adError.getDesc()));
            }
        });
        interstitialAd.load();
    }

    /**
     * Shows the cached interstitial if it is ready. Otherwise it loads one and shows it from the
     * load callback, sending 207 before forwarding 200. The spare interstitialAd is loaded only
     * when a shown ad closes, and its load result arrives in this listener's
     * onInterstitialAdLoaded.
     */
    @Override
    public void showInterstitialAd(final Activity mContext, final String codeId, final String extra, final AdCallback iCallBack) {
        final ATInterstitial interstitialAd = new ATInterstitial(mContext, codeId);
        final ATInterstitialListener listener = new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // mInterstitialAd is never reset to null in this class. So once any interstitial
                // has loaded, this branch is skipped, and the spare ad is only cached and reported
                // with 200.
                if(mInterstitialAd == null){
                    iCallBack.callback(207,LrAdApi.makeResultJsonObj(codeId,"","","Interstitial",0,extra));
                    interstitialAd.show(mContext);
                }
                mInterstitialAd = interstitialAd;
                iCallBack.callback(200,LrAdApi.makeResultJsonObj(codeId,"","","Interstitial",0,extra));
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                iCallBack.callback(-1,LrAdApi.makeErrorJsonObj(codeId,"","","Interstitial",0,extra,adError.getDesc()));
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                iCallBack.callback(202,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Interstitial",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                iCallBack.callback(203,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Interstitial",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // The reload starts before 201 is sent, unlike the reward close handler, which
                // sends 201 first and also clears its cache.
                interstitialAd.setAdListener(this);
                interstitialAd.load();
                iCallBack.callback(201,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Interstitial",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                iCallBack.callback(205,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Interstitial",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                iCallBack.callback(206,LrAdApi.makeResultJsonObj(codeId,entity.getNetworkPlacementId(),entity.getAdsourceId(),"Interstitial",entity.getNetworkFirmId(),extra));
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                iCallBack.callback(-1,LrAdApi.makeErrorJsonObj(codeId,"","","Interstitial",0,extra,adError.getDesc()));
            }
        };
        if (mInterstitialAd != null && mInterstitialAd.isAdReady()) {
            iCallBack.callback(207,LrAdApi.makeResultJsonObj(codeId,"","","Interstitial",0,extra));
            // As with reward ads, the show listener replaces the load listener so that the close
            // handler can reload the spare instance.
            mInterstitialAd.setAdListener(listener);
            mInterstitialAd.show(mContext);
        }else{
            loadInterstitialAd(mContext, codeId, extra, new AdCallback() {
                @Override
                public void callback(int type, JSONObject jsonObject) {
                    if (type == 200) {
                        iCallBack.callback(207,LrAdApi.makeResultJsonObj(codeId,"","","Interstitial",0,extra));
                        // The load listener set mInterstitialAd just before sending 200, so the ad
                        // shown here is the one that just loaded.
                        mInterstitialAd.setAdListener(listener);
                        mInterstitialAd.show(mContext);
                    }
                    iCallBack.callback(type, jsonObject);
                }
            });
        }
    }

}
