/*
 * Ties the item_welfare layout to an ItemWelfare view model, exposing the root layout, button,
 * image, flow-layout tag area and title as fields. Static inflate and bind methods create the
 * binding. A concrete subclass implements setViewModel and writes the view model's data into the
 * views.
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
import com.store.morecandy.view.item.ItemWelfare;

import lib.frame.view.widget.WgFlowLayout;
import lib.frame.view.widget.WgShapeImageView;

public abstract class ItemWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemWelfare;

  @NonNull
  public final TextView itemWelfareBtn;

  @NonNull
  public final WgShapeImageView itemWelfareImg;

  @NonNull
  public final WgFlowLayout itemWelfareTag;

  @NonNull
  public final TextView itemWelfareTitle;

  /**
   * Holds the view model set by a subclass; stays null until then.
   */
  @Bindable
  protected ItemWelfare mViewModel;

  /**
   * Receives the five exposed views already located by the subclass; _localFieldCount sizes the
   * observed-object slots.
   */
  protected ItemWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemWelfare, TextView itemWelfareBtn, WgShapeImageView itemWelfareImg,
      WgFlowLayout itemWelfareTag, TextView itemWelfareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWelfare = itemWelfare;
    this.itemWelfareBtn = itemWelfareBtn;
    this.itemWelfareImg = itemWelfareImg;
    this.itemWelfareTag = itemWelfareTag;
    this.itemWelfareTitle = itemWelfareTitle;
  }

  public abstract void setViewModel(@Nullable ItemWelfare viewModel);

  @Nullable
  public ItemWelfare getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the view is not added to root.
   */
  @NonNull
  public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWelfareBinding>inflateInternal(inflater, R.layout.item_welfare, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters apply.
   */
  @NonNull
  public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWelfareBinding>inflateInternal(inflater, R.layout.item_welfare, null, false, component);
  }

  /**
   * Binds a view already inflated from item_welfare, using the default component.
   */
  public static ItemWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type for the item_welfare layout.
   */
  @Deprecated
  public static ItemWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWelfareBinding)bind(component, view, R.layout.item_welfare);
  }
}
