/*
 * Fills the result dialog from ResultDialog: the title and message come straight from the model,
 * and the share and ad buttons show shareCount and adCount formatted into two string resources.
 * Dirty bits drive the work: setViewModel and the model's change callback OR in 0x1, and
 * invalidateAll sets 0x2. executeBindings reads and clears the bits under a lock and, if either
 * bit was set, recomputes all four texts. It writes them only after every value has been read. The
 * message view is kept private, so outside code reaches only the title, buttons and container.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.dialog.ResultDialog;

public class DialogResultBindingImpl extends DialogResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view here is found by id; all five slots come from binding tags.
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView resultMessageView;

    public DialogResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: container 0, title 1, message 2, share button 3, ad button 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // All five views were located by binding tag, so each tag is cleared once it has been
        // mapped.
        this.dialogResultTitle.setTag(null);
        this.resultMessageView = (android.widget.TextView) bindings[2];
        this.resultMessageView.setTag(null);
        this.resultDialogAd.setTag(null);
        this.resultDialogCl.setTag(null);
        this.resultDialogShare.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, so both buttons show their formatted strings with a count
        // of 0 even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2, which alone makes executeBindings rewrite every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; other ids return false and change nothing.
        if (6 == variableId) {
            setViewModel((ResultDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResultDialog ViewModel) {
        // Moves the observer in slot 0 to the new dialog so later change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear id 6, the same id setVariable maps to the view model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the registered view model, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ResultDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ResultDialog ViewModel, int fieldId) {
        // Only fieldId 0 marks the texts dirty; any other property id returns false and triggers
        // no rebind.
        switch (fieldId) {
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
        // Copying and clearing the bits in one locked step means changes made during this pass set
        // fresh bits instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShareCount = 0;
        com.store.morecandy.dialog.ResultDialog viewModel = mViewModel;
        java.lang.String resultDialogShareAndroidStringResultDialogBtnTopViewModelShareCountJavaLangO = null;
        java.lang.String viewModelResultMessage = null;
        java.lang.String viewModelResultTitle = null;
        java.lang.String resultDialogAdAndroidStringResultDialogBtnBottomViewModelAdCountJavaLangO = null;
        int viewModelAdCount = 0;

        // 0x3 covers both the model bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the title and message stay null and both counts stay 0, but
                // the two button strings are still formatted; for example, shareCount 1 and
                // adCount 3 fill result_dialog_btn_top and result_dialog_btn_bottom respectively.
                if (viewModel != null) {
                    // read viewModel.shareCount
                    viewModelShareCount = viewModel.getShareCount();
                    // read viewModel.adCount
                    viewModelAdCount = viewModel.getAdCount();
                    // read viewModel.resultTitle
                    viewModelResultTitle = viewModel.getResultTitle();
                    // read viewModel.resultMessage
                    viewModelResultMessage = viewModel.getResultMessage();
                }


                // read @string/result_dialog_btn_top
                resultDialogShareAndroidStringResultDialogBtnTopViewModelShareCountJavaLangO = resultDialogShare.getResources().getString(R.string.result_dialog_btn_top, viewModelShareCount);
                // read @string/result_dialog_btn_bottom
                resultDialogAdAndroidStringResultDialogBtnBottomViewModelAdCountJavaLangO = resultDialogAd.getResources().getString(R.string.result_dialog_btn_bottom, viewModelAdCount);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Title and message get the raw model strings, the ad button gets the bottom string
            // and the share button gets the top string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogResultTitle, viewModelResultTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultMessageView, viewModelResultMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultDialogAd, resultDialogAdAndroidStringResultDialogBtnBottomViewModelAdCountJavaLangO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultDialogShare, resultDialogShareAndroidStringResultDialogBtnTopViewModelShareCountJavaLangO);
        }
    }
}
