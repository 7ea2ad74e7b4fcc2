/*
 * Abstract binding for the item_comment layout that exposes the avatar image as a public field,
 * which no binding expression writes. It also holds the ItemComment that a concrete subclass
 * stores through setViewModel. Its factories inflate R.layout.item_comment or bind a view made
 * from it, and they supply DataBindingUtil's default component when none is given.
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
import com.store.morecandy.view.item.ItemComment;

import lib.frame.view.widget.WgShapeImageView;

/**
 * Holds a comment row: the avatar, which ItemComment loads itself, and the ItemComment whose poster,
 * time and text are bound.
 */
public abstract class ItemCommentBinding extends ViewDataBinding {
    @NonNull
    public final WgShapeImageView itemCommentAvatar;
    /**
     * Stays null until the subclass's setViewModel stores a view model; getViewModel only reads
     * it.
     */
    @Bindable
    protected ItemComment mViewModel;

    /**
     * The avatar reference is found by id in the subclass and kept here unchanged.
     */
    protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WgShapeImageView itemCommentAvatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCommentAvatar = itemCommentAvatar;
    }

    public abstract void setViewModel(@Nullable ItemComment ViewModel);

    @Nullable
    public ItemComment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; the binding is returned whether or not attachToRoot adds the view to
        // it.
        return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach getRoot() itself.
        return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the library build the item_comment binding for this view.
        return (ItemCommentBinding) ViewDataBinding.<ItemCommentBinding>bind(component, view, R.layout.item_comment);
    }
}
