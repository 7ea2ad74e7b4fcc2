/*
 * The caller gets either a new instance of the named class or null. A missing entry (null name),
 * an unknown class, no usable no-argument constructor or a class that is not an LrMediaApi all end
 * in null.
 */
package com.galtetec.channel;

import com.galtetec.lrsmallsdk.LrMediaApi;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.small.SmallManager;

/**
 * Picks the media reporter for this build: the LrMediaApi class named in the manifest meta-data
 * LR_MEDIA_CLASS (as LR_CHANNEL_CLASS names the channel). No media SDK is linked in, so without
 * that entry there is none and media reporting stays off.
 */
public class MediaFactory {

    public static LrMediaApi createMediaApi() {
        try {
            // Reads through SmallManager's application context, so SdkManager.AppCreate has to
            // have run first.
            String name = LrSdkInfo.getMetaData(SmallManager.getInstance().getApplicationContext(), "LR_MEDIA_CLASS");
            return (LrMediaApi) Class.forName(name).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
