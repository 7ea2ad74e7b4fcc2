/*
 * Sets the back icon with empty text and installs a default listener. On a left-button tap, that
 * listener walks the context's wrapper chain to its Activity and finishes it.
 */
package com.store.morecandy.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import com.store.morecandy.R;

/**
 * Action bar whose left button is a back arrow that closes the screen, until a listener is set.
 */
public class WgBackActionBar extends WgActionBar {

    public WgBackActionBar(Context context) {
        this(context, null);
    }

    public WgBackActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WgBackActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBarLeft(R.mipmap.back, "");
        // Assigned straight to the field; a later setOnWgActionBarBaseListener replaces it, and
        // the back behaviour goes with it.
        mListener = position -> {
            Context c = getContext();
            // A view inflated under a wrapped context, a themed one for example, does not hold the
            // Activity directly, hence the unwrapping.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (position == 1 && c instanceof Activity) {
                ((Activity) c).finish();
            }
        };
    }
}
