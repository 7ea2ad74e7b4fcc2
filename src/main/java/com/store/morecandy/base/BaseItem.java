/*
 * Base for typed list rows that only adds the App: the cast from the application context happens
 * in getLayoutView, before the framework's own layout step, so a row can use mApp while its view
 * is being built.
 */
package com.store.morecandy.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lib.frame.view.item.ItemBase;

/**
 * Base of the app's list rows: the framework item plus the App.
 */
public abstract class BaseItem<T> extends ItemBase<T> {

    // Set in getLayoutView, which runs inside the super constructor before initThis; a field
    // initializer would run later and must not be added.
    protected App mApp;

    public BaseItem(Context context) {
        super(context);
    }

    public BaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getLayoutView() {
        // Throws ClassCastException when the application is not App.
        mApp = (App) getContext().getApplicationContext();
        return super.getLayoutView();
    }
}
