/*
 * Forwards the QDChannelApI calls (init, the activity lifecycle callbacks and getVersion) to the
 * channel implementation held by ChannelSdkManager, but only while that manager reports a channel.
 * ChannelSdkManager.init must have run and found a channel first. Until then each lifecycle call
 * does nothing, init answers at once with STATUS_CHANNEL_ERROR and null data, and getVersion
 * returns null. The presence check is made again on every call, so a channel found later is used
 * from then on. The channel's init result code is kept in initResult before it is passed to the
 * caller's callback.
 */
package com.galtetec.lrsmallsdk.channel;

import android.app.Activity;
import android.content.Intent;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrloginsdk.QDCallBack;
import com.galtetec.lrloginsdk.QDChannelApI;
import com.galtetec.lrsmallsdk.config.StatusCode;

import org.json.JSONObject;

public class ChannelAdapter implements QDChannelApI {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile ChannelAdapter channelAdapter;

    public static ChannelAdapter getInstance() {
        if (channelAdapter == null) {
            synchronized (ChannelAdapter.class) {
                if (channelAdapter == null) {
                    channelAdapter = new ChannelAdapter();
                }
            }
        }
        return channelAdapter;
    }

    public ChannelAdapter() {

    }


    /**
     * Last status code the channel reported to init; it stays 0 until that callback arrives.
     */
    private int initResult;

    @Override
    public void init(final QDCallBack qdCallBack) {
        // The caller's callback is not invoked here directly; it runs only when the channel calls
        // the wrapping callback below, possibly later and on another thread.
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().init(new QDCallBack() {
                @Override
                public void cannelResult(int i, JSONObject jsonObject) {
                    SmallLog.show("ChannelAdapter","channel init result: " + i);
                    if (jsonObject != null) {
                        SmallLog.show("ChannelAdapter","channel init result data: " + jsonObject.toString());
                    }
                    // Stored before forwarding, so initResult already holds the code by the time
                    // the caller's callback runs.
                    initResult = i;
                    qdCallBack.cannelResult(i,jsonObject);
                }
            });
        } else {
            // Without a channel the callback runs synchronously with code -2 and a null
            // JSONObject, so callers must cope with null data.
            qdCallBack.cannelResult(StatusCode.STATUS_CHANNEL_ERROR,null);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        // Each lifecycle method below is silently dropped when no channel was found; nothing is
        // queued for later.
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().onCreate(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().onRestart(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().onPause(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().onStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().onDestroy(activity);
        }
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().onNewIntent(activity, intent);
        }
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().onWindowFocusChanged(activity, hasFocus);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().onActivityResult(activity, requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (ChannelSdkManager.getInstance().isChannel()) {
            ChannelSdkManager.getInstance().getQdChannelApI().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    @Override
    public String getVersion() {
        if (ChannelSdkManager.getInstance().isChannel()) {
            return ChannelSdkManager.getInstance().getQdChannelApI().getVersion();
        }
        // Null, not an empty string, when no channel is present.
        return null;
    }
}
