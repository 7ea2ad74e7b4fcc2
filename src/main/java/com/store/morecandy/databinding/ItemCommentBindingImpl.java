/*
 * Fills a comment row's three texts from an ItemComment's info: nickname, creation time and
 * content. setViewModel and change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots the bits and reads the three strings through null-checked steps. It
 * then replaces an empty nickname with the anonymous_user string and writes all three views in one
 * pass. The avatar is mapped by id only and is never written here.
 */
package com.store.morecandy.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.store.morecandy.R;
import com.store.morecandy.bean.CommentInfo;

/**
 * Binds the nickname, time and content of an ItemComment's CommentInfo; an empty nickname is shown
 * as an anonymous user.
 */
public class ItemCommentBindingImpl extends ItemCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar has no binding tag, so it is found by id and stored at index 4.
        sViewsWithIds.put(R.id.item_comment_avatar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, nickname at 1, time at 2, content at 3, and the id-mapped avatar
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (lib.frame.view.widget.WgShapeImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The 0x2 bit set here makes the first pass run, and that pass already shows the anonymous
        // name while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, which does not matter because both bits
                // trigger the same full rebind.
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
        // Only id 6 reaches setViewModel; the result tells callers whether the id was recognised.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemComment ViewModel) {
        // Re-registers change callbacks on the new view model under local field 0 before storing
        // it.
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
                // Local field 0 is the view model registered in setViewModel; other ids are not
                // tracked and return false.
                return onChangeViewModel((com.store.morecandy.view.item.ItemComment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemComment ViewModel, int fieldId) {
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
            // Snapshot and clear under the lock, so a change that lands during binding schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentInfo viewModelInfo = null;
        java.lang.String viewModelInfoNickname = null;
        java.lang.String viewModelInfoContent = null;
        java.lang.String viewModelInfoCreateTime = null;
        com.store.morecandy.view.item.ItemComment viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }
            if (viewModelInfo != null) {
                // read viewModel.info.nickname
                viewModelInfoNickname = viewModelInfo.getNickname();
                // read viewModel.info.content
                viewModelInfoContent = viewModelInfo.getContent();
                // read viewModel.info.create_time
                viewModelInfoCreateTime = viewModelInfo.getCreate_time();
            }
            // TextUtils.isEmpty is true for null as well as for an empty string, so a missing view
            // model or info also shows the anonymous name, while time and content stay null.
            if (TextUtils.isEmpty(viewModelInfoNickname)) {
                viewModelInfoNickname = this.mboundView1.getResources().getString(R.string.anonymous_user);
            }
        }
        // Example: for info whose nickname is "" and content is "hi", the three views show the
        // anonymous_user string, the create time, and "hi".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelInfoNickname);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoCreateTime);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
