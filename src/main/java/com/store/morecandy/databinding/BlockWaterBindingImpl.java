/*
 * Shows a BlockWater's candy count and, under its own switch, a cash value line. setViewModel and
 * full change notices set bit 0x1, and invalidateAll sets 0x2. executeBindings then snapshots and
 * clears the flags and reads the count and the switch. It adds bit 0x4 only when the switch is on,
 * so that the cash value is fetched, and finally writes both texts and the cash line's visibility.
 * The latest-record line and the detail link are mapped but never written.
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
 * Binds the candy count of a BlockWater and, only when the assembly config shows it, its cash value.
 * The cash value is read only in that case (bit 0x4), since it divides by the user's proportion.
 */
public class BlockWaterBindingImpl extends BlockWaterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 3 and 4, after the root and the two bound texts in slots
        // 0 to 2.
        sViewsWithIds.put(R.id.block_water_latest_info, 3);
        sViewsWithIds.put(R.id.block_water_detail, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BlockWaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BlockWaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the detail view, is passed before slot 3, the latest-record line, to match the
        // order of the superclass parameters rather than the slot order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Guarantees a first pass, so with no view model the count reads "0" and the cash line
        // starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value instead of adding to it.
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
        // Only variable id 6 is accepted, which matches the id passed to notifyPropertyChanged.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.block.BlockWater) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.block.BlockWater ViewModel) {
        // Moves the slot-0 listener from the old BlockWater to the new one.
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
                return onChangeViewModel((com.store.morecandy.view.block.BlockWater) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.block.BlockWater ViewModel, int fieldId) {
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
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // update for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String candyNumText = null;
        boolean showCashValue = false;
        java.lang.String cashValue = null;
        java.lang.String cashValueText = null;
        int cashValueVisibility = 0;
        com.store.morecandy.view.block.BlockWater viewModel = mViewModel;

        // The count, the switch and the visibility are all recomputed when either 0x1 or 0x2 is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            int candyNum = 0;
            if (viewModel != null) {
                // read viewModel.candyNum
                candyNum = viewModel.getCandyNum();
                // read viewModel.showCashValue
                showCashValue = viewModel.isShowCashValue();
            }
            // Only the local copy of the flags gains 0x4 here, so the cash value is read further
            // down; mDirtyFlags itself is not touched. With the switch on, flags of 0x1 become
            // 0x5; with it off they become 0x9.
            if (showCashValue) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // For example, candyNum 120 gives "120"; with no view model it stays 0 and gives "0".
            candyNumText = java.lang.String.valueOf(candyNum);
            // 0 and 8 are View.VISIBLE and View.GONE, so a false switch removes the cash line from
            // the layout.
            cashValueVisibility = showCashValue ? 0 : 8;
        }
        // Bit 0x4 can only be present in a pass that went through the block above with the switch
        // on; otherwise cashValue stays null.
        if ((dirtyFlags & 0x4L) != 0) {
            if (viewModel != null) {
                // read viewModel.cashValue
                cashValue = viewModel.getCashValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.showCashValue ? viewModel.cashValue : null
            cashValueText = showCashValue ? cashValue : null;
            TextViewBindingAdapter.setText(this.mboundView1, candyNumText);
            TextViewBindingAdapter.setText(this.mboundView2, cashValueText);
            this.mboundView2.setVisibility(cashValueVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
