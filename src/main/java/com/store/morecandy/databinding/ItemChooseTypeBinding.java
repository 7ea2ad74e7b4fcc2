/*
 * Abstract binding for the item_choose_type layout that exposes the option's TextView as a public
 * field and holds the ItemChooseType that a concrete subclass stores in setViewModel. Each factory
 * either inflates R.layout.item_choose_type or binds a view already inflated from it. When no
 * component is given, it fills in DataBindingUtil's default component and hands the work to
 * ViewDataBinding.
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
import com.store.morecandy.view.item.ItemChooseType;

/**
 * Holds a feedback type option, whose text item_choose_type_tv is clickable, and its ItemChooseType.
 */
public abstract class ItemChooseTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemChooseTypeTv;
    @Bindable
    protected ItemChooseType mViewModel;

    /**
     * The TextView arrives already located by the subclass; this class only keeps the reference.
     */
    protected ItemChooseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView itemChooseTypeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemChooseTypeTv = itemChooseTypeTv;
    }

    public abstract void setViewModel(@Nullable ItemChooseType ViewModel);

    @Nullable
    public ItemChooseType getViewModel() {
        // Returns whatever setViewModel last stored, or null before the first call.
        return mViewModel;
    }

    @NonNull
    public static ItemChooseTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChooseTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the view is returned without being added to root; root may be
        // null.
        return ViewDataBinding.<ItemChooseTypeBinding>inflateInternal(inflater, R.layout.item_choose_type, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChooseTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the view comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemChooseTypeBinding>inflateInternal(inflater, R.layout.item_choose_type, null, false, component);
    }

    @NonNull
    public static ItemChooseTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemChooseTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed along with the view, so the library builds the binding for
        // item_choose_type.
        return (ItemChooseTypeBinding) ViewDataBinding.<ItemChooseTypeBinding>bind(component, view, R.layout.item_choose_type);
    }
}
