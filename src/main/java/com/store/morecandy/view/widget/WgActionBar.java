/*
 * Builds its two children in code. The left TextView holds an optional compound icon and text, is
 * padded on both sides and fills the bar's height at the start edge. The title is a bold,
 * single-line, 17 sp black TextView centred in the whole frame. A tap on the left view goes to
 * mListener as position 1; subclasses may assign mListener directly, because the field is
 * protected.
 */
package com.store.morecandy.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Action bar: a left button (icon and/or text) and a centred title. Clicks on the left button go
 * to the listener as position 1.
 */
public class WgActionBar extends FrameLayout {

    protected TextView vLeft;
    protected TextView vTitle;
    /**
     * Null until set; a left tap with no listener does nothing.
     */
    protected OnWgActionBarBaseListener mListener;

    public interface OnWgActionBarBaseListener {
        void onClick(int position);
    }

    public WgActionBar(Context context) {
        this(context, null);
    }

    public WgActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WgActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 15 dp converted to pixels for the screen density, e.g. 45 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        vLeft = new TextView(context);
        vLeft.setGravity(Gravity.CENTER_VERTICAL);
        vLeft.setPadding(pad, 0, pad, 0);
        vLeft.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(1);
            }
        });
        addView(vLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        vTitle = new TextView(context);
        vTitle.setTextColor(Color.BLACK);
        vTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Fake bold draws the current typeface heavier rather than switching to a bold font.
        vTitle.getPaint().setFakeBoldText(true);
        vTitle.setSingleLine();
        addView(vTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        vTitle.setText(title);
    }

    /**
     * Exposes the title view for styling beyond setTitle and setTextColor.
     */
    public TextView getvTitle() {
        return vTitle;
    }

    public void setTextColor(int color) {
        vTitle.setTextColor(color);
    }

    public void setBarLeft(Drawable icon, String text) {
        // Intrinsic bounds size the icon to its own dimensions; a null icon removes it.
        vLeft.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        vLeft.setText(text);
    }

    /**
     * resId 0 shows no icon.
     */
    public void setBarLeft(int resId, String text) {
        setBarLeft(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId), text);
    }

    public void setOnWgActionBarBaseListener(OnWgActionBarBaseListener listener) {
        mListener = listener;
    }
}
