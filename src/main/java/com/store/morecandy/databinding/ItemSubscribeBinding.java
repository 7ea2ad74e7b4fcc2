/*
 * Declares the typed binding for the subscribe list item. It holds public fields for the root,
 * delete icon, image, tag flow layout and time text, plus the bound ItemSubscribe model. Its
 * static helpers inflate the item_subscribe layout or bind to an existing view. The implementing
 * class fills these fields and writes model data into the views; the helpers only create or look
 * up the binding.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.item.ItemSubscribe;

public abstract class ItemSubscribeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemSubscribe;

    @NonNull
    public final android.widget.ImageView itemSubscribeDelete;

    @NonNull
    public final lib.frame.view.widget.WgShapeImageView itemSubscribeImg;

    @NonNull
    public final lib.frame.view.widget.WgFlowLayout itemSubscribeTag;

    @NonNull
    public final android.widget.TextView itemSubscribeTime;

    /**
     * Holds the bound ItemSubscribe. It is written by the subclass's setViewModel and returned by
     * getViewModel, and stays null until a model is set.
     */
    @Bindable
    protected ItemSubscribe mViewModel;

    /**
     * The implementing class passes 1 as _localFieldCount, one observable slot for the model, and
     * then the views in this order.
     */
    protected ItemSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemSubscribe
        , android.widget.ImageView itemSubscribeDelete
        , lib.frame.view.widget.WgShapeImageView itemSubscribeImg
        , lib.frame.view.widget.WgFlowLayout itemSubscribeTag
        , android.widget.TextView itemSubscribeTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSubscribe = itemSubscribe;
        this.itemSubscribeDelete = itemSubscribeDelete;
        this.itemSubscribeImg = itemSubscribeImg;
        this.itemSubscribeTag = itemSubscribeTag;
        this.itemSubscribeTime = itemSubscribeTime;
    }

    public abstract void setViewModel(@Nullable ItemSubscribe ViewModel);

    @Nullable
    public ItemSubscribe getViewModel() {
        return mViewModel;
    }

    /**
     * The non-deprecated overloads take the default component from DataBindingUtil and forward to
     * the deprecated ones, which inflate R.layout.item_subscribe.
     */
    @NonNull
    public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemSubscribeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemSubscribeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSubscribeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subscribe, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSubscribeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subscribe, root, attachToRoot, bindingComponent);
    }
    /**
     * Looks up or creates the binding for a view already inflated from item_subscribe, using the
     * default component.
     */
    public static ItemSubscribeBinding bind(@NonNull View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSubscribeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSubscribeBinding)bind(bindingComponent, view, R.layout.item_subscribe);
    }
}
