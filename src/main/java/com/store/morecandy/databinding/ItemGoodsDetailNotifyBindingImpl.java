/*
 * Binds one view-model object to a layout whose only data-driven view is a text view holding a
 * notice string. A view model passed to setViewModel is registered for change tracking in slot 0;
 * a change to it, or a call to invalidateAll, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits under the object lock and recomputes the text
 * from getNotifyText applied to the model's info.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.store.morecandy.R;

public class ItemGoodsDetailNotifyBindingImpl extends ItemGoodsDetailNotifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image view has no binding expression, so it gets a fixed slot (2) in the bindings
        // array; the text view and the root fill slots 1 and 0.
        sViewsWithIds.put(R.id.item_notify_img, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGoodsDetailNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped here (0 root, 1 text, 2 image), which matches the indices cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGoodsDetailNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot that setViewModel
        // registers the view model in.
        super(bindingComponent, root, 1
            , (lib.frame.view.widget.WgShapeImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemNotifyText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 alone is enough to force a full rebind, because executeBindings
                // tests the mask 0x3, which covers this bit and the view-model bit 0x1.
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
        // Variable id 6 is the only id this binding accepts; any other id returns false and
        // changes nothing.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemGoodsDetailNotify) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemGoodsDetailNotify ViewModel) {
        // Registering in slot 0 is what routes later property changes of this model to
        // onFieldChange case 0.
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
                return onChangeViewModel((com.store.morecandy.view.item.ItemGoodsDetailNotify) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemGoodsDetailNotify ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty and returns true; any other field id returns
            // false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change made while binding
            // runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetNotifyTextViewModelInfo = null;
        com.store.morecandy.bean.GoodsDetailInfo.InfoBean viewModelInfo = null;
        com.store.morecandy.view.item.ItemGoodsDetailNotify viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the text is
        // recomputed. If the model is null, the text stays null and getNotifyText is never called.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }

                if (viewModel != null) {
                    // read viewModel.getNotifyText(viewModelInfo)
                    viewModelGetNotifyTextViewModelInfo = viewModel.getNotifyText(viewModelInfo);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text view is written only when one of the two tracked bits was set. A null
            // string is passed through as is.
            TextViewBindingAdapter.setText(this.itemNotifyText, viewModelGetNotifyTextViewModelInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
