/*
 * A horizontal tab bar whose tabs are built in code; each tab is a TextView with equal weight, a
 * label and an icon on top. State lives in arrays of label, pressed-icon and normal-icon resources
 * indexed by tab, plus one selected position. refresh() restyles every tab from that state and
 * runs after every setter. Both initPressed and initNormal must be called before any tab appears.
 */
package lib.frame.view.block;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/**
 * A row of tabs, each a label under an icon, with pressed and normal looks. A tap selects the tab,
 * then tells the listener; setPosition selects without telling.
 */
public class BottomImgOptionBar extends LinearLayout {

    /**
     * Label string resources, one per tab. Its length sets the tab count, so both icon arrays need
     * at least that many entries or refresh reads past their end.
     */
    private int[] mTexts;
    private int[] mPressedIcons;
    private int[] mNormalIcons;
    private int mPressedStyle;
    private int mNormalStyle;
    private int mDrawablePadding;
    private int mDrawableSize;
    /**
     * The selected tab index, 0 by default. A value outside 0..count-1 leaves every tab with the
     * normal look.
     */
    private int mPosition;
    private OnBottomOptionBarListener mListener;

    public BottomImgOptionBar(Context context) {
        super(context);
    }

    public BottomImgOptionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomImgOptionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initPressed(int[] textRes, int[] iconRes, int textStyleRes) {
        mTexts = textRes;
        mPressedIcons = iconRes;
        mPressedStyle = textStyleRes;
        build();
    }

    public void initNormal(int[] textRes, int[] iconRes, int textStyleRes) {
        mTexts = textRes;
        mNormalIcons = iconRes;
        mNormalStyle = textStyleRes;
        build();
    }

    public void setDrawablePadding(int px) {
        mDrawablePadding = px;
        refresh();
    }

    /** Icon width and height in px (0: the icon's own size). */
    public void setDrawableSize(int px) {
        mDrawableSize = px;
        refresh();
    }

    public void setOnBottomOptionBarListener(OnBottomOptionBarListener l) {
        mListener = l;
    }

    public void setPosition(int position) {
        mPosition = position;
        refresh();
    }

    private void build() {
        // build waits until both icon sets are given, so the second init call creates the tabs,
        // and the mTexts from that call is the one used.
        if (mPressedIcons == null || mNormalIcons == null) {
            return;
        }
        setOrientation(HORIZONTAL);
        // Old tabs are discarded, so calling an init method again replaces them.
        removeAllViews();
        for (int i = 0; i < mTexts.length; i++) {
            final int pos = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(mTexts[i]);
            tab.setOnClickListener(v -> {
                setPosition(pos);
                if (mListener != null) {
                    mListener.onClick(pos);
                }
            });
            // Width 0 with weight 1 splits the bar equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean pressed = i == mPosition;
            // The selected tab gets the pressed style and icon, and the others get the normal
            // ones. setSelected also lets state-list backgrounds follow the selection.
            TextViewCompat.setTextAppearance(tab, pressed ? mPressedStyle : mNormalStyle);
            Drawable icon = ContextCompat.getDrawable(getContext(), (pressed ? mPressedIcons : mNormalIcons)[i]);
            if (icon != null) {
                // setCompoundDrawables draws only within explicit bounds, so bounds are set here.
                // For example, mDrawableSize 48 gives a 48x48 icon, while 0 keeps the icon's
                // intrinsic size.
                icon.setBounds(0, 0, mDrawableSize > 0 ? mDrawableSize : icon.getIntrinsicWidth(),
                        mDrawableSize > 0 ? mDrawableSize : icon.getIntrinsicHeight());
            }
            tab.setCompoundDrawables(null, icon, null, null);
            tab.setCompoundDrawablePadding(mDrawablePadding);
            tab.setSelected(pressed);
        }
    }

    public interface OnBottomOptionBarListener {
        void onClick(int position);
    }
}
