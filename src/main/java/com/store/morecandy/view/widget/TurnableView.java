/*
 * Paints a wheel of num equal wedges in two alternating colours, inside a square whose side is the
 * view's width. setNum changes the wedge count and forces a redraw.
 */
package com.store.morecandy.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.store.morecandy.R;

public class TurnableView extends View {
    private Paint mPaint;
    private RectF rectF;
    private int[] colorArray;
    private int num = 10;

    public TurnableView(Context context) {
        super(context);
        initThis();
    }

    public TurnableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initThis();
    }

    public TurnableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initThis();
    }

    private void initThis() {
        colorArray = new int[]{
                ContextCompat.getColor(getContext(), R.color.color_febe28)
                , ContextCompat.getColor(getContext(), R.color.color_fede3d)
        };
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        rectF = new RectF();
    }

    public void setNum(int num) {
        this.num = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Height is ignored, so the wheel is always width by width.
        rectF.set(0, 0, getWidth(), getWidth());
        int angle = 360 / num;
        for (int i = 0; i < num; i++) {
            mPaint.setColor(colorArray[i % 2]);
            // Canvas angles run clockwise from 3 o'clock, so 270 is the top, and subtracting half
            // a wedge centres wedge 0 there. With num 10, angle is 36 and wedge 0 spans 252 to
            // 288.
            canvas.drawArc(rectF, (angle * i + 270) % 360 - 360f / num / 2, angle, true, mPaint);
        }
    }
}
