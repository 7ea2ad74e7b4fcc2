/*
 * Binds an ItemNotify view model to a notification row: an avatar image and a text built by the
 * model. setViewModel registers the model in observable slot 0, sets dirty bit 0x1 and requests a
 * rebind; executeBindings snapshots and clears the flags under the lock, then passes the avatar
 * string to MvvmUtil.imageLoader and sets the text from getNotifyText. invalidateAll in the
 * constructor makes the first pass run even before a model arrives.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNotifyBindingImpl extends ItemNotifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view here is located by tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1: view model changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;
    
    public ItemNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the image at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the image and bindings[2] the text, in the order the super constructor
        // takes them.
        super(bindingComponent, root, 1
            , (lib.frame.view.widget.WgShapeImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemNotifyImg.setTag(null);
        this.itemNotifyText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so this assignment alone forces both views to be
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemNotify) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemNotify ViewModel) {
        // Registering first moves the slot-0 observer from any previous model to this one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.store.morecandy.view.item.ItemNotify) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemNotify ViewModel, int fieldId) {
        // Only BR._all dirties the row; a single-property notification returns false and nothing
        // is rebound.
        if (fieldId == com.store.morecandy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so changes during binding schedule a
            // fresh pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.store.morecandy.view.item.ItemNotify viewModel = mViewModel;
        com.store.morecandy.bean.NotifyInfo viewModelInfo = null;
        java.lang.String viewModelInfoAvatar = null;
        java.lang.String viewModelGetNotifyTextInfoInt = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // info is read first because the next call passes it back into the model.
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
                // getNotifyText receives info even when info is null; only a null model skips the
                // call and leaves the text null.
                if (viewModel != null) {
                    // read viewModel.getNotifyText(info)
                    viewModelGetNotifyTextInfoInt = viewModel.getNotifyText(viewModelInfo);
                }


                // A null info leaves the avatar string null while the notify text may still be
                // set.
                if (viewModelInfo != null) {
                    // read viewModel.info.avatar
                    viewModelInfoAvatar = viewModelInfo.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass inside the 0x3 check, so a null model sends a null avatar string
            // to the image loader.
            com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.itemNotifyImg, viewModelInfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNotifyText, viewModelGetNotifyTextInfoInt);
        }
    }
}
