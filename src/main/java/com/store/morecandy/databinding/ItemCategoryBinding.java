/*
 * Abstract binding for the item_category layout: the root ConstraintLayout is kept as a public
 * field, and the ItemCategory is kept in a bindable field that a concrete subclass fills in
 * setViewModel. The static factories either inflate R.layout.item_category or attach to a view
 * already inflated from it. The forms without a component pass DataBindingUtil's default component
 * on to the deprecated forms, so every path ends in ViewDataBinding.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.item.ItemCategory;

/**
 * Holds a home category entry, whose root is the clickable item_category, and its ItemCategory.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemCategory;
    /**
     * Protected so the subclass's setViewModel can store it; getViewModel returns null until a
     * view model is set.
     */
    @Bindable
    protected ItemCategory mViewModel;

    /**
     * _localFieldCount is how many observed objects the subclass tracks; ItemCategoryBindingImpl
     * passes 1, for its view model.
     */
    protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout itemCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCategory = itemCategory;
    }

    public abstract void setViewModel(@Nullable ItemCategory ViewModel);

    @Nullable
    public ItemCategory getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view is added to it, and the
        // binding is returned either way.
        return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with a null root and no attachment, so the caller must add getRoot() to
        // a container itself.
        return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCategoryBinding) ViewDataBinding.<ItemCategoryBinding>bind(component, view, R.layout.item_category);
    }
}
