/*
 * Fills three text views of a history-win item from a view model and its info bean: an issue label
 * built from the period value, a nickname that falls back to a string resource when empty, and a
 * creation time. A model passed to setViewModel is watched in slot 0, and any change sets bit 0x1
 * in mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears the flags and
 * writes all three texts whenever bit 0x1 or the invalidate bit 0x2 is set.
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

public class ItemHistoryWinBindingImpl extends ItemHistoryWinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar has no binding expression, so it gets the fixed slot 4 after the four tagged
        // views (root 0, the two unnamed texts 1 and 2, tv1 3).
        sViewsWithIds.put(R.id.item_history_win_avatar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHistoryWinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, matching the casts of indices 0 to 4 in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHistoryWinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the avatar from slot 4 and tv1 from slot 3. The two unnamed text
        // views stay private fields here because only bindings write to them.
        super(bindingComponent, root, 1
            , (lib.frame.view.widget.WgShapeImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 by itself satisfies the 0x3 test in executeBindings, so every view is
                // rewritten on the next pass.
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
        // Only variable id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemHistoryWin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemHistoryWin ViewModel) {
        // Slot 0 registration routes the model's property changes to onFieldChange case 0.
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
                return onChangeViewModel((com.store.morecandy.view.item.ItemHistoryWin) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemHistoryWin ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the model dirty; other ids return false and cause no rebind.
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
            // Reading and clearing the flags under the lock means a change during binding sets new
            // bits for a later pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoCreated_at = null;
        java.lang.String viewModelInfoNickname = null;
        java.lang.String viewModelGetIssueInfoPeriod_get = null;
        java.lang.String viewModelInfoNicknameEmptyViewModelInfoNicknameMboundView2AndroidStringAnonymous_user = null;
        boolean viewModelInfoNicknameEmpty = false;
        com.store.morecandy.bean.HistoryWinInfo.DataBean viewModelInfo = null;
        // The period value starts at 0, so with a null model or null info getIssue is still called
        // with 0 if the model exists.
        int viewModelInfoPeriod_get = 0;
        com.store.morecandy.view.item.ItemHistoryWin viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                // When info is null, the creation time and the nickname stay null and the period
                // stays 0.
                if (viewModelInfo != null) {
                    // read viewModel.info.createdAt
                    viewModelInfoCreated_at = viewModelInfo.getCreated_at();
                    // read viewModel.info.periodGet
                    viewModelInfoPeriod_get = viewModelInfo.getPeriod_get();
                    // read viewModel.info.nickname
                    viewModelInfoNickname = viewModelInfo.getNickname();
                }


                if (viewModel != null) {
                    // read viewModel.getIssue(viewModelInfoPeriod_get)
                    viewModelGetIssueInfoPeriod_get = viewModel.getIssue(viewModelInfoPeriod_get);
                }


                // read TextUtils.isEmpty(viewModel.info.nickname)
                viewModelInfoNicknameEmpty = TextUtils.isEmpty(viewModelInfoNickname);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelInfoNicknameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(viewModel.info.nickname) ? @string/anonymous_user : viewModel.info.nickname
                viewModelInfoNicknameEmptyViewModelInfoNicknameMboundView2AndroidStringAnonymous_user = ((viewModelInfoNicknameEmpty) ? (mboundView2.getResources().getString(R.string.anonymous_user)) : (viewModelInfoNickname));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written together in one pass, so a change to any part of the
            // model refreshes every one of them.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelGetIssueInfoPeriod_get);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoNicknameEmptyViewModelInfoNicknameMboundView2AndroidStringAnonymous_user);
            TextViewBindingAdapter.setText(this.tv1, viewModelInfoCreated_at);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): nickname not empty
        flag 3 (0x8L): nickname empty
    flag mapping end*/
}
