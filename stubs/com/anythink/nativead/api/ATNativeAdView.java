/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a native ad is a plain placeholder. */
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
