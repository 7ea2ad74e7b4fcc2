/*
 * Base dialog that sets up its window in the constructor: no title bar, the subclass's layout as
 * content, and a transparent window background so that the layout's own background and shape show.
 */
package com.store.morecandy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Plain dialog whose layout is set at construction, so its views can be looked up right after
 * new. Position and animation are set by the caller.
 */
public abstract class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
        // This must come before setContentView, because the platform refuses window features once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This runs before the subclass's own fields are initialised, so getLayoutResId must
        // return a value that does not read them.
        setContentView(getLayoutResId());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract int getLayoutResId();

    /**
     * At the bottom the dialog spans the full width, as a bottom sheet.
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
        // Only the vertical part of gravity is compared: BOTTOM | CENTER_HORIZONTAL widens the
        // window, while TOP or CENTER leaves its size unchanged.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setAnimation(int styleRes) {
        getWindow().setWindowAnimations(styleRes);
    }
}
