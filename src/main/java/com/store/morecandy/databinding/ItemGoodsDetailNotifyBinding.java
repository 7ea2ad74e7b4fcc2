/*
 * Abstract binding for the item_goods_detail_notify layout, holding an ItemGoodsDetailNotify view
 * model plus an image view and a text view. Its static inflate and bind factories use the default
 * component where none is given, then call ViewDataBinding's inflateInternal or bind with
 * R.layout.item_goods_detail_notify. A subclass supplies setViewModel and the actual binding.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public abstract class ItemGoodsDetailNotifyBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.store.morecandy.view.item.ItemGoodsDetailNotify mViewModel;
    /**
     * Both view fields are final and are assigned once from constructor arguments that the
     * subclass supplies.
     */
    public final lib.frame.view.widget.WgShapeImageView itemNotifyImg;
    public final android.widget.TextView itemNotifyText;

    protected ItemGoodsDetailNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , lib.frame.view.widget.WgShapeImageView itemNotifyImg
        , android.widget.TextView itemNotifyText
        ) {
        // The local field count is forwarded so the base class can size its observable slots; the
        // views are kept only here.
        super(_bindingComponent, _root, _localFieldCount
            );
        this.itemNotifyImg = itemNotifyImg;
        this.itemNotifyText = itemNotifyText;
    }
    /**
     * Implementations store the model, register it for change tracking and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.store.morecandy.view.item.ItemGoodsDetailNotify viewModel);
    @Nullable
    public com.store.morecandy.view.item.ItemGoodsDetailNotify getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemGoodsDetailNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view
        // joins root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGoodsDetailNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGoodsDetailNotifyBinding)androidx.databinding.ViewDataBinding.<ItemGoodsDetailNotifyBinding>inflateInternal(inflater, R.layout.item_goods_detail_notify, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGoodsDetailNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGoodsDetailNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the root view
        // itself.
        return (ItemGoodsDetailNotifyBinding)androidx.databinding.ViewDataBinding.<ItemGoodsDetailNotifyBinding>inflateInternal(inflater, R.layout.item_goods_detail_notify, null, false, component);
    }
    @NonNull
    public static ItemGoodsDetailNotifyBinding bind(@NonNull android.view.View view) {
        // Uses DataBindingUtil's default component to bind an already-inflated view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGoodsDetailNotifyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemGoodsDetailNotifyBinding)bind(component, view, R.layout.item_goods_detail_notify);
    }
}
