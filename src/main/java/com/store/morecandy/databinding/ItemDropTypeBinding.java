/*
 * Data-binding class for the item_drop_type layout. It keeps the layout's text view and an
 * ItemDropType model, and it creates bindings either by inflating that layout or by binding a view
 * already inflated from it. The overloads without a component pass the default data-binding
 * component and lead into the deprecated overloads, which do the work through ViewDataBinding. The
 * class is abstract, so a subclass supplies setViewModel, which stores the model that getViewModel
 * returns.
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
import com.store.morecandy.view.item.ItemDropType;

/**
 * Holds a drop-down type entry: its text view and the ItemDropType shown in it.
 */
public abstract class ItemDropTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemDropTypeText;
    /**
     * Read by the layout's binding expressions; null until a model is set through setViewModel.
     */
    @Bindable
    protected ItemDropType mViewModel;

    protected ItemDropTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView itemDropTypeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDropTypeText = itemDropTypeText;
    }

    public abstract void setViewModel(@Nullable ItemDropType ViewModel);

    @Nullable
    public ItemDropType getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates item_drop_type against root; with attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemDropTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDropTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDropTypeBinding>inflateInternal(inflater, R.layout.item_drop_type, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDropTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDropTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root gets no layout parameters from a container and
        // is not attached.
        return ViewDataBinding.<ItemDropTypeBinding>inflateInternal(inflater, R.layout.item_drop_type, null, false, component);
    }

    @NonNull
    public static ItemDropTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemDropTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_drop_type instead of inflating a new one.
        return (ItemDropTypeBinding) ViewDataBinding.<ItemDropTypeBinding>bind(component, view, R.layout.item_drop_type);
    }
}
