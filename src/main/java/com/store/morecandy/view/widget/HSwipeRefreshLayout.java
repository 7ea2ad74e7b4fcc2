/*
 * Lets horizontal drags reach child views instead of starting a pull-to-refresh, by comparing the
 * total horizontal and vertical travel since the finger went down.
 */
package com.store.morecandy.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HSwipeRefreshLayout extends SwipeRefreshLayout {
    private float xDistance;
    private float yDistance;
    private float lastX;
    private float lastY;

    public HSwipeRefreshLayout(Context context) {
        super(context);
    }

    public HSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture restarts both totals and the reference point.
                xDistance = yDistance = 0f;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getX();
                final float curY = event.getY();

                // Absolute steps accumulate, e.g. moves of (+10, +4) then (-6, +3) give x 16 and y
                // 7, so this event is not intercepted and the child keeps the drag.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                if(xDistance > yDistance){
                    return false;
                }
        }

        return super.onInterceptTouchEvent(event);
    }
}
