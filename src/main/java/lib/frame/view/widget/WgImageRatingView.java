/*
 * Draws five star outlines across the view's width and fills the first mRating of them. A finger
 * release picks a star from its x position, stores it as the rating, redraws the view and tells
 * the listener. Ratings are always whole numbers.
 */
package lib.frame.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars drawn in a row; a tap on a star sets the rating to its number.
 */
public class WgImageRatingView extends View {

    private static final int STARS = 5;
    private float mRating;
    private OnRatingChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public WgImageRatingView(Context context) {
        super(context);
    }

    public WgImageRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WgImageRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRating() {
        return mRating;
    }

    /** null detaches the listener. */
    public void setOnRatingChangedListener(OnRatingChangedListener l) {
        mListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for 24dp, so the wanted size is five stars wide and one star high.
        int star = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // The touch x is mapped to a cell: with a width of 500, x = 230 gives (int) 2.3 + 1 =
            // 3, and x = 500 gives 6, which is capped at 5.
            float r = Math.min(STARS, (int) (e.getX() * STARS / getWidth()) + 1);
            if (r != mRating) {
                mRating = r;
                invalidate();
                if (mListener != null) {
                    mListener.onRatingChanged(r);
                }
            }
        }
        // Returning true also consumes ACTION_DOWN, without which ACTION_UP would never arrive.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        // The outer radius fits the smaller of the cell width and the view height, so stars stay
        // whole in a view that is wide and short.
        float rOut = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < STARS; i++) {
            mStar.reset();
            for (int k = 0; k < 10; k++) {
                // Ten points, one every 36 degrees starting at the top, switch between the outer
                // radius and 0.4 of it to make the five points of the star.
                double a = Math.PI / 5 * k - Math.PI / 2;
                float rad = k % 2 == 0 ? rOut : rOut * 0.4f;
                float x = cell * i + cell / 2 + (float) (rad * Math.cos(a));
                float y = getHeight() / 2f + (float) (rad * Math.sin(a));
                if (k == 0) {
                    mStar.moveTo(x, y);
                } else {
                    mStar.lineTo(x, y);
                }
            }
            mStar.close();
            // Stars whose index is below the rating are filled: a rating of 3 fills stars 0, 1 and
            // 2.
            mPaint.setColor(i < mRating ? Color.rgb(0xFF, 0xB4, 0x00) : Color.LTGRAY);
            canvas.drawPath(mStar, mPaint);
        }
    }

    public interface OnRatingChangedListener {
        void onRatingChanged(float newRating);
    }
}
