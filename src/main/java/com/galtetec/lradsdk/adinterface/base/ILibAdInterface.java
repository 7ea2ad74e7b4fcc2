/*
 * Contract an ad backend implements so LrAdApi can forward calls to it without knowing the
 * platform. init takes a Context; each ad kind then has a load method and a show method taking the
 * same type and placement strings, and reports back through the AdCallback passed in. Stream ads
 * also take a width and height, their show adds the AdViewGroup that hosts the ad, and
 * closeInfoStreamAd needs only the activity. onResume, onPause and onDestory forward activity
 * lifecycle events.
 */
package com.galtetec.lradsdk.adinterface.base;

import android.app.Activity;
import android.content.Context;

import com.galtetec.lradsdk.view.AdViewGroup;

public interface ILibAdInterface {

    public void init(Context context);

    /**
     * @param type RewardadVideo
     * @param placementId 平台id，比如toponid
     */
    public void loadRewardVideoAd(Activity context, String type,
                                  String placementId, AdCallback callback);

    public void showRewardVideoAd(Activity context, String type,
                                  String placementId, AdCallback callback);

    /**
     * @param type Feeds
     * @param placementId 平台id，比如toponid
     */
    public void loadInfoStreamAd(Activity context, String type,
                                 String placementId, int width, int height, AdCallback callback);

    public void showInfoStreamAd(Activity context, String type,
                                 String placementId, int width, int height, AdViewGroup adViewGroup, AdCallback callback);

    public void closeInfoStreamAd(Activity context);

    /**
     * @param type Interstitial
     * @param placementId 平台id，比如toponid
     */
    public void loadInterstitialAd(Activity context, String type,
                                   String placementId, AdCallback callback);

    public void showInterstitialAd(Activity context, String type,
                                   String placementId, AdCallback callback);


    public void onResume(Activity activity);

    public void onPause(Activity activity);

    public void onDestory(Activity activity);

}
