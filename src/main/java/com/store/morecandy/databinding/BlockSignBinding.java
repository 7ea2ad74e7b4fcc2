/*
 * Gives typed access to the sign-in block layout and its bound BlockSign, and creates bindings for
 * it. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * block_sign layout. The caller gets a concrete binding whose list and tip views are already
 * looked up. The view model is then supplied through setViewModel, which the concrete subclass
 * implements.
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
import com.store.morecandy.view.block.BlockSign;

import lib.frame.view.recyclerView.WgList;

/**
 * Holds the sign-in block: the seven-day list and the reward tip, which BlockSign fills itself,
 * and the BlockSign whose streak text is bound.
 */
public abstract class BlockSignBinding extends ViewDataBinding {
    @NonNull
    public final TextView blockSignCandyTips;
    @NonNull
    public final WgList blockSignList;
    /**
     * Read by getViewModel and written only by setViewModel in the subclass, so it stays null
     * until a BlockSign is set.
     */
    @Bindable
    protected BlockSign mViewModel;

    protected BlockSignBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView blockSignCandyTips
            , WgList blockSignList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockSignCandyTips = blockSignCandyTips;
        this.blockSignList = blockSignList;
    }

    /**
     * Implementations store the view model, observe it and schedule a rebind; passing null clears
     * the bound streak text.
     */
    public abstract void setViewModel(@Nullable BlockSign ViewModel);

    @Nullable
    public BlockSign getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BlockSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingUtil component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BlockSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BlockSignBinding>inflateInternal(inflater, R.layout.block_sign, root, attachToRoot, component);
    }

    @NonNull
    public static BlockSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BlockSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BlockSignBinding>inflateInternal(inflater, R.layout.block_sign, null, false, component);
    }

    @NonNull
    public static BlockSignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static BlockSignBinding bind(@NonNull View view, @Nullable Object component) {
        return (BlockSignBinding) ViewDataBinding.<BlockSignBinding>bind(component, view, R.layout.block_sign);
    }
}
