/*
 * Abstract binding for the item_mission layout, holding the mission button, icon, subtitle and
 * title views plus the bindable ItemMission model. Every static inflate and bind overload routes
 * through ViewDataBinding with R.layout.item_mission, while setViewModel and the actual view
 * updates come from ItemMissionBindingImpl.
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
import com.store.morecandy.view.item.ItemMission;

import lib.frame.view.widget.WgShapeImageView;

public abstract class ItemMissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemMissionBtn;
    @NonNull
    public final WgShapeImageView itemMissionIcon;
    @NonNull
    public final TextView itemMissionSubtitle;
    @NonNull
    public final TextView itemMissionTitle;
    /**
     * Set by the subclass setViewModel and returned as is by getViewModel.
     */
    @Bindable
    protected ItemMission mViewModel;

    /**
     * The subclass constructor supplies the views already located in its bindings array, in this
     * parameter order: button, icon, subtitle, title.
     */
    protected ItemMissionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemMissionBtn, WgShapeImageView itemMissionIcon, TextView itemMissionSubtitle, TextView itemMissionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMissionBtn = itemMissionBtn;
        this.itemMissionIcon = itemMissionIcon;
        this.itemMissionSubtitle = itemMissionSubtitle;
        this.itemMissionTitle = itemMissionTitle;
    }

    public abstract void setViewModel(@Nullable ItemMission viewModel);

    @Nullable
    public ItemMission getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so the caller need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater.inflate rules: root provides layout parameters, and attachToRoot
        // true also adds the row to root.
        return (ItemMissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_mission, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row comes back detached.
        return (ItemMissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_mission, null, false, component);
    }

    public static ItemMissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMissionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_mission rather than creating a new one.
        return (ItemMissionBinding)bind(component, view, R.layout.item_mission);
    }
}
