/*
 * Lets a dialog serve as its own data-binding observable. initContentView inflates the layout
 * detached with DataBindingUtil and hands the root view to setContentView. Property callbacks from
 * bound layouts are kept in the dialog's own registry.
 */
package com.store.morecandy.base.mvvm;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.base.BaseDialog;

/**
 * Dialog whose layout is data-bound; the dialog itself is the view model. Setters may call
 * notifyChange before the first show.
 */
public abstract class BaseMvvmDialog<B extends ViewDataBinding> extends BaseDialog implements Observable {

    protected B mBinding;
    /**
     * Null until the first callback is added, which is why notify and remove check it; transient
     * keeps it out of serialization.
     */
    private transient PropertyChangeRegistry mCallbacks;

    public BaseMvvmDialog(Context context) {
        super(context);
    }

    public BaseMvvmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseMvvmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initContentView(int layoutId) {
        // The dialog has no parent view to inflate into, so the root is inflated with a null
        // parent and not attached, then set as content; without a super call, the base's own
        // content setup is skipped.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false);
        setContentView(mBinding.getRoot());
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            // Lazy, so a dialog nobody observes never allocates a registry.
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
        // 0 is data binding's id for every property (BR._all).
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        // Callbacks receive this dialog as sender and no extra argument.
        if (mCallbacks != null) {
            mCallbacks.notifyCallbacks(this, fieldId, null);
        }
    }
}
