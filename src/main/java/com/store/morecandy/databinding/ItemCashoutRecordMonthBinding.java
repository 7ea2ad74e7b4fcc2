/*
 * Declares the typed handle for item_cashout_record_month, a header row with no views exposed by
 * field and one bindable ItemCashOutRecordMonth. All inflate and bind overloads route to
 * ViewDataBinding with that layout id, and those without a component argument add
 * DataBindingUtil's default component. The subclass implements setViewModel and writes the month
 * label.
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
import com.store.morecandy.view.item.ItemCashOutRecordMonth;

/**
 * Holds a month header of the cash-out record list and its ItemCashOutRecordMonth.
 */
public abstract class ItemCashoutRecordMonthBinding extends ViewDataBinding {
    @Bindable
    protected ItemCashOutRecordMonth mViewModel;

    /**
     * Only the component, the root and the slot count are passed up, because the layout has no
     * views found by id.
     */
    protected ItemCashoutRecordMonthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ItemCashOutRecordMonth ViewModel);

    @Nullable
    public ItemCashOutRecordMonth getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCashoutRecordMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCashoutRecordMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params. With true, the header is added
        // to it immediately.
        return ViewDataBinding.<ItemCashoutRecordMonthBinding>inflateInternal(inflater, R.layout.item_cashout_record_month, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCashoutRecordMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCashoutRecordMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent; the caller adds the view to a container.
        return ViewDataBinding.<ItemCashoutRecordMonthBinding>inflateInternal(inflater, R.layout.item_cashout_record_month, null, false, component);
    }

    @NonNull
    public static ItemCashoutRecordMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemCashoutRecordMonthBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_cashout_record_month.
        return (ItemCashoutRecordMonthBinding) ViewDataBinding.<ItemCashoutRecordMonthBinding>bind(component, view, R.layout.item_cashout_record_month);
    }
}
