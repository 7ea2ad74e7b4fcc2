/*
 * Declares the four views and the view-model slot of the item_welfare_landscape layout, plus
 * static ways to obtain a binding. The inflate variants inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind variants attach to a view that is already
 * inflated. Overloads without a component pass DataBindingUtil's default component. The concrete
 * subclass supplies setViewModel and the view updates.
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
import com.store.morecandy.view.item.ItemWelfareLandscape;

public abstract  class ItemWelfareLandscapeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemWelfare;
    @NonNull
    public final lib.frame.view.widget.WgShapeImageView itemWelfareLandImg;
    @NonNull
    public final android.widget.TextView itemWelfareLandTv1;
    @NonNull
    public final android.widget.TextView itemWelfareLandTv2;
    @Bindable
    protected ItemWelfareLandscape mViewModel;
    
    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected ItemWelfareLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemWelfare
        , lib.frame.view.widget.WgShapeImageView itemWelfareLandImg
        , android.widget.TextView itemWelfareLandTv1
        , android.widget.TextView itemWelfareLandTv2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemWelfare = itemWelfare;
        this.itemWelfareLandImg = itemWelfareLandImg;
        this.itemWelfareLandTv1 = itemWelfareLandTv1;
        this.itemWelfareLandTv2 = itemWelfareLandTv2;
    }
    public abstract void setViewModel(@Nullable ItemWelfareLandscape viewModel);
    @Nullable
    public ItemWelfareLandscape getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemWelfareLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWelfareLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWelfareLandscapeBinding>inflateInternal(inflater, R.layout.item_welfare_landscape, root, attachToRoot, component);
    }
    @NonNull
    public static ItemWelfareLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWelfareLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is not attached and gets no parent layout parameters.
        return ViewDataBinding.<ItemWelfareLandscapeBinding>inflateInternal(inflater, R.layout.item_welfare_landscape, null, false, component);
    }
    public static ItemWelfareLandscapeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWelfareLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_welfare_landscape layout; the result is cast to
        // this type.
        return (ItemWelfareLandscapeBinding)bind(component, view, R.layout.item_welfare_landscape);
    }
}
