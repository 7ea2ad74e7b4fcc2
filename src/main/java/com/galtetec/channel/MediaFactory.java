package com.galtetec.channel;

import com.galtetec.lrsmallsdk.LrMediaApi;

/**
 * Picks the media reporter for this build. No media SDK is linked in, so there is none and media
 * reporting stays off.
 */
public class MediaFactory {

    public static LrMediaApi createMediaApi() {
        return null;
    }
}
