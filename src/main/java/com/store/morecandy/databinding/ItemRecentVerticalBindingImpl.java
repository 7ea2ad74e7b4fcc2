/*
 * Fills the item_recent_vertical views from an ItemRecentVertical view model: cover image URL,
 * title, period text, old price, joined-user count and win code. The constructor maps eight views
 * and invalidateAll marks them dirty. setViewModel or a model change notification sets bit 0x1 and
 * requests a rebind. executeBindings then copies each value out of the model's RecentInfo and
 * writes all six bound views in one pass. Bit 0x2 stands for a full invalidation, and the 0x3 mask
 * rebinds on either bit.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public class ItemRecentVerticalBindingImpl extends ItemRecentVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The price text view has an id but no binding expression, so it is mapped into slot 7 by
        // id and no value is written to it here.
        sViewsWithIds.put(R.id.item_recent_price, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemRecentVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 6 are the bound views and slot 7 is the id-only price view listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecentVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must line up with the superclass parameter order: old price 4, root 0,
        // image 1, period 2, price 7, title 3. Slots 5 and 6 become the private count and win code
        // views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (lib.frame.view.widget.WgShapeImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.blockHomeRecentPriceOld.setTag(null);
        this.itemRecent.setTag(null);
        this.itemRecentImg.setTag(null);
        this.itemRecentPreiod.setTag(null);
        this.itemWelfareTitle.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass runs even with no model, showing the default
        // values read in executeBindings.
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
        // Only variable id 6 is accepted, matching the id notified in setViewModel; any other id
        // returns false.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemRecentVertical) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemRecentVertical ViewModel) {
        // Slot 0 now listens to this model, so its change notifications reach onFieldChange with
        // localFieldId 0.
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
                return onChangeViewModel((com.store.morecandy.view.item.ItemRecentVertical) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemRecentVertical ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole model changed. Other property ids return false and
            // trigger no rebind.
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
        // Snapshot and clear under the lock so changes made during this pass set fresh bits rather
        // than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelInfoCountUser = 0;
        int viewModelInfoPeriodGet = 0;
        double viewModelInfoPriceJavaLangStringValueOfViewModelInfoPrice = 0.0;
        com.store.morecandy.view.item.ItemRecentVertical viewModel = mViewModel;
        double viewModelInfoPrice = 0.0;
        java.lang.String viewModelInfoPeriodText = null;
        java.lang.String viewModelInfoPriceJavaLangString = null;
        java.lang.String viewModelInfoCover = null;
        java.lang.String viewModelInfoWinCode = null;
        java.lang.String viewModelInfoTitle = null;
        java.lang.String viewModelInfoCountUserText = null;
        com.store.morecandy.bean.RecentInfo viewModelInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        // read viewModel.getInfo()
                        viewModelInfo = viewModel.getInfo();
                    }
                    // If the model or its info is null, the locals keep their defaults. The views
                    // then show price "0.0", a null cover URL, a null title and win code, and the
                    // period and count strings formatted with 0.
                    if (viewModelInfo != null) {
                        // read viewModel.info.price
                        viewModelInfoPrice = viewModelInfo.getPrice();
                        // read viewModel.info.win_code
                        viewModelInfoWinCode = viewModelInfo.getWin_code();
                        // read viewModel.info.period_get
                        viewModelInfoPeriodGet = viewModelInfo.getPeriod_get();
                        // read viewModel.info.cover
                        viewModelInfoCover = viewModelInfo.getCover();
                        // read viewModel.info.title
                        viewModelInfoTitle = viewModelInfo.getTitle();
                        // read viewModel.info.count_user
                        viewModelInfoCountUser = viewModelInfo.getCount_user();
                    }


                // read (viewModel.info.price)
                viewModelInfoPriceJavaLangStringValueOfViewModelInfoPrice = viewModelInfoPrice;
                // read String.valueOf(viewModel.info.price)
                viewModelInfoPriceJavaLangString = java.lang.String.valueOf(viewModelInfoPriceJavaLangStringValueOfViewModelInfoPrice);


                // read viewModel.info.period_get)
                viewModelInfoPeriodText = itemRecentPreiod.getResources().getString(R.string.opened_period, viewModelInfoPeriodGet);
                // read viewModel.info.count_user)
                viewModelInfoCountUserText = mboundView5.getResources().getString(R.string.join_person_count, viewModelInfoCountUser);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockHomeRecentPriceOld, viewModelInfoPriceJavaLangString);
            // The cover URL goes to the image view's own setUrl rather than a library adapter, and
            // is passed even when null.
            this.itemRecentImg.setUrl(viewModelInfoCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRecentPreiod, viewModelInfoPeriodText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemWelfareTitle, viewModelInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelInfoCountUserText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelInfoWinCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
