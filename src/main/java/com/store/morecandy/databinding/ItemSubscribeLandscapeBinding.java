/*
 * Ties the item_subscribe_landscape layout to an ItemSubscribeLandscape view model. Static inflate
 * and bind methods build a binding for that layout, and the root ConstraintLayout and the image
 * view are exposed as fields. A concrete subclass supplies setViewModel and fills the views.
 * Callers inflate or bind first, then hand over the view model, which the subclass stores in
 * mViewModel before the next rebind.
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
import com.store.morecandy.view.item.ItemSubscribeLandscape;

import lib.frame.view.widget.WgShapeImageView;

public abstract class ItemSubscribeLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemSubscribeLandscape;

  @NonNull
  public final WgShapeImageView itemSubscribeLandscapeImg;

  /**
   * Set only through setViewModel in a subclass; getViewModel returns it and is null until then.
   */
  @Bindable
  protected ItemSubscribeLandscape mViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount sizes the slots used to
   * observe bound objects.
   */
  protected ItemSubscribeLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemSubscribeLandscape, WgShapeImageView itemSubscribeLandscapeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubscribeLandscape = itemSubscribeLandscape;
    this.itemSubscribeLandscapeImg = itemSubscribeLandscapeImg;
  }

  public abstract void setViewModel(@Nullable ItemSubscribeLandscape viewModel);

  @Nullable
  public ItemSubscribeLandscape getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ItemSubscribeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscribeLandscapeBinding>inflateInternal(inflater, R.layout.item_subscribe_landscape, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the new root view has no parent.
   */
  @NonNull
  public static ItemSubscribeLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscribeLandscapeBinding>inflateInternal(inflater, R.layout.item_subscribe_landscape, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_subscribe_landscape, again with the default component.
   */
  public static ItemSubscribeLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscribeLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubscribeLandscapeBinding)bind(component, view, R.layout.item_subscribe_landscape);
  }
}
