/*
 * Binds an ItemMessageSystem view model to a system-message row, filling title, content and time
 * text views from the model's info object. setViewModel registers the model in observable slot 0,
 * sets dirty bit 0x1 and requests a rebind; executeBindings later takes and clears the bits under
 * the lock and writes the three strings. Every value comes from info, so a null model or a null
 * info empties all three texts together. The constructor calls invalidateAll, so the first pass
 * runs even before a model is set.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMessageSystemBindingImpl extends ItemMessageSystemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone; every entry in the bindings array is located by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1: view model changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;
    
    public ItemMessageSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: index 0 is the ConstraintLayout root and indices 1 to 3 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMessageSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the super constructor's parameters: bindings[3] is content,
        // bindings[2] is time and bindings[1] is title.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemMessageSystemContent.setTag(null);
        this.itemMessageSystemTime.setTag(null);
        this.itemMessageSystemTitle.setTag(null);
        // The root is kept privately because no expression targets it; clearing its tag finishes
        // the tag cleanup for all four views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, because executeBindings reloads on any bit inside 0x3.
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
        // 6 is the BR id for viewModel; other ids are rejected with false.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemMessageSystem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemMessageSystem ViewModel) {
        // Registering before the field is assigned moves the slot-0 observer off any previous
        // model.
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
                return onChangeViewModel((com.store.morecandy.view.item.ItemMessageSystem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemMessageSystem ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) dirties the row; a single-property notification
        // returns false and triggers nothing.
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
            // Taking and clearing together under the lock means changes made during this pass set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoTitle = null;
        com.store.morecandy.view.item.ItemMessageSystem viewModel = mViewModel;
        com.store.morecandy.bean.MessageInfo viewModelInfo = null;
        java.lang.String viewModelInfoCreateTime = null;
        java.lang.String viewModelInfoContent = null;

        // Flags 0x1 (model set) or 0x2 (invalidate all) both give a nonzero result against 0x3, so
        // all three texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                // Title, content and time are all read from info, so a null info leaves all three
                // null at once.
                if (viewModelInfo != null) {
                    // read viewModel.info.title
                    viewModelInfoTitle = viewModelInfo.getTitle();
                    // read viewModel.info.content
                    viewModelInfoContent = viewModelInfo.getContent();
                    // read viewModel.info.createTime
                    viewModelInfoCreateTime = viewModelInfo.getCreate_time();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three setText calls run whenever the block is entered, including with nulls when
            // there is no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMessageSystemContent, viewModelInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMessageSystemTime, viewModelInfoCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMessageSystemTitle, viewModelInfoTitle);
        }
    }
}
