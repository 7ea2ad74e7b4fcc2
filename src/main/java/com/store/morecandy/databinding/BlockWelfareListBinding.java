/*
 * Declares the abstract binding for the block_welfare_list layout. It exposes the layout's root
 * ConstraintLayout, a WgList and a TextView, together with a BlockWelfareList view model. Each
 * inflate or bind overload without a component argument passes DataBindingUtil's default component
 * to the overload that takes one. That overload calls ViewDataBinding with
 * R.layout.block_welfare_list. What setViewModel does with the model is left to subclasses, and
 * getViewModel returns the stored mViewModel.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.block.BlockWelfareList;
import com.store.morecandy.view.widget.WgList;

public abstract class BlockWelfareListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout blockWelfareList;

  @NonNull
  public final WgList blockWelfareListList;

  @NonNull
  public final TextView tv1;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected BlockWelfareList mViewModel;

  /**
   * Receives the views already found in the inflated layout; _localFieldCount sizes the base
   * class's table of observed objects.
   */
  protected BlockWelfareListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blockWelfareList, WgList blockWelfareListList, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockWelfareList = blockWelfareList;
    this.blockWelfareListList = blockWelfareListList;
    this.tv1 = tv1;
  }

  public abstract void setViewModel(@Nullable BlockWelfareList viewModel);

  @Nullable
  public BlockWelfareList getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated root to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static BlockWelfareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockWelfareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BlockWelfareListBinding>inflateInternal(inflater, R.layout.block_welfare_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BlockWelfareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add binding.getRoot() to a
   * container.
   */
  @Deprecated
  @NonNull
  public static BlockWelfareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BlockWelfareListBinding>inflateInternal(inflater, R.layout.block_welfare_list, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a hierarchy inflated from block_welfare_list.
   */
  public static BlockWelfareListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockWelfareListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BlockWelfareListBinding)bind(bindingComponent, view, R.layout.block_welfare_list);
  }
}
