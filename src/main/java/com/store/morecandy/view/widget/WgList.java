/*
 * Subclasses the framework list of the same name under the app's package. It adds an overload that
 * inflates an empty-state layout with this list as parent and hands the view to the inherited
 * setEmptyView(View).
 */
package com.store.morecandy.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;

/**
 * The framework list as the app's layouts name it, plus an empty view given by its layout.
 */
public class WgList<T> extends lib.frame.view.recyclerView.WgList<T> {

    public WgList(Context context) {
        super(context);
    }

    public WgList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WgList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEmptyView(@LayoutRes int layoutId) {
        // attachToRoot is false: the layout params come from this parent, but adding the view is
        // left to the inherited method.
        setEmptyView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }
}
