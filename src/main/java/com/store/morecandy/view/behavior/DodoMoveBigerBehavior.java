/*
 * Fades a white background onto the child view of a CoordinatorLayout as a nested-scrolling
 * sibling scrolls vertically. Every scroll, pre-fling, fling and stop callback reads the target's
 * current scrollY and hands it to setBiger, which turns that distance into background alpha. The
 * child's opacity therefore tracks the absolute scroll position, not the deltas.
 */
package com.store.morecandy.view.behavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.store.morecandy.R;

import lib.frame.utils.Log;

public class DodoMoveBigerBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Kept so setBiger can resolve the full-opacity distance from resources on each call.
     */
    private final Context mContext;

    public DodoMoveBigerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        // Only a pure vertical axis is accepted; a request with both axes flagged fails the
        // equality check and is ignored.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        setBiger(child,target.getScrollY());
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        setBiger(child,target.getScrollY());
        // Returning true reports the fling as consumed to CoordinatorLayout.
        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        setBiger(child,target.getScrollY());
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        setBiger(child,target.getScrollY());
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    private void setBiger(View child,int y){
        int max=mContext.getResources().getDimensionPixelOffset(R.dimen.new_300px);
        // Multiplying before dividing keeps integer precision; if new_300px resolves to 300 px, y
        // = 150 gives 150 * 255 / 300 = 127, and y = 600 gives 510, which the min below clamps to
        // fully opaque 255.
        int alpha=(y*255)/max;
        Log.i("biger",y+" "+alpha);
        child.setBackgroundColor(Color.argb(Math.min(alpha,255), 255, 255, 255));
    }

}
