/*
 * Declares the view fields and model slot of the achievement title layout and offers static ways
 * to obtain its binding. inflate creates R.layout.item_achievement_title and returns the binding,
 * and bind wraps an existing view from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the component variants, which call
 * ViewDataBinding's inflateInternal or bind. A subclass supplies setViewModel, which stores the
 * ItemAchievementTitle that getViewModel returns.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.item.ItemAchievementTitle;

public abstract class ItemAchievementTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemAchievementTitleIcon;
    @NonNull
    public final TextView itemAchievementTitleProgress;
    @NonNull
    public final TextView itemAchievementTitleText;
    @Bindable
    protected ItemAchievementTitle mViewModel;

    /**
     * The subclass passes in the icon, progress and text views after resolving them.
     * _localFieldCount sizes the slots used to observe model fields.
     */
    protected ItemAchievementTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView itemAchievementTitleIcon
            , TextView itemAchievementTitleProgress
            , TextView itemAchievementTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAchievementTitleIcon = itemAchievementTitleIcon;
        this.itemAchievementTitleProgress = itemAchievementTitleProgress;
        this.itemAchievementTitleText = itemAchievementTitleText;
    }

    public abstract void setViewModel(@Nullable ItemAchievementTitle ViewModel);

    @Nullable
    public ItemAchievementTitle getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemAchievementTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAchievementTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAchievementTitleBinding>inflateInternal(inflater, R.layout.item_achievement_title, root, attachToRoot, component);
    }

    /**
     * This overload returns an unattached binding because it inflates with a null parent.
     */
    @NonNull
    public static ItemAchievementTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAchievementTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAchievementTitleBinding>inflateInternal(inflater, R.layout.item_achievement_title, null, false, component);
    }

    /**
     * The view given must be the root of an item_achievement_title layout for the binding to
     * resolve.
     */
    @NonNull
    public static ItemAchievementTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemAchievementTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAchievementTitleBinding) ViewDataBinding.<ItemAchievementTitleBinding>bind(component, view, R.layout.item_achievement_title);
    }
}
