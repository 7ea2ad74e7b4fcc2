/*
 * Fills an achievement title row from an ItemAchievementTitle. Its icon goes through
 * MvvmUtil.imageLoader, and its progress and level texts go through the standard text adapter.
 * setViewModel and full change notices from the view model set bit 0x1, and invalidateAll sets
 * 0x2. executeBindings takes and clears those flags under the lock, then reads the three getters
 * and writes the three views.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.store.morecandy.base.mvvm.MvvmUtil;

/**
 * Binds the icon url, progress and level name of an ItemAchievementTitle; ItemAchievementTitle sets the
 * progress visibility itself.
 */
public class ItemAchievementTitleBindingImpl extends ItemAchievementTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; mapBindings finds each of the four views by its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAchievementTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the icon, slot 2 the level text and slot 3 the progress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAchievementTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is icon, progress, text, so slots 1, 3 and 2 are passed in that
        // order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the three inner views and on the root once mapping has found them.
        this.itemAchievementTitleIcon.setTag(null);
        this.itemAchievementTitleProgress.setTag(null);
        this.itemAchievementTitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs a first pass even without a view model; in that case the icon loader receives a
        // null url and both texts are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value.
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
        // Variable id 6 is the only one accepted, and it is the same id that notifyPropertyChanged
        // reports below.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemAchievementTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemAchievementTitle ViewModel) {
        // Unregisters the old view model's listener in slot 0 and registers one on the new view
        // model, so its later change notices reach onFieldChange.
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
                return onChangeViewModel((com.store.morecandy.view.item.ItemAchievementTitle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemAchievementTitle ViewModel, int fieldId) {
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
            // Flags are cleared while the lock is held, so changes flagged during the view updates
            // survive to the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelProgress = null;
        java.lang.String viewModelText = null;
        com.store.morecandy.view.item.ItemAchievementTitle viewModel = mViewModel;

        // Either a new view model (0x1) or a full invalidate (0x2) rereads all three getters,
        // because there is no bit for each property.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
                // read viewModel.progress
                viewModelProgress = viewModel.getProgress();
                // read viewModel.text
                viewModelText = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Called on every pass that reaches here, including with a null url when no view model
            // is set.
            MvvmUtil.imageLoader(this.itemAchievementTitleIcon, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.itemAchievementTitleProgress, viewModelProgress);
            TextViewBindingAdapter.setText(this.itemAchievementTitleText, viewModelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
