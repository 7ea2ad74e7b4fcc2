/*
 * Declares the typed handle for the item_candy_record layout. It exposes the money TextView and
 * one bindable ItemCandyRecord. Every static inflate and bind overload ends in a ViewDataBinding
 * call with that layout id. The overloads without a component argument fetch DataBindingUtil's
 * default component and pass it to the deprecated ones, so all paths reach the same
 * inflateInternal or bind call. setViewModel is abstract: the subclass stores the model in
 * mViewModel and schedules the rebind.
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
import com.store.morecandy.view.item.ItemCandyRecord;

/**
 * Holds a candy record row: the amount, which ItemCandyRecord signs and colours itself, and the
 * ItemCandyRecord whose balance is bound.
 */
public abstract class ItemCandyRecordBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the layout marks with
     * item_candy_record_money. No expression in this binding writes to it.
     */
    @NonNull
    public final TextView itemCandyRecordMoney;
    /**
     * Read by getViewModel and written by the subclass's setViewModel.
     */
    @Bindable
    protected ItemCandyRecord mViewModel;

    protected ItemCandyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView itemCandyRecordMoney
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCandyRecordMoney = itemCandyRecordMoney;
    }

    public abstract void setViewModel(@Nullable ItemCandyRecord ViewModel);

    @Nullable
    public ItemCandyRecord getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCandyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new row is added to root at once. With false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCandyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCandyRecordBinding>inflateInternal(inflater, R.layout.item_candy_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCandyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCandyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parentless variant: no ViewGroup is given, so no parent layout params apply and
        // nothing is attached.
        return ViewDataBinding.<ItemCandyRecordBinding>inflateInternal(inflater, R.layout.item_candy_record, null, false, component);
    }

    @NonNull
    public static ItemCandyRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemCandyRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must come from item_candy_record.
        return (ItemCandyRecordBinding) ViewDataBinding.<ItemCandyRecordBinding>bind(component, view, R.layout.item_candy_record);
    }
}
