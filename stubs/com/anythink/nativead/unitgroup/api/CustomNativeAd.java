/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a native ad is a plain placeholder. */
package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomNativeAd {
    private final String placementId;

    public CustomNativeAd(String placementId) {
        this.placementId = placementId;
    }

    /** A grey block with a label, in place of the network's image or video (args: parent, width). */
    public View getAdMediaView(Object... args) {
        // args[0] must be a ViewGroup.
        Context context = ((ViewGroup) args[0]).getContext();
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(android.view.Gravity.CENTER);
        view.setBackgroundColor(Color.GRAY);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /**
     * Always false here, so callers take the self-rendered path; the real ad returns true for
     * express templates.
     */
    public boolean isNativeExpress() {
        return false;
    }

    /** Null: the caller then loads getIconImageUrl itself. */
    public View getAdIconView() {
        return null;
    }

    /** No image: the stand-in serves none, so nothing is fetched. */
    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getTitle() {
        return "Ad " + placementId;
    }

    public String getDescriptionText() {
        return "Placeholder ad";
    }

    public String getCallToActionText() {
        return "Open";
    }

    public String getAdFrom() {
        return "";
    }
}
