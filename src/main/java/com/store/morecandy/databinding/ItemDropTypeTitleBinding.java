/*
 * Declares the bindable view model and the static factories for the item_drop_type_title layout,
 * while a subclass supplies setViewModel and the binding logic. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the non-deprecated overloads
 * fill in DataBindingUtil's default component. The class exposes no view fields, so callers reach
 * the views only through getRoot().
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public abstract class ItemDropTypeTitleBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.store.morecandy.view.item.ItemDropTypeTitle mViewModel;

    protected ItemDropTypeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * Implementations register the model for change tracking and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.store.morecandy.view.item.ItemDropTypeTitle viewModel);
    @Nullable
    public com.store.morecandy.view.item.ItemDropTypeTitle getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemDropTypeTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDropTypeTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDropTypeTitleBinding)androidx.databinding.ViewDataBinding.<ItemDropTypeTitleBinding>inflateInternal(inflater, R.layout.item_drop_type_title, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDropTypeTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDropTypeTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return (ItemDropTypeTitleBinding)androidx.databinding.ViewDataBinding.<ItemDropTypeTitleBinding>inflateInternal(inflater, R.layout.item_drop_type_title, null, false, component);
    }
    @NonNull
    public static ItemDropTypeTitleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDropTypeTitleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already-inflated view by looking it up with the item_drop_type_title layout id,
        // then casts the result to this type.
        return (ItemDropTypeTitleBinding)bind(component, view, R.layout.item_drop_type_title);
    }
}
