/*
 * Makes a ConstraintLayout bob up and down without end while it is attached and visible. Attach,
 * detach and visibility callbacks drive start and stop. start builds the animator only when none
 * exists. stop cancels the animator and drops it, so the next start creates a fresh one.
 */
package com.store.morecandy.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 活动动画
 */
public class WaterView extends ConstraintLayout {
    private ObjectAnimator mAnimator;

    public WaterView(Context context) {
        super(context);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any value other than VISIBLE, either INVISIBLE or GONE, stops the motion.
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }

    public void start() {
        if (mAnimator == null) {
            // Goes from -10 to 10 and back to -10 pixels over 3.5 seconds. The end value matches
            // the start, so each repeat loops without a jump.
            mAnimator = ObjectAnimator.ofFloat(this, "translationY", -10, 10, -10);
            mAnimator.setDuration(3500);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatMode(ObjectAnimator.RESTART);
            mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            mAnimator.start();
        } else if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
