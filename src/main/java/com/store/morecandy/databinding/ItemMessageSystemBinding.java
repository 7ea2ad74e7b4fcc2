/*
 * Abstract binding for the item_message_system layout, holding its three text views and the
 * bindable ItemMessageSystem model. Every static inflate and bind overload ends in ViewDataBinding
 * with R.layout.item_message_system, while setViewModel and the view updates come from the
 * subclass shown in ItemMessageSystemBindingImpl.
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
import com.store.morecandy.view.item.ItemMessageSystem;

public abstract class ItemMessageSystemBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemMessageSystemContent;
    @NonNull
    public final TextView itemMessageSystemTime;
    @NonNull
    public final TextView itemMessageSystemTitle;
    /**
     * Written only by the subclass setViewModel; getViewModel returns it without taking the lock
     * that guards the dirty flags.
     */
    @Bindable
    protected ItemMessageSystem mViewModel;

    /**
     * The views arrive already located by the subclass constructor; _localFieldCount is the number
     * of observable slots that subclass registers.
     */
    protected ItemMessageSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemMessageSystemContent, TextView itemMessageSystemTime, TextView itemMessageSystemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMessageSystemContent = itemMessageSystemContent;
        this.itemMessageSystemTime = itemMessageSystemTime;
        this.itemMessageSystemTitle = itemMessageSystemTitle;
    }

    public abstract void setViewModel(@Nullable ItemMessageSystem viewModel);

    @Nullable
    public ItemMessageSystem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout
        // parameters, and attachToRoot true also adds the new view to it.
        return (ItemMessageSystemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_message_system, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root view is detached and the caller must add
        // it to a container.
        return (ItemMessageSystemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_message_system, null, false, component);
    }

    public static ItemMessageSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageSystemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from item_message_system instead of inflating a
        // new one.
        return (ItemMessageSystemBinding)bind(component, view, R.layout.item_message_system);
    }
}
