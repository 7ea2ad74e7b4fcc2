/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a native ad is a plain placeholder. */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError error);
}
