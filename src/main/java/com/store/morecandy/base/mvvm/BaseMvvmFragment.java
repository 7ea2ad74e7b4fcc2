/*
 * Lets a fragment serve as its own binding observable. createRootView inflates the layout via
 * DataBindingUtil, keeps the binding and returns its root as the fragment's view. Property
 * callbacks from bound layouts are kept in a lazily made registry.
 */
package com.store.morecandy.base.mvvm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.base.BaseFragment;

/**
 * Fragment whose layout is data-bound: the binding is made from rootViewId and the fragment itself
 * is the view model.
 */
public abstract class BaseMvvmFragment<B extends ViewDataBinding> extends BaseFragment implements Observable {

    protected B mBinding;
    private transient PropertyChangeRegistry mCallbacks;

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        // container only supplies layout params; false leaves adding the view to the caller, so
        // the root is not attached twice.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Made on the first add; until then notify and remove do nothing.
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
        // 0 means all properties to data binding (BR._all).
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        if (mCallbacks != null) {
            mCallbacks.notifyCallbacks(this, fieldId, null);
        }
    }
}
