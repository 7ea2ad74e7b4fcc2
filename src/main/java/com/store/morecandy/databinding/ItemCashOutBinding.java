/*
 * Declares the typed handle for item_cash_out, whose root ConstraintLayout is exposed as
 * itemCashOut beside one bindable ItemCashOut. The static inflate and bind overloads resolve the
 * layout through ViewDataBinding. The component-free overloads use DataBindingUtil's default
 * component. The subclass supplies setViewModel and writes the amount, the selection and the
 * enabled state into the views.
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
import com.store.morecandy.view.item.ItemCashOut;

/**
 * Holds a withdrawal amount option, whose root is the clickable item_cash_out, and its ItemCashOut.
 */
public abstract class ItemCashOutBinding extends ViewDataBinding {
    /**
     * The layout's root view, bindings[0] in the subclass. Its selected state follows the model's
     * choose flag.
     */
    @NonNull
    public final ConstraintLayout itemCashOut;
    @Bindable
    protected ItemCashOut mViewModel;

    protected ItemCashOutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout itemCashOut
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCashOut = itemCashOut;
    }

    public abstract void setViewModel(@Nullable ItemCashOut ViewModel);

    @Nullable
    public ItemCashOut getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCashOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCashOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params. With true, the option
        // is attached to root.
        return ViewDataBinding.<ItemCashOutBinding>inflateInternal(inflater, R.layout.item_cash_out, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCashOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCashOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ItemCashOutBinding>inflateInternal(inflater, R.layout.item_cash_out, null, false, component);
    }

    @NonNull
    public static ItemCashOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemCashOutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must come from item_cash_out.
        return (ItemCashOutBinding) ViewDataBinding.<ItemCashOutBinding>bind(component, view, R.layout.item_cash_out);
    }
}
