/*
 * Keeps the streak TextView in step with a BlockSign. Setting the view model, or a full change
 * notice from it, raises bit 0x1, and invalidateAll raises bit 0x2. Either one schedules
 * executeBindings, which takes and clears the flags under the lock and then writes getDay() into
 * the text. The list and tip views are only mapped here and are never written.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.store.morecandy.R;

/**
 * Binds the streak text of a BlockSign; getDay() is null before the sign info arrives.
 */
public class BlockSignBindingImpl extends BlockSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 of the bindings array hold the views found by id; slots 0 and 1 hold the
        // root and the streak text, which are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.block_sign_list, 2);
        sViewsWithIds.put(R.id.block_sign_candy_tips, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public BlockSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: the root, the streak text and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlockSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (lib.frame.view.recyclerView.WgList) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag the layout gave this view once mapping has found it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the text is set even if setViewModel is never called; with no
        // view model it is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, which also discards the all-ones starting value of
                // mDirtyFlags.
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
        // 6 is the only variable id this binding accepts, and it is the same id
        // notifyPropertyChanged reports. Any other id returns false, so the caller can tell the
        // variable is not part of this layout.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.block.BlockSign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.block.BlockSign ViewModel) {
        // Drops the listener on any previous BlockSign and registers one on the new one in local
        // slot 0; onFieldChange then routes its change notices back to this binding.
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
                return onChangeViewModel((com.store.morecandy.view.block.BlockSign) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.block.BlockSign ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change flagged while the views are being updated is
            // kept for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDay = null;
        com.store.morecandy.view.block.BlockSign viewModel = mViewModel;

        // 0x3 covers both a new or changed view model (0x1) and a full invalidate (0x2). For
        // example, the 0x2 left by the constructor still reads the day.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.day
                viewModelDay = viewModel.getDay();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model, viewModelDay stays null and the text is cleared.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
