/*
 * Binds an ItemMission view model to a mission row: the title text, the subtitle from the model's
 * info, and whether the action button is enabled. setViewModel registers the model in observable
 * slot 0, sets dirty bit 0x1 and requests a rebind; executeBindings then snapshots and clears the
 * flags under the lock and writes all three values. The icon is located but never written here.
 * invalidateAll in the constructor makes the first pass run even without a model.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public class ItemMissionBindingImpl extends ItemMissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is found by id rather than tag and is placed in slot 4, which the constructor
        // casts to WgShapeImageView.
        sViewsWithIds.put(R.id.item_mission_icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1: view model changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;
    
    public ItemMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 to 3 are the tagged text views and 4 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order is title 1, subtitle 2, button 3 and icon 4, matching the super
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (lib.frame.view.widget.WgShapeImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The icon keeps its tag because it was located by id, not by tag.
        this.itemMissionBtn.setTag(null);
        this.itemMissionSubtitle.setTag(null);
        this.itemMissionTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, since any bit within 0x3 makes executeBindings rewrite
                // every view.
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
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemMission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemMission ViewModel) {
        // Moves the slot-0 observer to the new model before storing it, so updates from an earlier
        // model no longer mark this row dirty.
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
                return onChangeViewModel((com.store.morecandy.view.item.ItemMission) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemMission ViewModel, int fieldId) {
        // Only BR._all marks the row dirty; a change to a single property returns false and causes
        // no rebind.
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
            // Snapshot and reset happen in one locked step, so a change made during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to false, so with a null model the button ends up disabled while both texts are
        // set to null.
        boolean viewModelEnable = false;
        java.lang.String viewModelSubtitleByInfo = null;
        com.store.morecandy.view.item.ItemMission viewModel = mViewModel;
        com.store.morecandy.bean.MissionInfo.MissionInfoBean viewModelInfo = null;
        java.lang.String viewModelTitleStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.titleStr
                    viewModelTitleStr = viewModel.getTitleStr();
                    // read viewModel.enable
                    viewModelEnable = viewModel.isEnable();
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                // The subtitle alone depends on info; a null info clears it while title and
                // enabled state still come from the model.
                if (viewModelInfo != null) {
                    // read viewModel.info.subtitle
                    viewModelSubtitleByInfo = viewModelInfo.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setEnabled runs on every pass inside the 0x3 check, so the button state always
            // follows the latest isEnable value or false.
            this.itemMissionBtn.setEnabled(viewModelEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMissionSubtitle, viewModelSubtitleByInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMissionTitle, viewModelTitleStr);
        }
    }
}
