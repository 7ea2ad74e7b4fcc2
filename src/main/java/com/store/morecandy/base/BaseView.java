/*
 * Base for blocks that hold no data: like BaseItem it takes the App in getLayoutView before
 * handing layout creation to the framework, and it overrides setInfo so no bean is kept.
 */
package com.store.morecandy.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lib.frame.view.item.ItemBase;

/**
 * Base of the app's blocks (screen parts built from a layout, as list headers or in XML): the
 * framework item template without data of its own, plus the App.
 */
public abstract class BaseView extends ItemBase<Object> {

    // Set in getLayoutView, which runs inside the super constructor before initThis; a field
    // initializer would run later and must not be added.
    protected App mApp;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getLayoutView() {
        mApp = (App) getContext().getApplicationContext();
        return super.getLayoutView();
    }

    @Override
    public void setInfo(Object info) {
    }
}
