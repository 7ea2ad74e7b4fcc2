/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: loads succeed, ads "play" on the main thread. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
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
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Plays the loaded video at once: start, end, reward, close (each listener read anew). */
    public void show(Activity activity) {
        // The activity is ignored, and the reward and close come with no playback or user action,
        // unlike the real SDK.
        ATSDK.post(() -> {
            ATAdInfo info = new ATAdInfo(placementId);
            if (!ready) {
                listener.onRewardedVideoAdPlayFailed(new AdError("3001", "no ad ready"), info);
                return;
            }
            ready = false;
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
