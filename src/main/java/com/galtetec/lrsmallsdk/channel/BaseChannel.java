/*
 * Neither default throws. gotoBrowser swallows a failed start, and getClientInfo answers
 * STATUS_ERROR with null data when building the JSON fails.
 */
package com.galtetec.lrsmallsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.config.StatusCode;
import com.galtetec.lrsmallsdk.inter.ChannelInterface;
import com.galtetec.lrsmallsdk.inter.ILrCallback;

import org.json.JSONObject;

/**
 * Base of the channel class named in the manifest (LR_CHANNEL_CLASS), created by reflection: it
 * gives the calls a channel need not override.
 */
public abstract class BaseChannel implements ChannelInterface {

    public BaseChannel() {
    }

    @Override
    public void gotoBrowser(Activity activity, String link) {
        try {
            // ACTION_VIEW opens whatever app handles the parsed link. With no such app the start
            // throws, and the catch below only prints the error.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The channel and app id from the manifest.
     */
    @Override
    public void getClientInfo(ILrCallback callback) {
        try {
            JSONObject data = new JSONObject();
            // Both values come from LrSdkInfo, which SdkManager.AppCreate initializes.
            data.put("channel", LrSdkInfo.getChannelId());
            data.put("app_id", LrSdkInfo.getAppId());
            callback.callback(StatusCode.STATUS_OK, data);
        } catch (Exception e) {
            // The error answer carries null data, so callers must check the status before reading
            // it.
            callback.callback(StatusCode.STATUS_ERROR, null);
        }
    }
}
