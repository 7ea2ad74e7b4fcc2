/*
 * Reads the BetDialog model and pushes its state into the dialog's views. That state covers the
 * candy count and max bet texts, the enabled state of the add, subtract and bet controls, the
 * colour of three strips, and whether the max bet text is visible. setViewModel and whole-object
 * change notices set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears
 * mDirtyFlags under the lock, then, if either bit was set, reads the model once and writes every
 * bound view together. A null model yields null texts, disabled controls, color_e7e9f0 strips and
 * a visible max bet text.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public class DialogBetBindingImpl extends DialogBetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for the three views with no binding expression; slots 0 to 8 hold the root and the
        // eight views driven by the model.
        sViewsWithIds.put(R.id.dialog_bet_win_probability, 9);
        sViewsWithIds.put(R.id.dialog_bet_et, 10);
        sViewsWithIds.put(R.id.dialog_bet_close_btn, 11);
    }

    public DialogBetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots, one for each view the superclass exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogBetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, e.g. slot 1 becomes dialogBetSubView and slot 9
        // dialogBetWinProbability.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.store.morecandy.utils.LastInputEditText) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared only on the root and the eight model-driven views before setRootTag
        // records this binding on the root.
        this.dialogBet.setTag(null);
        this.dialogBetAddH.setTag(null);
        this.dialogBetAddV.setTag(null);
        this.dialogBetAddView.setTag(null);
        this.dialogBetBtn.setTag(null);
        this.dialogBetCandyMaxBet.setTag(null);
        this.dialogBetCandyNum.setTag(null);
        this.dialogBetSub.setTag(null);
        this.dialogBetSubView.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the controls start in the null-model state until a model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6: id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.store.morecandy.dialog.BetDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, …) moves the observation to the new model so its whole-object notices
     * reach onFieldChange; the rebind is scheduled, so several calls before the next frame end in
     * one pass.
     */
    public void setViewModel(@Nullable com.store.morecandy.dialog.BetDialog ViewModel) {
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
                return onChangeViewModel((com.store.morecandy.dialog.BetDialog) object, fieldId);
        }
        return false;
    }
    /**
     * A notice for a single property id returns false; only fieldId 0 sets bit 0x1 and leads to a
     * rebind.
     */
    private boolean onChangeViewModel(com.store.morecandy.dialog.BetDialog ViewModel, int fieldId) {
        // 0: the whole object changed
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
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass schedules a new one instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.store.morecandy.dialog.BetDialog viewModel = mViewModel;
        java.lang.String viewModelCandyNumStr = null;
        boolean viewModelCanBet = false;
        boolean viewModelCanAdd = false;
        boolean viewModelCanSub = false;
        java.lang.String viewModelMaxBetStr = null;
        int viewModelType = 0;
        int dialogBetAddHColor = 0;
        int dialogBetAddVColor = 0;
        int dialogBetSubColor = 0;
        int viewModelTypeGreatGoneVisible = 0;

        // Bit 0x1 (model set or changed) and bit 0x2 (invalidateAll) both lead to the same full
        // recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null the defaults above stand: false flags, null strings and
                // type 0.
                if (viewModel != null) {
                    // read viewModel.candyNumStr
                    viewModelCandyNumStr = viewModel.getCandyNumStr();
                    // read viewModel.canBet
                    viewModelCanBet = viewModel.isCanBet();
                    // read viewModel.canAdd
                    viewModelCanAdd = viewModel.isCanAdd();
                    // read viewModel.canSub
                    viewModelCanSub = viewModel.isCanSub();
                    // read viewModel.maxBetStr
                    viewModelMaxBetStr = viewModel.getMaxBetStr();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }


                // canAdd drives both add strips and the add control, canSub the subtract strip and
                // control; getColorFromResource looks each colour up through that view's own
                // context.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelCanAdd) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelCanSub) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.canAdd ? @color/color_ff1c2a : @color/color_e7e9f0
                dialogBetAddHColor = viewModelCanAdd ? getColorFromResource(dialogBetAddH, R.color.color_ff1c2a) : getColorFromResource(dialogBetAddH, R.color.color_e7e9f0);
                // read viewModel.canAdd ? @color/color_ff1c2a : @color/color_e7e9f0
                dialogBetAddVColor = viewModelCanAdd ? getColorFromResource(dialogBetAddV, R.color.color_ff1c2a) : getColorFromResource(dialogBetAddV, R.color.color_e7e9f0);
                // read viewModel.canSub ? @color/color_ff1c2a : @color/color_e7e9f0
                dialogBetSubColor = viewModelCanSub ? getColorFromResource(dialogBetSub, R.color.color_ff1c2a) : getColorFromResource(dialogBetSub, R.color.color_e7e9f0);
                // read viewModel.type == 2
                boolean viewModelTypeGreat = viewModelType == 2;
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelTypeGreat) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // the max bet text is hidden for type 2
                viewModelTypeGreatGoneVisible = viewModelTypeGreat ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Worked case: canAdd true, canSub false and type 2 give both add strips color_ff1c2a, the
        // subtract strip color_e7e9f0, the add control enabled, the subtract control disabled and
        // the max bet text GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps each colour int in a ColorDrawable before it becomes
            // the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dialogBetAddH, androidx.databinding.adapters.Converters.convertColorToDrawable(dialogBetAddHColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dialogBetAddV, androidx.databinding.adapters.Converters.convertColorToDrawable(dialogBetAddVColor));
            this.dialogBetAddView.setEnabled(viewModelCanAdd);
            // The bet button's enabled state comes from canBet alone, independent of canAdd and
            // canSub.
            this.dialogBetBtn.setEnabled(viewModelCanBet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBetCandyMaxBet, viewModelMaxBetStr);
            this.dialogBetCandyMaxBet.setVisibility(viewModelTypeGreatGoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBetCandyNum, viewModelCandyNumStr);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dialogBetSub, androidx.databinding.adapters.Converters.convertColorToDrawable(dialogBetSubColor));
            this.dialogBetSubView.setEnabled(viewModelCanSub);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, so
     * hasPendingBindings is true from construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
