/*
 * Draws a soft, blurred rounded rectangle that acts as a drop shadow behind other content. Colour
 * and blur width come from XML attributes, or default to theme_color and new_20px. initThis builds
 * the single Paint from those values, so it must run after dealAttr. onDraw insets the rectangle
 * so that the blur stays inside the view's bounds.
 */
package com.store.morecandy.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.store.morecandy.R;

public class ShadowView extends View {

    private int shadowColor;//阴影颜色
    private int shadowRadius;//阴影宽度
    private Paint paint;
    private RectF rectF;

    public ShadowView(Context context) {
        super(context);
        dealAttr(null);
        initThis();
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dealAttr(attrs);
        initThis();
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dealAttr(attrs);
        initThis();
    }

    protected void dealAttr(AttributeSet attrs) {
        // Indexes 0 and 1 follow the attribute order of the ShadowView styleable. A null attrs
        // simply yields the defaults, and recycle returns the array to the shared pool.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowView);
        shadowColor = ta.getColor(0, ContextCompat.getColor(getContext(), R.color.theme_color));
        shadowRadius = ta.getDimensionPixelOffset(1, getResources().getDimensionPixelOffset(R.dimen.new_20px));
        ta.recycle();
    }

    protected void initThis() {
        paint = new Paint();
        paint.setAlpha(128);
        paint.setColor(shadowColor);
        // The blur spreads about shadowRadius pixels past the shape's edge, which is why onDraw
        // keeps at least that much margin.
        paint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The vertical inset is a quarter larger than the horizontal one. With radius 20 in a
        // 200x100 view, the rect is (20, 25, 180, 75).
        rectF.set(shadowRadius,
                shadowRadius + shadowRadius / 4f,
                getWidth() - shadowRadius,
                getHeight() - shadowRadius - shadowRadius / 4f);

        canvas.drawRoundRect(rectF,
                getContext().getResources().getDimensionPixelOffset(R.dimen.new_16px),
                getContext().getResources().getDimensionPixelOffset(R.dimen.new_16px),
                paint);
    }
}
