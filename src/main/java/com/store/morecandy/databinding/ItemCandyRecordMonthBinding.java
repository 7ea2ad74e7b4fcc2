/*
 * Declares the typed handle for item_candy_record_month, a header row that exposes no views by
 * field, only one bindable ItemCandyRecordMonth. Every inflate and bind overload funnels into
 * ViewDataBinding with that layout id. The overloads without a component argument add
 * DataBindingUtil's default component. The subclass supplies setViewModel and the label update.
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
import com.store.morecandy.view.item.ItemCandyRecordMonth;

/**
 * Holds a month header of the candy record list and its ItemCandyRecordMonth.
 */
public abstract class ItemCandyRecordMonthBinding extends ViewDataBinding {
    @Bindable
    protected ItemCandyRecordMonth mViewModel;

    /**
     * Takes no view arguments because the layout has no views found by id. Only the component, the
     * root and the slot count reach the super constructor.
     */
    protected ItemCandyRecordMonthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ItemCandyRecordMonth ViewModel);

    @Nullable
    public ItemCandyRecordMonth getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCandyRecordMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCandyRecordMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated header to root at once. With false, root only
        // supplies layout params.
        return ViewDataBinding.<ItemCandyRecordMonthBinding>inflateInternal(inflater, R.layout.item_candy_record_month, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCandyRecordMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCandyRecordMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation: the caller must add the returned root view to a container.
        return ViewDataBinding.<ItemCandyRecordMonthBinding>inflateInternal(inflater, R.layout.item_candy_record_month, null, false, component);
    }

    @NonNull
    public static ItemCandyRecordMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemCandyRecordMonthBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must have been inflated from item_candy_record_month.
        return (ItemCandyRecordMonthBinding) ViewDataBinding.<ItemCandyRecordMonthBinding>bind(component, view, R.layout.item_candy_record_month);
    }
}
