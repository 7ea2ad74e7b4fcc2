/*
 * Declares the view fields and model slot of the achievement item layout and offers static ways to
 * obtain its binding. inflate builds R.layout.item_achievement and returns the binding, while bind
 * wraps a view that was already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component variants, which delegate to
 * ViewDataBinding's inflateInternal or bind. A subclass provides setViewModel, which stores the
 * model that getViewModel returns.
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
import com.store.morecandy.view.item.ItemAchievement;

public abstract class ItemAchievementBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemAchievementContent;
    @NonNull
    public final ImageView itemAchievementIcon;
    @NonNull
    public final TextView itemAchievementProgress;
    @NonNull
    public final TextView itemAchievementTitle;
    @Bindable
    protected ItemAchievement mViewModel;

    /**
     * The subclass resolves the four views and passes them in here. _localFieldCount sizes the
     * observer slots kept for observable fields.
     */
    protected ItemAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView itemAchievementContent
            , ImageView itemAchievementIcon
            , TextView itemAchievementProgress
            , TextView itemAchievementTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAchievementContent = itemAchievementContent;
        this.itemAchievementIcon = itemAchievementIcon;
        this.itemAchievementProgress = itemAchievementProgress;
        this.itemAchievementTitle = itemAchievementTitle;
    }

    /**
     * The implementation is expected to store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ItemAchievement ViewModel);

    @Nullable
    public ItemAchievement getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAchievementBinding>inflateInternal(inflater, R.layout.item_achievement, root, attachToRoot, component);
    }

    /**
     * With no parent given, the view is inflated unattached, the same as passing a null root with
     * attachToRoot false.
     */
    @NonNull
    public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAchievementBinding>inflateInternal(inflater, R.layout.item_achievement, null, false, component);
    }

    /**
     * The view passed in should be the root of an item_achievement layout, since that layout id is
     * what bind resolves against.
     */
    @NonNull
    public static ItemAchievementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemAchievementBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAchievementBinding) ViewDataBinding.<ItemAchievementBinding>bind(component, view, R.layout.item_achievement);
    }
}
