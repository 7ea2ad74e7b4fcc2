/*
 * Abstract binding for the item_goods layout. It holds the bindable ItemGoods view model and seven
 * view references that a subclass passes to the constructor, and it offers static inflate and bind
 * factories. The non-deprecated factories forward to the deprecated ones with DataBindingUtil's
 * default component, and those call ViewDataBinding.inflateInternal or bind with
 * R.layout.item_goods. The subclass implements setViewModel and holds the binding logic.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public abstract class ItemGoodsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.store.morecandy.view.item.ItemGoods mViewModel;
    /**
     * The view references are final and assigned once in the constructor. ItemGoodsBindingImpl
     * fills blockHomeRecentPrice and itemGoods from id lookup and the rest from tagged slots.
     */
    public final android.widget.TextView blockHomeRecentPrice;
    public final android.view.View itemGoods;
    public final android.widget.TextView itemGoodsBtn;
    public final lib.frame.view.widget.WgShapeImageView itemGoodsImg;
    public final android.widget.TextView itemGoodsPriceOld;
    public final com.store.morecandy.view.widget.GoodProgress itemGoodsProgress;
    public final android.widget.TextView itemGoodsProgressText;

    protected ItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView blockHomeRecentPrice
        , android.view.View itemGoods
        , android.widget.TextView itemGoodsBtn
        , lib.frame.view.widget.WgShapeImageView itemGoodsImg
        , android.widget.TextView itemGoodsPriceOld
        , com.store.morecandy.view.widget.GoodProgress itemGoodsProgress
        , android.widget.TextView itemGoodsProgressText
        ) {
        // The views are not passed to super; they are stored only in this class's fields.
        super(_bindingComponent, _root, _localFieldCount
            );
        this.blockHomeRecentPrice = blockHomeRecentPrice;
        this.itemGoods = itemGoods;
        this.itemGoodsBtn = itemGoodsBtn;
        this.itemGoodsImg = itemGoodsImg;
        this.itemGoodsPriceOld = itemGoodsPriceOld;
        this.itemGoodsProgress = itemGoodsProgress;
        this.itemGoodsProgressText = itemGoodsProgressText;
    }
    public abstract void setViewModel(@Nullable com.store.morecandy.view.item.ItemGoods viewModel);
    @Nullable
    public com.store.morecandy.view.item.ItemGoods getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGoodsBinding)androidx.databinding.ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, R.layout.item_goods, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and does not attach the result.
        return (ItemGoodsBinding)androidx.databinding.ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, R.layout.item_goods, null, false, component);
    }
    @NonNull
    public static ItemGoodsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGoodsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already-inflated view using the item_goods layout id.
        return (ItemGoodsBinding)bind(component, view, R.layout.item_goods);
    }
}
