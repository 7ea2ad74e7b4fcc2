/*
 * Fills the bet code dialog's count text from BetCodeDialog.getCodeCount. A long of dirty bits
 * records what changed: setViewModel and the model's change callback OR in 0x1, invalidateAll
 * replaces the bits with 0x2, and all of them request a rebind. executeBindings later takes and
 * clears the bits under the same lock. If either bit was set, it formats the count into the
 * result_dialog_get_one_code string and writes it to the text view. The result button and the
 * double image are only exposed; nothing here sets their content.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.dialog.BetCodeDialog;

public class DialogBetCodeBindingImpl extends DialogBetCodeBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by their resource id go into fixed slots of the bindings array, 2 and 3,
        // which the constructor casts to the result button and the double image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_betcode_result_btn, 2);
        sViewsWithIds.put(R.id.dialog_bet_code_double, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView betCodeCountText;

    public DialogBetCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the count text at 1, then the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBetCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (lib.frame.view.widget.WgShapeImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root and the count text were located through binding tags, so those tags are
        // cleared; setRootTag then records this binding on the root, which is how bind finds it
        // again.
        this.dialogBetCode.setTag(null);
        this.betCodeCountText = (android.widget.TextView) bindings[1];
        this.betCodeCountText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the count text even if no view model is
        // ever set; in that case the count is formatted as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x2 alone already makes executeBindings
                // rewrite every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id this binding accepts; any other id returns false so the caller
        // can tell the value was not taken.
        if (6 == variableId) {
            setViewModel((BetCodeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BetCodeDialog ViewModel) {
        // Registers the new model in observer slot 0, replacing any earlier one, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners under the same id 6 that setVariable accepts, then
        // schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot and always holds the view model registered in
        // setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BetCodeDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BetCodeDialog ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id returns false and triggers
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
        // Copying and clearing the bits in one locked step means a change made during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeCountJavaLangO = null;
        int viewModelCodeCount = 0;
        com.store.morecandy.dialog.BetCodeDialog viewModel = mViewModel;

        // 0x3 covers both the view model bit and the invalidate-all bit; if neither is set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the count at 0, but the string is still formatted: codeCount
                // 3 is formatted with 3, and a missing model is formatted with 0.
                if (viewModel != null) {
                    // read viewModel.codeCount
                    viewModelCodeCount = viewModel.getCodeCount();
                }


                // read @string/result_dialog_get_one_code
                viewModelCodeCountJavaLangO = betCodeCountText.getResources().getString(R.string.result_dialog_get_one_code, viewModelCodeCount);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs in a second block after all reads, so each value is computed before any view
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.betCodeCountText, viewModelCodeCountJavaLangO);
        }
    }
}
