/*
 * Shows an image loaded from a URL with Glide and, when a positive radius is set, clips the
 * drawing to a rounded rectangle of the view's size.
 */
package lib.frame.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An ImageView with optional rounded corners that loads its image from a URL.
 */
public class WgShapeImageView extends AppCompatImageView {

    private int mRadius;
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();

    public WgShapeImageView(Context context) {
        super(context);
    }

    public WgShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WgShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        // Glide.with(this) ties the request to this view's lifecycle, and into(this) sets the
        // result as the view's drawable.
        Glide.with(this).load(url).into(this);
    }

    /** Corner radius in px. */
    public void setRadius(int px) {
        mRadius = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or less skips clipping, so the view draws as a plain image view.
        if (mRadius > 0) {
            mRect.set(0, 0, getWidth(), getHeight());
            mClip.reset();
            mClip.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
            // The clip is applied before super.onDraw, so the image is drawn already cut to the
            // rounded corners.
            canvas.clipPath(mClip);
        }
        super.onDraw(canvas);
    }
}
