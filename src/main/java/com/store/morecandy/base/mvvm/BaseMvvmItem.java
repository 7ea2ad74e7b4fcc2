/*
 * Turns a typed list row into a data-binding observable. getLayoutView runs during construction:
 * it takes the App, inflates getLayout() through DataBindingUtil in place of the framework's
 * inflation, and returns the binding root. getInfo exposes the row's bean, and property callbacks
 * go to a lazily created registry.
 */
package com.store.morecandy.base.mvvm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.base.App;
import com.store.morecandy.base.BaseItem;

/**
 * List row whose layout is data-bound; the row itself is the view model and gives the bean through
 * getInfo.
 */
public abstract class BaseMvvmItem<B extends ViewDataBinding, T> extends BaseItem<T> implements Observable {

    // Both are set inside the super constructor: no field initializers here.
    protected B mBinding;
    private transient PropertyChangeRegistry mCallbacks;

    public BaseMvvmItem(Context context) {
        super(context);
    }

    public BaseMvvmItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMvvmItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getLayoutView() {
        // Set here because this override never calls BaseItem.getLayoutView, which is where rows
        // otherwise get mApp.
        mApp = (App) getContext().getApplicationContext();
        // The row is passed as parent only for layout params; false means inflate does not attach
        // the root, so adding the returned view is left to the framework.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), this, false);
        return mBinding.getRoot();
    }

    public T getInfo() {
        // mInfo comes from the framework item and is returned as is.
        return mInfo;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Lazy, so rows nobody observes never allocate a registry; remove and notify check for
        // null.
        if (mCallbacks == null) {
            mCallbacks = new PropertyChangeRegistry();
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * Refreshes every bound property; safe before the binding exists.
     */
    public void notifyChange() {
        // 0 is data binding's id for all properties (BR._all).
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        if (mCallbacks != null) {
            mCallbacks.notifyCallbacks(this, fieldId, null);
        }
    }
}
