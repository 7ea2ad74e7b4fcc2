/*
 * Contract for reporting to a media service: init takes an application Context, and user id,
 * purchase, registration, resume, pause, custom JSON events and ad rewards are each reported
 * against an Activity.
 */
package com.galtetec.lrsmallsdk;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public interface LrMediaApi {
    void init(Context context);

    void setUserUniqueId(Activity activity, String uid);

    void onPurchase(Activity activity, String rid, String channelId, int rl, String rn, int price);

    void onRegister(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onLogEvent(Activity activity, String eventCode, JSONObject jsonobject);

    void onAdReward(Activity activity);
}
