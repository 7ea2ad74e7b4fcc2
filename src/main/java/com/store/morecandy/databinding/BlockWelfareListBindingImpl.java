/*
 * Implements the block_welfare_list binding, which has no expressions that write to views. Its
 * work is to locate the root, the list and the text view and to keep the dirty-flag state the base
 * class reads. setViewModel only stores the model, and executeBindings only clears mDirtyFlags.
 * hasPendingBindings therefore turns false after the first pass and stays false until
 * invalidateAll or a slot 0 notice sets a bit again.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public class BlockWelfareListBindingImpl extends BlockWelfareListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for the two views with no binding expression; the root fills slot 0 of the
        // three-slot array.
        sViewsWithIds.put(R.id.tv1, 1);
        sViewsWithIds.put(R.id.block_welfare_list_list, 2);
    }

    public BlockWelfareListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 slots: the root, tv1 and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BlockWelfareListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.store.morecandy.view.widget.WgList) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root's tag is cleared before setRootTag records this binding on it.
        this.blockWelfareList.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only clears the flags; hasPendingBindings reports true until
        // it runs.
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
        // 6: id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.block.BlockWelfareList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the reference for getViewModel only; it registers no listener, sets no dirty bit and
     * schedules no rebind.
     */
    public void setViewModel(@Nullable com.store.morecandy.view.block.BlockWelfareList ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.store.morecandy.view.block.BlockWelfareList) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object notice sets bit 0x1 and returns true so the base class schedules a pass; any
     * other field id returns false.
     */
    private boolean onChangeViewModel(com.store.morecandy.view.block.BlockWelfareList ViewModel, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing in this layout reads the model, so a pass just resets the flags under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
