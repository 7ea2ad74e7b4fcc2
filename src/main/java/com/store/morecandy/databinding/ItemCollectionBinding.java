/*
 * Abstract binding for the item_collection layout. It exposes the clickable root ConstraintLayout
 * and the collect ImageView as public fields, beside the ItemCollection that a concrete subclass
 * stores in setViewModel. The static factories inflate R.layout.item_collection or attach to a
 * view built from it. They use the default binding component when none is passed, and all of them
 * end in ViewDataBinding.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.item.ItemCollection;

/**
 * Holds a collection row: the clickable root, the collect button, which ItemCollection sets itself, and
 * the ItemCollection whose cover and period are bound.
 */
public abstract class ItemCollectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemCollection;
    @NonNull
    public final ImageView itemCollectionCollect;
    /**
     * Written only by the subclass's setViewModel; getViewModel returns null until then.
     */
    @Bindable
    protected ItemCollection mViewModel;

    /**
     * Both views come from the subclass's mapped array: the root, and the collect button, which no
     * binding expression writes.
     */
    protected ItemCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout itemCollection
            , ImageView itemCollectionCollect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCollection = itemCollection;
        this.itemCollectionCollect = itemCollectionCollect;
    }

    public abstract void setViewModel(@Nullable ItemCollection ViewModel);

    @Nullable
    public ItemCollection getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding whether or not attachToRoot adds the inflated view to root.
        return ViewDataBinding.<ItemCollectionBinding>inflateInternal(inflater, R.layout.item_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached and the caller must add it to a
        // container.
        return ViewDataBinding.<ItemCollectionBinding>inflateInternal(inflater, R.layout.item_collection, null, false, component);
    }

    @NonNull
    public static ItemCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for this view.
        return (ItemCollectionBinding) ViewDataBinding.<ItemCollectionBinding>bind(component, view, R.layout.item_collection);
    }
}
