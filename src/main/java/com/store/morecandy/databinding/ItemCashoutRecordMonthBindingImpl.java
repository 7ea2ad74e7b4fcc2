/*
 * Concrete binding for item_cashout_record_month: it holds the root and the label TextView,
 * observes one ItemCashOutRecordMonth and copies its month string into the label. mDirtyFlags bit
 * 0x1 marks a new or changed model and bit 0x2 a full invalidation. setViewModel, the change
 * callback and invalidateAll raise bits and request a rebind. executeBindings then takes and
 * clears the bits under the lock before writing the label.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the month label of an ItemCashOutRecordMonth.
 */
public class ItemCashoutRecordMonthBindingImpl extends ItemCashoutRecordMonthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; the mapped array holds just the root and the label.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemCashoutRecordMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the mapped view array: root at index 0, label at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCashoutRecordMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, number 0, for the month model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the label is set on the
        // first pass even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full invalidation overrides pending bits, and 0x2 passes
                // the 0x3 mask on its own.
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
        // 6 is the only variable id this binding accepts. Other ids return false.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemCashOutRecordMonth) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemCashOutRecordMonth ViewModel) {
        // Re-points the slot-0 listener at the new model, or none for null, before the field is
        // replaced.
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
                // Only slot 0 is registered; anything else reports no change.
                return onChangeViewModel((com.store.morecandy.view.item.ItemCashOutRecordMonth) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemCashOutRecordMonth ViewModel, int fieldId) {
        // Only an all-properties change (the owner's notifyChange) marks the binding dirty.
        if (fieldId == 0) {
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
            // Snapshot and reset in one locked step, so a change arriving during the pass keeps
            // its bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMonthStr = null;
        com.store.morecandy.view.item.ItemCashOutRecordMonth viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves viewModelMonthStr null, and that null is what setText receives.
            if (viewModel != null) {
                // read viewModel.monthStr
                viewModelMonthStr = viewModel.getMonthStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: flags 0x2 from the constructor give 0x2 & 0x3 = 2, so the label is written
            // even before any model arrives.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMonthStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
