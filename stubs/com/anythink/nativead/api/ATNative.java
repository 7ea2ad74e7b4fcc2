/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a native ad is a plain placeholder. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The stand-in's placeholder ad takes its size from its container, not from these extras. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    /**
     * Makes no network request: only checkLoad decides, and the placeholder is ready on the next
     * main-thread message.
     */
    public void makeAdRequest() {
        ATSDK.post(() -> {
            AdError error = ATSDK.checkLoad(placementId);
            if (error != null) {
                listener.onNativeAdLoadFail(error);
                return;
            }
            loaded = new NativeAd(placementId, new CustomNativeAd(placementId));
            listener.onNativeAdLoaded();
        });
    }

    /** Hands out the loaded ad once. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
