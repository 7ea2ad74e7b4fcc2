/*
 * Abstract binding for the item_question layout, exposing its ConstraintLayout row and the
 * bindable ItemQuestion model. Every static inflate and bind overload goes through ViewDataBinding
 * with R.layout.item_question. setViewModel is abstract and must be supplied by a subclass.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.item.ItemQuestion;

public abstract class ItemQuestionBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setViewModel can assign it; getViewModel returns it unchanged.
     */
    @Bindable
    protected ItemQuestion mViewModel;
    /**
     * The only exposed view is the row's ConstraintLayout itself.
     */
    @NonNull
    public final ConstraintLayout itemQuestion;

    /**
     * Receives the already located layout from the subclass together with its count of observable
     * slots.
     */
    protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemQuestion = itemQuestion;
    }

    public abstract void setViewModel(@Nullable ItemQuestion viewModel);

    @Nullable
    public ItemQuestion getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemQuestionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row is returned detached and the caller must attach it.
        return (ItemQuestionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_question, null, false, component);
    }

    public static ItemQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from item_question instead of inflating a new one.
        return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
    }
}
