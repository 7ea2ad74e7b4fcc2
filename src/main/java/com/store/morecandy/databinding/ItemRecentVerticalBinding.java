/*
 * Holds typed references to the six views of the item_recent_vertical layout plus the
 * ItemRecentVertical view model they display, and offers static factories that inflate or bind
 * that layout. Each inflate and bind overload without a component passes DataBindingUtil's default
 * component to the deprecated overload that takes one, which hands the layout id to
 * ViewDataBinding. A concrete subclass must implement setViewModel to store the model and trigger
 * binding.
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
import com.store.morecandy.view.item.ItemRecentVertical;

import lib.frame.view.widget.WgShapeImageView;

public abstract class ItemRecentVerticalBinding extends ViewDataBinding {
  @NonNull
  public final TextView blockHomeRecentPriceOld;

  @NonNull
  public final ConstraintLayout itemRecent;

  @NonNull
  public final WgShapeImageView itemRecentImg;

  @NonNull
  public final TextView itemRecentPreiod;

  @NonNull
  public final TextView itemRecentPrice;

  @NonNull
  public final TextView itemWelfareTitle;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected ItemRecentVertical mViewModel;

  /**
   * Each view argument is stored into the field of the same name, so callers must pass them in
   * parameter order. _localFieldCount tells the base class how many observable slots to track.
   */
  protected ItemRecentVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blockHomeRecentPriceOld, ConstraintLayout itemRecent, WgShapeImageView itemRecentImg,
      TextView itemRecentPreiod, TextView itemRecentPrice, TextView itemWelfareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockHomeRecentPriceOld = blockHomeRecentPriceOld;
    this.itemRecent = itemRecent;
    this.itemRecentImg = itemRecentImg;
    this.itemRecentPreiod = itemRecentPreiod;
    this.itemRecentPrice = itemRecentPrice;
    this.itemWelfareTitle = itemWelfareTitle;
  }

  public abstract void setViewModel(@Nullable ItemRecentVertical viewModel);

  @Nullable
  public ItemRecentVertical getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecentVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters for the inflated root. The root is added to
    // parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRecentVerticalBinding>inflateInternal(inflater, R.layout.item_recent_vertical, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRecentVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no parent layout parameters until
    // it is added to a container.
    return ViewDataBinding.<ItemRecentVerticalBinding>inflateInternal(inflater, R.layout.item_recent_vertical, null, false, component);
  }

  public static ItemRecentVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds the inflated item_recent_vertical layout; the cast expects
    // the binding for that layout.
    return (ItemRecentVerticalBinding)bind(component, view, R.layout.item_recent_vertical);
  }
}
