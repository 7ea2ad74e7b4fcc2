/*
 * Frame layout that can draw itself and its children in grayscale. When mNeedGray is set, draw and
 * dispatchDraw paint into an offscreen layer whose paint carries a zero-saturation color filter,
 * and restore merges that layer back in gray. Otherwise drawing passes straight through.
 * setGrayStatus rebuilds the filter from the flag, so it has to run after the flag changes.
 */
package com.galtetec.lrloginsdk.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SupportGrayFrameLayout extends FrameLayout {

    private final Paint mPaint = new Paint();
    private boolean mNeedGray;

    public SupportGrayFrameLayout(Context context) {
        super(context);
        init();
    }

    public SupportGrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mNeedGray = false;

        setGrayStatus();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mNeedGray) {
            // saveLayer with this paint applies its color filter when restore merges the layer
            // onto the canvas.
            canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            canvas.restore();

        } else {
            super.dispatchDraw(canvas);

        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mNeedGray) {
            canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.restore();

        } else {
            super.draw(canvas);

        }
    }

    public void setGrayStatus() {
        ColorMatrix cm = new ColorMatrix();

        if (mNeedGray) {
            cm.setSaturation(0);

        } else {
            cm.setSaturation(1);

        }
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }
}
