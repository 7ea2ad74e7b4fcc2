/*
 * Declares the typed view fields and the view-model slot for bindings of the activity_edit_address
 * layout, while a subclass supplies the binding logic. Callers get an instance through one of the
 * inflate overloads, or through bind on a view that already exists. Each of these casts the data
 * binding library's result to this type. The view model is kept in mViewModel, set only through
 * the abstract setViewModel and read back with getViewModel.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.activity.personal.EditAddressActivity;
import com.store.morecandy.view.widget.WgBackActionBar;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView aEditAddressBtn;
    @NonNull
    public final TextView aEditAddressDelete;
    @NonNull
    public final TextView aEditAddressDetailTx;
    @NonNull
    public final EditText aEditAddressReceiverDetail;
    @NonNull
    public final EditText aEditAddressReceiverMobile;
    @NonNull
    public final EditText aEditAddressReceiverName;
    @NonNull
    public final TextView aEditAddressReceiverNameTv;
    @NonNull
    public final TextView aEditAddressReceiverRegion;
    @NonNull
    public final ImageView aEditAddressReceiverRegionImg;
    @NonNull
    public final WgBackActionBar aEditAddressTitle;
    @NonNull
    public final ImageView switchDefaultAddress;
    @NonNull
    public final TextView whiteCornerBg;
    /**
     * Marked bindable so a change to it can be announced to observers; the subclass assigns it in
     * setViewModel and reads it during each binding pass.
     */
    @Bindable
    protected EditAddressActivity mViewModel;

    protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView aEditAddressBtn
            , TextView aEditAddressDelete
            , TextView aEditAddressDetailTx
            , EditText aEditAddressReceiverDetail
            , EditText aEditAddressReceiverMobile
            , EditText aEditAddressReceiverName
            , TextView aEditAddressReceiverNameTv
            , TextView aEditAddressReceiverRegion
            , ImageView aEditAddressReceiverRegionImg
            , WgBackActionBar aEditAddressTitle
            , ImageView switchDefaultAddress
            , TextView whiteCornerBg
    ) {
        // Passes the observed-field count to the base class before storing the views, which the
        // caller has already located in the inflated layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.aEditAddressBtn = aEditAddressBtn;
        this.aEditAddressDelete = aEditAddressDelete;
        this.aEditAddressDetailTx = aEditAddressDetailTx;
        this.aEditAddressReceiverDetail = aEditAddressReceiverDetail;
        this.aEditAddressReceiverMobile = aEditAddressReceiverMobile;
        this.aEditAddressReceiverName = aEditAddressReceiverName;
        this.aEditAddressReceiverNameTv = aEditAddressReceiverNameTv;
        this.aEditAddressReceiverRegion = aEditAddressReceiverRegion;
        this.aEditAddressReceiverRegionImg = aEditAddressReceiverRegionImg;
        this.aEditAddressTitle = aEditAddressTitle;
        this.switchDefaultAddress = switchDefaultAddress;
        this.whiteCornerBg = whiteCornerBg;
    }

    /**
     * The subclass stores the model, observes it for property changes and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable EditAddressActivity viewModel);

    @Nullable
    public EditAddressActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // inflateInternal inflates activity_edit_address and returns the binding the library
        // builds for that layout id, which is why the cast to this type holds.
        return (ActivityEditAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so inflation happens without a parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // With a null parent and attachToRoot false, no parent layout params are applied to the
        // root view.
        return (ActivityEditAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
    }

    public static ActivityEditAddressBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (ActivityEditAddressBinding) bind(component, view, R.layout.activity_edit_address);
    }
}
