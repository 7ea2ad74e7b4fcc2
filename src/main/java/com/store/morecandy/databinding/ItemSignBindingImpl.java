/*
 * Fills the sign list item from an ItemSign view model. The day count from the model's
 * SignListInfo is formatted into itemSignDay, and no other view is written. Changes arrive through
 * setViewModel or a change notice from the model, which set dirty bits under the object's lock;
 * executeBindings takes and clears those bits and rewrites the text.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.store.morecandy.R;

// 签到列表项 - 签到天数
public class ItemSignBindingImpl extends ItemSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the score view is found by id, at slot 2; the root and the day view fill slots 0 and 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_sign_score, 2);
    }

    public ItemSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Only the root and the day view get their tags cleared. The score view, found by id, receives
     * no value from this class.
     */
    private ItemSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemSign.setTag(null);
        this.itemSignDay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2, so the next pass reformats the day text from
                // the current model.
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
        // Only variable id 6 is accepted, cast to ItemSign; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemSign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemSign ViewModel) {
        // Observable slot 0 tracks the model, so its change notices come back through
        // onFieldChange.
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
                return onChangeViewModel((com.store.morecandy.view.item.ItemSign) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemSign ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; other property ids are reported as not handled.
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
        // The flags are taken and cleared under the lock, so a change arriving mid-pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSignDayAndroidStringContinueSignDayViewModelGetInfoGetDay = null;
        com.store.morecandy.view.item.ItemSign viewModel = mViewModel;
        com.store.morecandy.bean.SignListInfo viewModelInfo = null;

        // With no model or no info, the day count falls back to 0, so the text still shows,
        // formatted with 0. Example: an info whose getDay returns 5 yields continue_sign_day
        // formatted with 5.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
                // read viewModel.info.day
                int viewModelInfoDay = (viewModelInfo != null) ? (viewModelInfo.getDay()) : (0);
                // read getString(@string/continue_sign_day, viewModel.info.day)
                itemSignDayAndroidStringContinueSignDayViewModelGetInfoGetDay = itemSignDay.getResources().getString(R.string.continue_sign_day, java.lang.Integer.valueOf(viewModelInfoDay));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemSignDay, itemSignDayAndroidStringContinueSignDayViewModelGetInfoGetDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
