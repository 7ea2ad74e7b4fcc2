/*
 * Binds an ItemWelfareDialog view model to a layout holding an image and two text views. Setting
 * the view model, or a change notification on it, marks a dirty bit and requests a rebind;
 * executeBindings later reads info's cover, title and user count and pushes them to the views. The
 * dirty flags are shared by these paths under the instance lock. executeBindings reads and clears
 * them in one step, so a change that arrives during a pass schedules another pass.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.base.IdConfig;

public class ItemWelfareDialogBindingImpl extends ItemWelfareDialogBinding{
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    // flag 0 (0x1L): viewModel, flag 1 (0x2L): invalidate all
    private long mDirtyFlags = -1;
    
    /**
     * The two text views are kept here because the base constructor only takes the image and the
     * root layout; mboundView2 shows the title and mboundView3 the formatted user count.
     */
    private final TextView mboundView2;
    private final TextView mboundView3;
    
    public ItemWelfareDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views of the inflated layout into an array indexed 0 to 3,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWelfareDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single slot 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (lib.frame.view.widget.WgShapeImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.dialogWelfareImg.setTag(null);
        this.itemWelfareDialog.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules a first pass, so even with no view model the texts are written, for example
        // the count text formatted from 0.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of OR-ing; bits 0x1 and 0x2 are both in the 0x3 mask, so
            // a full pass runs either way.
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
        // 6 is the generated id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemWelfareDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemWelfareDialog ViewModel) {
        // Slot 0 now observes the new view model, and onFieldChange receives its property changes.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the viewModel property changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.store.morecandy.view.item.ItemWelfareDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemWelfareDialog ViewModel, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property returns false and leaves the views as they are.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means bits set during the rest of this
            // pass stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoTitle = null;
        java.lang.String viewModelInfoCover = null;
        com.store.morecandy.bean.WelfareDialogInfo viewModelInfo = null;
        java.lang.String viewModelInfoUserCountString0x2 = null;
        int viewModelInfoUserCount = 0;
        com.store.morecandy.view.item.ItemWelfareDialog viewModel = mViewModel;
    
        if ((dirtyFlags & 0x3L) != 0) {
                // If the view model or its info is null, title and cover stay null and the count
                // stays 0, and the views are still written.
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
    
                if (viewModelInfo != null) {
                    // read viewModel.info.title
                    viewModelInfoTitle = viewModelInfo.getTitle();
                    // read viewModel.info.user_count
                    viewModelInfoUserCount = viewModelInfo.getUser_count();
                    // read viewModel.info.cover
                    viewModelInfoCover = viewModelInfo.getCover();
                }
            // The count is always formatted into win_count, so missing info shows the format
            // applied to 0.
            viewModelInfoUserCountString0x2 = mboundView3.getResources().getString(R.string.win_count, viewModelInfoUserCount);
    
    
            // The cover path is appended to the value returned by IdConfig.host to form the image
            // address.
            viewModelInfoCover = IdConfig.host("https://images.example/") + viewModelInfoCover;
        }
        // Same mask as above, so the views are written in exactly the passes that recomputed the
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
                com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.dialogWelfareImg, viewModelInfoCover);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoUserCountString0x2);
        }
    }
}
