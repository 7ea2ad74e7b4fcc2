/*
 * Fills three text views on the account detail screen from an AccountDetailActivity view model.
 * The candy count comes from cashOutInfo's gold value, the cash-out amount from getCashValue, and
 * a tip line from getTipStr. setViewModel and whole-model change notifications set dirty bits
 * under the object lock and request a rebind. executeBindings then takes the bits and, if any are
 * set, rereads all three values and writes them to the views. Bit 0x1 marks a model change, and
 * 0x2, set by invalidateAll, forces the first fill.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.activity.personal.AccountDetailActivity;

public class ActivityAccountDetailBindingImpl extends ActivityAccountDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 17 hold views with ids but no expressions; slots 0 to 3 are the root and the
        // three bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_account_detail_action_bar, 4);
        sViewsWithIds.put(R.id.a_account_detail_root, 5);
        sViewsWithIds.put(R.id.a_account_detail_bg, 6);
        sViewsWithIds.put(R.id.my_candy, 7);
        sViewsWithIds.put(R.id.a_account_detail_cash_out_unit, 8);
        sViewsWithIds.put(R.id.a_account_detail_exchange, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.a_account_detail_record, 11);
        sViewsWithIds.put(R.id.a_account_detail_cashout_record, 12);
        sViewsWithIds.put(R.id.tv1, 13);
        sViewsWithIds.put(R.id.cash_out_rule, 14);
        sViewsWithIds.put(R.id.a_account_detail_list, 15);
        sViewsWithIds.put(R.id.a_account_detail_btn, 16);
        sViewsWithIds.put(R.id.ad_content, 17);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAccountDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field: the view model, as field 0.
        super(bindingComponent, root, 1
            , (com.store.morecandy.view.widget.WgBackActionBar) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.store.morecandy.view.widget.WgList) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.galtetec.lradsdk.view.AdViewGroup) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[10]
            );
        // Clears the tags by which mapBindings located the bound views.
        this.aAccountDetailCandyCount.setTag(null);
        this.aAccountDetailCashOut.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes all three texts even before a view
        // model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either 0x1 or 0x2 selects the single update block, so either bit alone causes a
                // full refill.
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
        // Variable id 6 is the view model; any other id returns false.
        if (6 == variableId) {
            setViewModel((AccountDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountDetailActivity ViewModel) {
        // Moves change registration to the new model so its notifications arrive as local field 0.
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
                return onChangeViewModel((AccountDetailActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AccountDetailActivity ViewModel, int fieldId) {
        // Only field id 0, meaning every property changed, dirties the views. A notification for a
        // single property returns false, and the texts stay as they are until the model is set
        // again or invalidateAll runs.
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
            // Taking and clearing in one locked step keeps a change that arrives during the update
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.store.morecandy.bean.CashOutInfo viewModelCashOutInfo = null;
        java.lang.String viewModelTipStr = null;
        java.lang.String viewModelCashValue = null;
        com.store.morecandy.activity.personal.AccountDetailActivity viewModel = mViewModel;
        java.lang.String javaLangStringOfViewModelCashOutInfoGetGoldInt0 = null;

        // With a null view model all three values stay null, and the count falls back to "0".
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cashOutInfo
                    viewModelCashOutInfo = viewModel.getCashOutInfo();
                    // read viewModel.getTipStr()
                    viewModelTipStr = viewModel.getTipStr();
                    // read viewModel.getCashValue()
                    viewModelCashValue = viewModel.getCashValue();
                }

                // read String.valueOf((viewModel.cashOutInfo) != (null) ? viewModel.cashOutInfo.gold : 0)
                javaLangStringOfViewModelCashOutInfoGetGoldInt0 = java.lang.String.valueOf((viewModelCashOutInfo) != (null) ? viewModelCashOutInfo.getGold() : 0);
        }
        // Example: a cashOutInfo with gold 250 shows "250", and a null cashOutInfo shows "0", so
        // the count view never gets null text. The cash value and tip views can still receive
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.aAccountDetailCandyCount.setText(javaLangStringOfViewModelCashOutInfoGetGoldInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aAccountDetailCashOut, viewModelCashValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTipStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
