/*
 * Writes an address row's phone and full address from the AddressInfo held by an ItemAddress.
 * setViewModel and full change notices set bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock and reads getInfo(). When the info is present, it
 * derives both texts and then sets them. The default badge and the receiver name are only mapped
 * by id and are never written here.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.store.morecandy.R;
import com.store.morecandy.bean.AddressInfo;

/**
 * Binds the phone and the joined province, city, area and street of an ItemAddress's AddressInfo.
 */
public class ItemAddressBindingImpl extends ItemAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two id-mapped views sit in slots 3 and 4, after the root and the two bound texts.
        sViewsWithIds.put(R.id.item_address_default, 3);
        sViewsWithIds.put(R.id.item_address_receiver_name, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed up as rootItemAddress, so no separate root field is kept
        // here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The root's tag is cleared like those of the two bound texts.
        this.rootItemAddress.setTag(null);
        setRootTag(root);
        // A first pass clears both texts while no view model or info exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value.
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
        // Only variable id 6 is accepted, the same id passed to notifyPropertyChanged.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemAddress ViewModel) {
        // Registers a listener on the new ItemAddress in slot 0 after dropping the old one. Only
        // the ItemAddress is observed, so changes inside its AddressInfo reach the row only
        // through the ItemAddress's own notices.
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
                return onChangeViewModel((com.store.morecandy.view.item.ItemAddress) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemAddress ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes flagged during the update for the next pass.
            mDirtyFlags = 0;
        }
        AddressInfo viewModelInfo = null;
        java.lang.String viewModelInfoPhone = null;
        java.lang.String viewModelInfoAddress = null;
        com.store.morecandy.view.item.ItemAddress viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }
            // A view model without info leaves both texts null, so the row shows an empty phone
            // and address.
            if (viewModelInfo != null) {
                // read viewModel.info.phone
                viewModelInfoPhone = viewModelInfo.getPhone();
                // read viewModel.info.province_name + city_name + area_name + street
                viewModelInfoAddress = (((viewModelInfo.getProvince_name()) + (viewModelInfo.getCity_name())) + (viewModelInfo.getArea_name())) + (viewModelInfo.getStreet());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever 0x1 or 0x2 was set, so a replaced or missing info always overwrites
            // the previous row's text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelInfoPhone);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
