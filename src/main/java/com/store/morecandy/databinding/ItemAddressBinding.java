/*
 * Gives typed access to the address row layout and its bound ItemAddress, and creates bindings for
 * it. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * item_address layout. The returned binding already has its default badge, receiver name and root
 * looked up. The view model is supplied through setViewModel in the concrete subclass.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.item.ItemAddress;

/**
 * Holds an address row: the clickable root, the default badge and the receiver name, which ItemAddress
 * sets itself, and the ItemAddress whose phone and address are bound.
 */
public abstract class ItemAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemAddressDefault;
    @NonNull
    public final TextView itemAddressReceiverName;
    /**
     * This is the layout's root view itself, exposed with its ConstraintLayout type.
     */
    @NonNull
    public final ConstraintLayout rootItemAddress;
    /**
     * Stays null until setViewModel is called; getViewModel hands it back unchanged.
     */
    @Bindable
    protected ItemAddress mViewModel;

    protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView itemAddressDefault
            , TextView itemAddressReceiverName
            , ConstraintLayout rootItemAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAddressDefault = itemAddressDefault;
        this.itemAddressReceiverName = itemAddressReceiverName;
        this.rootItemAddress = rootItemAddress;
    }

    /**
     * Implementations observe the given row and rebind it; null clears the phone and address
     * texts.
     */
    public abstract void setViewModel(@Nullable ItemAddress ViewModel);

    @Nullable
    public ItemAddress getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, null, false, component);
    }

    @NonNull
    public static ItemAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddressBinding) ViewDataBinding.<ItemAddressBinding>bind(component, view, R.layout.item_address);
    }
}
