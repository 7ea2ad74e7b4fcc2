/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: loads succeed, ads "play" on the main thread. */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    /**
     * Here this is the placement id; the real SDK returns a separate ad-source id.
     */
    public String getAdsourceId() {
        return placementId;
    }

    /** 0: no real ad network behind the stand-in. */
    public int getNetworkFirmId() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + placementId + ", firm=0}";
    }
}
