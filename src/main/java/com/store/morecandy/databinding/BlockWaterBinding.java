/*
 * Gives typed access to the candy block layout and its bound BlockWater, and creates bindings for
 * it. Each inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind with
 * the block_water layout. The result is a binding whose detail link and latest-record line are
 * already looked up. The view model is then supplied through setViewModel in the concrete
 * subclass.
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
import com.store.morecandy.view.block.BlockWater;

/**
 * Holds the candy block: the latest-record line and the link to the candy record, and the BlockWater
 * whose candy count and cash value are bound.
 */
public abstract class BlockWaterBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final View blockWaterDetail;
    @NonNull
    public final TextView blockWaterLatestInfo;
    /**
     * Null until setViewModel is called; getViewModel returns it as is.
     */
    @Bindable
    protected BlockWater mViewModel;

    protected BlockWaterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View blockWaterDetail
            , TextView blockWaterLatestInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockWaterDetail = blockWaterDetail;
        this.blockWaterLatestInfo = blockWaterLatestInfo;
    }

    /**
     * Implementations store, observe and rebind the view model; passing null shows a count of 0
     * and hides the cash value.
     */
    public abstract void setViewModel(@Nullable BlockWater ViewModel);

    @Nullable
    public BlockWater getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BlockWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BlockWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BlockWaterBinding>inflateInternal(inflater, R.layout.block_water, root, attachToRoot, component);
    }

    @NonNull
    public static BlockWaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BlockWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BlockWaterBinding>inflateInternal(inflater, R.layout.block_water, null, false, component);
    }

    @NonNull
    public static BlockWaterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static BlockWaterBinding bind(@NonNull View view, @Nullable Object component) {
        return (BlockWaterBinding) ViewDataBinding.<BlockWaterBinding>bind(component, view, R.layout.block_water);
    }
}
