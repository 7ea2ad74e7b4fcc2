/*
 * Makes an activity its own data-binding observable. initContentView inflates the layout through
 * DataBindingUtil and keeps the binding. The activity holds its own callback registry, so bindings
 * that hold it as a variable can observe it.
 */
package com.store.morecandy.base.mvvm;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.base.BaseActivity;

/**
 * Screen whose layout is data-bound: the binding is made from rootViewId and the screen itself is
 * the view model.
 */
public abstract class BaseMvvmActivity<B extends ViewDataBinding> extends BaseActivity implements Observable {

    protected B mBinding;
    /**
     * Created lazily on the first add, so notify and remove do nothing until something observes;
     * transient keeps it out of any serialization.
     */
    private transient PropertyChangeRegistry mCallbacks;

    @Override
    protected void initContentView(int layoutId) {
        // Replaces the base's content step without calling super; DataBindingUtil sets the content
        // view and returns the binding.
        mBinding = DataBindingUtil.setContentView(this, layoutId);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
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
        // Field id 0 is the data-binding id for all properties (BR._all).
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        if (mCallbacks != null) {
            mCallbacks.notifyCallbacks(this, fieldId, null);
        }
    }
}
