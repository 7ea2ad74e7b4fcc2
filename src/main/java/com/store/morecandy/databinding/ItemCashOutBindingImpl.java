/*
 * Concrete binding for item_cash_out: it observes one ItemCashOut and maps three of its values
 * onto two views. The amount goes into the text, the choose flag into the selected state of both
 * the root and the text, and the enable flag into the text's enabled state. mDirtyFlags bit 0x1
 * marks a new or changed model and bit 0x2 a full invalidation. Setters and the change callback
 * raise bits and request a rebind, and executeBindings reads and clears them under the lock. All
 * three values are read from one model in one pass.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the amount of an ItemCashOut; the chosen state selects the root and the text, and a locked
 * option only greys its text: the root stays clickable, so a tap on it can explain the lock.
 */
public class ItemCashOutBindingImpl extends ItemCashOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; the root and the amount text are both reached through the
        // mapped array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemCashOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 view slots: the root at index 0, which becomes itemCashOut, and the amount text at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCashOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, number 0, for the ItemCashOut.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // itemCashOut is assigned by the super constructor, so its tag can only be cleared after
        // super returns.
        this.itemCashOut.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2, so the first pass runs even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x2 alone passes the 0x3 mask and forces every view to be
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
        // 6 is the id of the one variable here. Other ids return false and change nothing.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemCashOut) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemCashOut ViewModel) {
        // Moves the slot-0 listener from the old model to this one before storing it, so only the
        // current model's changes rebind these views.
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
                // Only slot 0 exists; other ids report no change.
                return onChangeViewModel((com.store.morecandy.view.item.ItemCashOut) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemCashOut ViewModel, int fieldId) {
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
            // Taking and clearing the bits in one locked step keeps a change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValue = null;
        // These defaults apply when the model is null: both flags false and a null amount. With no
        // model, the row is unselected and its text disabled.
        boolean viewModelChoose = false;
        boolean viewModelEnable = false;
        com.store.morecandy.view.item.ItemCashOut viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.value
                viewModelValue = viewModel.getValue();
                // read viewModel.choose
                viewModelChoose = viewModel.isChoose();
                // read viewModel.enable
                viewModelEnable = viewModel.isEnable();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: choose true and enable false give a selected root and a selected but
            // disabled amount text. The root's own enabled state is never changed here.
            this.itemCashOut.setSelected(viewModelChoose);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelValue);
            this.mboundView1.setEnabled(viewModelEnable);
            this.mboundView1.setSelected(viewModelChoose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
