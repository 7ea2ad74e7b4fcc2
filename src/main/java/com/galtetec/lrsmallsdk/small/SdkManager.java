/*
 * Must run at application start, before anything reads SmallManager's context, such as
 * MediaFactory.createMediaApi, which looks up its meta-data through it.
 */
package com.galtetec.lrsmallsdk.small;

import android.content.Context;

import com.galtetec.lrbasecompose.utils.ManifestUtils;
import com.galtetec.lrbasecompose.utils.SharePreUtils;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.statistics.StatisticsSdk;

/**
 * Application-start hook of the small SDK: keeps the application context, reads the SDK's manifest
 * values (app id, secret, channel), readies the manifest and preference readers and starts the
 * play-time statistics for this process life.
 */
public class SdkManager {

    public static void AppCreate(Context appContext) {
        SmallManager.getInstance().setApplicationContext(appContext);
        LrSdkInfo.init(appContext);
        ManifestUtils.init(appContext);
        SharePreUtils.init(appContext);
        // The statistics start from this call's wall-clock time in epoch milliseconds.
        StatisticsSdk.getInstance().init(System.currentTimeMillis());
    }
}
