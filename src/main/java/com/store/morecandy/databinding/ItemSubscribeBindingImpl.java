/*
 * Fills the subscribe list item from an ItemSubscribe view model. The first entry of the info's
 * image list, prefixed with an image host, is loaded into itemSubscribeImg; the tips go to the
 * time text and the title goes to an unnamed text view. setViewModel and change notices from the
 * model set dirty bits under the object's lock. executeBindings takes and clears those bits, reads
 * the model once and writes all three views. The tag flow layout and the delete icon are only
 * looked up by id and get no values here.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.base.IdConfig;

import java.util.List;

public class ItemSubscribeBindingImpl extends ItemSubscribeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The tag layout and the delete icon are found by id at slots 4 and 5; slots 0 to 3 hold the
     * root, image, title and time views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_subscribe_tag, 4);
        sViewsWithIds.put(R.id.item_subscribe_delete, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings gathers six views into an array, which the private constructor casts into typed
     * fields.
     */
    public ItemSubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (lib.frame.view.widget.WgShapeImageView) bindings[1]
            , (lib.frame.view.widget.WgFlowLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.itemSubscribe.setTag(null);
        this.itemSubscribeImg.setTag(null);
        this.itemSubscribeTime.setTag(null);
        // The title view has no id, so this class keeps its own reference to it.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, and the next pass rereads the model in
                // full.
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
        // Only variable id 6 is accepted, cast to ItemSubscribe; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemSubscribe) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemSubscribe ViewModel) {
        // Registers the model in observable slot 0 so its notices reach onFieldChange, then flags
        // it dirty and requests a rebind.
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
                return onChangeViewModel((com.store.morecandy.view.item.ItemSubscribe) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemSubscribe ViewModel, int fieldId) {
        // Only field id 0 sets the dirty bit; other property ids leave the views unchanged.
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
        // The flags are copied and cleared under the lock, so changes made during the pass trigger
        // a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.store.morecandy.view.item.ItemSubscribe viewModel = mViewModel;
        java.lang.String viewModelInfoTitle = null;
        List<java.lang.String> viewModelInfoImgList = null;
        java.lang.String viewModelInfoTips = null;
        com.store.morecandy.bean.SubscribeInfo viewModelInfo = null;
        java.lang.String viewModelInfoImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }
            if (viewModelInfo != null) {
                // read viewModel.info.tips
                viewModelInfoTips = viewModelInfo.getTips();
                // read viewModel.info.title
                viewModelInfoTitle = viewModelInfo.getTitle();
                // read viewModel.info.imgList
                viewModelInfoImgList = viewModelInfo.getImgList();
            }
            // getFromList yields null for an empty list. Only index 0 is read, so with two entries
            // the second one is not shown.
            if (viewModelInfoImgList != null) {
                // read viewModel.info.imgList[0]
                viewModelInfoImgUrl = getFromList(viewModelInfoImgList, 0);
            }
            // image paths are relative to the image host
            viewModelInfoImgUrl = IdConfig.host("https://images.example/") + viewModelInfoImgUrl;
        }
        // The image, tips and title are written together whenever bit 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {
            com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.itemSubscribeImg, viewModelInfoImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSubscribeTime, viewModelInfoTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
