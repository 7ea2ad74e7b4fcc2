/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: loads succeed, ads "play" on the main thread. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.post(() -> {
            AdError error = ATSDK.checkLoad(placementId);
            ready = error == null;
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Shows the loaded ad at once: show, close. */
    public void show(Activity activity) {
        // The activity is ignored, and close follows show with no user action, unlike the real
        // full-screen ad.
        ATSDK.post(() -> {
            if (!ready) {
                listener.onInterstitialAdVideoError(new AdError("3001", "no ad ready"));
                return;
            }
            ready = false;
            ATAdInfo info = new ATAdInfo(placementId);
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
