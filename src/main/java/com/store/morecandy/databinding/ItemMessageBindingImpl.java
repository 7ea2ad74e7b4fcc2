/*
 * Binds an ItemMessage view model to a message row through a deferred-update cycle. setViewModel
 * stores the model, registers it in observable slot 0, sets a dirty bit and asks for a rebind. A
 * later executeBindings takes and clears the dirty bits under the object lock, reads the
 * unread-count text, the title and the info create time, and writes them to three text views.
 * mDirtyFlags is the only shared state; setters, change callbacks and executeBindings all touch it
 * inside synchronized(this). The constructor ends with invalidateAll, so the first pass always
 * runs even before any model is set.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and content views have ids but no expressions, so they get fixed slots 4 and 5
        // in the bindings array; the constructor relies on those exact slots when it casts
        // bindings[4] and bindings[5].
        sViewsWithIds.put(R.id.item_message_icon, 4);
        sViewsWithIds.put(R.id.item_message_content, 5);
    }
    // 0x1: view model changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;
    
    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array (slots 0 to 5), which must cover every index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is the one setViewModel registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (lib.frame.view.widget.WgShapeImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only the four views found by tag have their tags cleared; the icon and content, found by
        // id in slots 4 and 5, are left as they are.
        this.itemMessage.setTag(null);
        this.itemMessageCount.setTag(null);
        this.itemMessageDate.setTag(null);
        this.itemMessageTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already falls inside the 0x3 mask
                // that executeBindings tests.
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
        // 6 is the BR id for viewModel, the same id later passed to notifyPropertyChanged; any
        // other id returns false to show the variable does not belong to this layout.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemMessage ViewModel) {
        // Moves the slot-0 observer onto the new model before the field changes, so change
        // callbacks from a previous model stop reaching this binding.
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
                return onChangeViewModel((com.store.morecandy.view.item.ItemMessage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemMessage ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty and returns true; a
        // change to a single property returns false and causes no rebind.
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
            // Copying and zeroing under the lock means a change that arrives during the pass sets
            // fresh bits for another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageNumStr = null;
        com.store.morecandy.view.item.ItemMessage viewModel = mViewModel;
        com.store.morecandy.bean.MessageInfo viewModelInfo = null;
        java.lang.String viewModelCreateTime = null;
        java.lang.String viewModelTitle = null;

        // Either bit (0x1 model changed, 0x2 invalidate all) reloads all three texts; for example,
        // flags 0x2 after construction give 0x2 & 0x3 = 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all three strings stay null and the text views are given
                // null.
                if (viewModel != null) {
                    // read viewModel.messageNumStr
                    viewModelMessageNumStr = viewModel.getMessageNumStr();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                // A model whose info is null still supplies count and title; only the date text is
                // left null.
                if (viewModelInfo != null) {
                    // read viewModel.info.createTime
                    viewModelCreateTime = viewModelInfo.getCreate_time();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMessageCount, viewModelMessageNumStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMessageDate, viewModelCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMessageTitle, viewModelTitle);
        }
    }
}
