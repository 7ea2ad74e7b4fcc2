/*
 * Declares the typed binding for the sign list item layout. It holds public fields for the root
 * and two text views, plus the view model field shared with the implementing class. Its static
 * helpers inflate the item_sign layout or attach to an existing view.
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
import com.store.morecandy.view.item.ItemSign;

// 签到列表项 - 签到天数
public abstract class ItemSignBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemSign;

    @NonNull
    public final android.widget.TextView itemSignDay;

    @NonNull
    public final android.widget.TextView itemSignScore;

    /**
     * Holds the bound ItemSign. It is set only through the subclass's setViewModel, read by its
     * executeBindings, and stays null until a model is set.
     */
    @Bindable
    protected ItemSign mViewModel;

    /**
     * _localFieldCount is the number of observable slots the base class keeps; the implementing
     * class passes 1 for the view model.
     */
    protected ItemSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemSign
        , android.widget.TextView itemSignDay
        , android.widget.TextView itemSignScore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSign = itemSign;
        this.itemSignDay = itemSignDay;
        this.itemSignScore = itemSignScore;
    }

    public abstract void setViewModel(@Nullable ItemSign ViewModel);

    @Nullable
    public ItemSign getViewModel() {
        return mViewModel;
    }

    /**
     * The plain overloads use the app-wide default binding component and delegate to the
     * deprecated overloads, which inflate R.layout.item_sign through inflateInternal.
     */
    @NonNull
    public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemSignBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemSignBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sign, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sign, root, attachToRoot, bindingComponent);
    }
    /**
     * Returns the binding for a view already inflated from the item_sign layout, using the default
     * component.
     */
    public static ItemSignBinding bind(@NonNull View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSignBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSignBinding)bind(bindingComponent, view, R.layout.item_sign);
    }
}
