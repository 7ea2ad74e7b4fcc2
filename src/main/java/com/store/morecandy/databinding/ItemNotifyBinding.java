/*
 * Abstract binding for the item_notify layout, holding the image and text views and the bindable
 * ItemNotify model. Every static inflate and bind overload routes through ViewDataBinding with
 * R.layout.item_notify, and ItemNotifyBindingImpl supplies setViewModel and the view updates.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.item.ItemNotify;

import lib.frame.view.widget.WgShapeImageView;

public abstract class ItemNotifyBinding extends ViewDataBinding {
    @NonNull
    public final WgShapeImageView itemNotifyImg;
    @NonNull
    public final TextView itemNotifyText;
    /**
     * Set by the subclass setViewModel; getViewModel only reads it back.
     */
    @Bindable
    protected ItemNotify mViewModel;

    /**
     * The subclass constructor passes in the image and text views already located in its bindings
     * array.
     */
    protected ItemNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, WgShapeImageView itemNotifyImg, TextView itemNotifyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemNotifyImg = itemNotifyImg;
        this.itemNotifyText = itemNotifyText;
    }

    public abstract void setViewModel(@Nullable ItemNotify viewModel);

    @Nullable
    public ItemNotify getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemNotifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_notify, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller must add the returned root to a container.
        return (ItemNotifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_notify, null, false, component);
    }

    public static ItemNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated item_notify view instead of inflating again.
        return (ItemNotifyBinding)bind(component, view, R.layout.item_notify);
    }
}
