/*
 * Scroll view that forwards each scroll change to a single optional listener after the base class
 * has handled it.
 */
package com.store.morecandy.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its scroll position to one listener.
 */
public class MyNestedScrollView extends NestedScrollView {
    private OnScrollChanged onScrollChanged;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first, so the view's scroll position already matches x and y when the
        // listener is called.
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollChanged != null) {
            onScrollChanged.onScrollChanged(x, y, oldx, oldy);
        }
    }

    /**
     * Receives the new and old scroll offsets in pixels.
     */
    public interface OnScrollChanged {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
