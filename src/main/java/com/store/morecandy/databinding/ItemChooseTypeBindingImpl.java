/*
 * Shows the name from an ItemChooseType's info in item_choose_type_tv. Changes arrive through
 * setViewModel or the view model's change callbacks, and each one sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots the bits, walks viewModel.getInfo().getName()
 * with a null check at each step and writes the result. The root ConstraintLayout is tracked only
 * so that its tag can be cleared.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.store.morecandy.bean.ChooseTypeInfo;

/**
 * Binds the name of an ItemChooseType's ChooseTypeInfo.
 */
public class ItemChooseTypeBindingImpl extends ItemChooseTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChooseTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two tagged views: index 0 is the root and index 1 is the option text, which
        // the constructor hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChooseTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.itemChooseTypeTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both tags served only to locate the views during mapping, so they are cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the 0x2 bit set, so hasPendingBindings is true and the first pass writes the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only id 6; passing an object of another type under that id fails at the cast.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemChooseType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemChooseType ViewModel) {
        // Moves the change registration to the new view model before storing it, so callbacks from
        // the old one no longer mark this binding dirty.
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
                // Local field 0 is the only registration that setViewModel makes; any other id
                // reports no change.
                return onChangeViewModel((com.store.morecandy.view.item.ItemChooseType) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemChooseType ViewModel, int fieldId) {
        // Only an all-properties change (the owner's notifyChange) marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true signals that the change needs a rebind; a single-property change
            // returns false, and the name is not refreshed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseTypeInfo viewModelInfo = null;
        java.lang.String viewModelInfoName = null;
        com.store.morecandy.view.item.ItemChooseType viewModel = mViewModel;

        // Example: setViewModel leaves 0x1 and invalidateAll leaves 0x2; either one ANDed with 0x3
        // is nonzero, so the name is read and written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }
            if (viewModelInfo != null) {
                // read viewModel.info.name
                viewModelInfoName = viewModelInfo.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemChooseTypeTv, viewModelInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
