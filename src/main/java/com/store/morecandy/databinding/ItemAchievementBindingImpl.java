/*
 * Binds an ItemAchievement model to the achievement item layout by copying its content and title
 * into two text views. The constructor resolves five view slots, keeps the root, and calls
 * invalidateAll, which sets bit 0x2 and requests a first bind. setViewModel registers the model as
 * observable field 0 and sets bit 0x1. executeBindings takes and clears the flags under the lock
 * and, if either bit is set, reads both getters and writes them. The icon and progress views are
 * located by id and are not written here.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.store.morecandy.R;

public class ItemAchievementBindingImpl extends ItemAchievementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Icon and progress are found by id in slots 3 and 4. Title and content occupy slots 1 and
        // 2, and the root occupies slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_achievement_icon, 3);
        sViewsWithIds.put(R.id.item_achievement_progress, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // State Tracking
    private long mDirtyFlags = -1L;

    public ItemAchievementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAchievementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means the model is the only observed object.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.itemAchievementContent.setTag(null);
        this.itemAchievementTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit the mapping at the end labels null. It is used only to force a full
            // pass, and it replaces any earlier bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable this layout takes; any other id returns false without storing
        // anything.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemAchievement) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemAchievement ViewModel) {
        // Registers the new model under local field 0, so its whole-object notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.store.morecandy.view.item.ItemAchievement) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemAchievement ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, sets bit 0x1. Other property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together keeps a change made during binding for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContent = null;
        java.lang.String viewModelTitle = null;

        com.store.morecandy.view.item.ItemAchievement viewModel = mViewModel;

        // 0x3 matches either the model bit or the invalidate bit. With a null model, both texts
        // stay null and are written as null.
        if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.getContent();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Both text views are written in the same pass, so title and content always come from
            // the same model read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAchievementContent, viewModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAchievementTitle, viewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
