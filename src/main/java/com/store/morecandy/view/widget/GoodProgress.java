/*
 * Inflates the good_progress layout through BaseView and moves the bound indicator view vPro along
 * its track by changing its ConstraintLayout horizontal bias.
 */
package com.store.morecandy.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseView;

import lib.frame.module.ui.BindView;

/**
 * 自定义进度条
 */

public class GoodProgress extends BaseView {


    private int mMax;

    private int mProgress;

    @BindView(R.id.item_goods_pro)
    private View vPro;


    public GoodProgress(Context context) {
        super(context);
    }

    public GoodProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.good_progress;
    }

    /**
     * por becomes the horizontal bias, read in the range 0 to 1: 0 puts vPro at the start, 0.5
     * centres it and 1 puts it at the end when it is constrained on both sides. A copy with the
     * new bias is set back, and null params leave the view unchanged.
     */
    public void setProgress(float por) {

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vPro.getLayoutParams();
        if (params != null) {
            ConstraintLayout.LayoutParams params_clone = new ConstraintLayout.LayoutParams(params);
            params_clone.horizontalBias = por;
            vPro.setLayoutParams(params_clone);
        }

    }
}
