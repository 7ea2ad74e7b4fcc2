package com.galtetec.lrsmallsdk.small;

import android.content.Context;

import com.galtetec.lrbasecompose.utils.ManifestUtils;
import com.galtetec.lrbasecompose.utils.SharePreUtils;

/**
 * Application-start hook of the small SDK: keeps the application context and readies the
 * manifest and preference readers.
 */
public class SdkManager {

    public static void AppCreate(Context appContext) {
        SmallManager.getInstance().setApplicationContext(appContext);
        ManifestUtils.init(appContext);
        SharePreUtils.init(appContext);
    }
}
