/*
 * Paints white over everything outside a fully rounded rectangle that fills the view, so whatever
 * lies behind shows through a pill-shaped window.
 */
package com.store.morecandy.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.store.morecandy.R;

/**
 * 自定义圆角进度条
 */

public class GoodProgressBg extends View {

    private Paint paint;
    private RectF rect;

    public GoodProgressBg(Context context) {
        super(context);
        initThis();
    }

    public GoodProgressBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        initThis();
    }

    public GoodProgressBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initThis();
    }

    protected void initThis() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置透明度
        paint.setAlpha(24);
        paint.setColor(ContextCompat.getColor(getContext(),R.color.theme_color));
        rect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int saveFlags = Canvas.ALL_SAVE_FLAG;
        // Drawing happens in an offscreen layer so the SRC_OUT step only combines with the shape
        // drawn here, not with what is already on screen; the layer is composited back through
        // paint at restoreToCount.
        int save = canvas.saveLayer(0, 0, getWidth() * 2, getHeight() * 2, paint, saveFlags);

        rect.set(0, 0, getWidth(), getHeight());

        // Radii larger than half the height are reduced to fit, so any bar under 1000 px tall gets
        // semicircular ends.
        int round_left = 500;
        int round_top = 500;

        canvas.drawRoundRect(rect, round_left, round_top, paint);
        // SRC_OUT keeps white only where the layer is still empty: the corners outside the shape
        // turn white and the area where the shape was drawn opaque becomes transparent.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_OUT);
        canvas.restoreToCount(save);


        super.onDraw(canvas);
    }
}
