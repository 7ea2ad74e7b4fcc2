/*
 * Binds an ItemWelfareLandscape view model to a layout with an image and two text views.
 * setViewModel and whole-object change notifications set dirty bits under the instance lock and
 * request a rebind. executeBindings then reads info's short title, recommendation and first image
 * path, builds the image address, and writes all three views. Every dirty bit leads to the same
 * full pass.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.view.item.ItemWelfareLandscape;
import com.store.morecandy.base.IdConfig;

public class ItemWelfareLandscapeBindingImpl extends ItemWelfareLandscapeBinding{
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    // flag 0 (0x1L): viewModel, flag 1 (0x2L): invalidate all
    private long mDirtyFlags = -1;
    
    public ItemWelfareLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the four views of the layout into an array indexed 0 to 3, which is
        // then passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWelfareLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observable slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (lib.frame.view.widget.WgShapeImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Removes the tags that were used to find these views during mapping.
        this.itemWelfare.setTag(null);
        this.itemWelfareLandImg.setTag(null);
        this.itemWelfareLandTv1.setTag(null);
        this.itemWelfareLandTv2.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so the texts are set even before a view model arrives.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops any other bits, but 0x3 covers both, so the next pass is full.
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
            setViewModel((ItemWelfareLandscape) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable ItemWelfareLandscape ViewModel) {
        // Moves slot 0's observation to the new view model so its notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that its viewModel property changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; other ids return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemWelfareLandscape) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemWelfareLandscape ViewModel, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a single named property return false, so the views are not refreshed.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags together keeps changes that come in during this pass
            // for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoRecommendation = null;
        java.lang.String viewModelInfoShort_title = null;
        com.store.morecandy.bean.WelfareInfo viewModelInfo = null;
        java.lang.String viewModelInfoImgList0 = null;
        ItemWelfareLandscape viewModel = mViewModel;
        java.lang.String viewModelInfoImgUrl = null;
        java.util.List<java.lang.String> viewModelInfoImgList = null;
    
        if ((dirtyFlags & 0x3L) != 0) {
                // Each read is guarded, so a null view model or info leaves both texts and the
                // image path null.
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
    
                if (viewModelInfo != null) {
                    // read viewModel.info.recommendation
                    viewModelInfoRecommendation = viewModelInfo.getRecommendation();
                    // read viewModel.info.short_title
                    viewModelInfoShort_title = viewModelInfo.getShort_title();
                    // read viewModel.info.imgList
                    viewModelInfoImgList = viewModelInfo.getImgList();
                }
    
                // getFromList returns null for an index outside the list, so an empty list leaves
                // the first image path null.
                if (viewModelInfoImgList != null) {
                    // read viewModel.info.imgList[0]
                    viewModelInfoImgList0 = getFromList(viewModelInfoImgList, 0);
                }
            // Only the first entry of imgList is used; it is appended to the value of
            // IdConfig.host.
            viewModelInfoImgUrl = IdConfig.host("https://images.example/") + viewModelInfoImgList0;
        }
        // Repeats the earlier mask, so the views are updated in exactly the passes that recomputed
        // the values.
        if ((dirtyFlags & 0x3L) != 0) {
                com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.itemWelfareLandImg, viewModelInfoImgUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemWelfareLandTv1, viewModelInfoShort_title);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemWelfareLandTv2, viewModelInfoRecommendation);
        }
    }
}
