/*
 * Declares the typed handle for item_cashout_record. It exposes the status TextView and the root
 * ConstraintLayout as fields beside one bindable ItemCashOutRecord. Every static inflate and bind
 * overload leads to ViewDataBinding with that layout id, and the component-free ones supply
 * DataBindingUtil's default component. The subclass passes the two views in, implements
 * setViewModel and binds the code and staDay TextViews, which stay private to it.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.item.ItemCashOutRecord;

/**
 * Holds a cash-out record row: the clickable root, the status, which ItemCashOutRecord sets itself, and
 * the ItemCashOutRecord whose code and date are bound.
 */
public abstract class ItemCashoutRecordBinding extends ViewDataBinding {
    /**
     * Found by its id; it is bindings[3] in the subclass. No expression in this binding writes to
     * it.
     */
    @NonNull
    public final TextView itemCandyCashoutStatus;
    /**
     * The layout's root, bindings[0] in the subclass, kept as a typed field so callers need not
     * cast getRoot.
     */
    @NonNull
    public final ConstraintLayout rootItemCandyCashout;
    @Bindable
    protected ItemCashOutRecord mViewModel;

    /**
     * Argument order matters: the subclass passes status first and root second, matching
     * bindings[3] and bindings[0].
     */
    protected ItemCashoutRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView itemCandyCashoutStatus
            , ConstraintLayout rootItemCandyCashout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCandyCashoutStatus = itemCandyCashoutStatus;
        this.rootItemCandyCashout = rootItemCandyCashout;
    }

    public abstract void setViewModel(@Nullable ItemCashOutRecord ViewModel);

    @Nullable
    public ItemCashOutRecord getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCashoutRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCashoutRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root straight away. false leaves attaching to the
        // caller.
        return ViewDataBinding.<ItemCashoutRecordBinding>inflateInternal(inflater, R.layout.item_cashout_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCashoutRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCashoutRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless variant: no parent supplies layout params and nothing is attached.
        return ViewDataBinding.<ItemCashoutRecordBinding>inflateInternal(inflater, R.layout.item_cashout_record, null, false, component);
    }

    @NonNull
    public static ItemCashoutRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemCashoutRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must come from item_cashout_record.
        return (ItemCashoutRecordBinding) ViewDataBinding.<ItemCashoutRecordBinding>bind(component, view, R.layout.item_cashout_record);
    }
}
