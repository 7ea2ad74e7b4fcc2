/*
 * Ties the item_welfare_dialog layout to an ItemWelfareDialog view model, exposing the image and
 * the root ConstraintLayout as fields. Static inflate and bind methods create the binding for that
 * layout. setViewModel is left to a concrete subclass, which stores the view model in mViewModel.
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
import com.store.morecandy.view.item.ItemWelfareDialog;

import lib.frame.view.widget.WgShapeImageView;

public abstract class ItemWelfareDialogBinding extends ViewDataBinding {
  @NonNull
  public final WgShapeImageView dialogWelfareImg;

  @NonNull
  public final ConstraintLayout itemWelfareDialog;

  /**
   * Null until setViewModel in a subclass stores a value; getViewModel just returns it.
   */
  @Bindable
  protected ItemWelfareDialog mViewModel;

  /**
   * _localFieldCount sets how many bound objects the binding can observe; the two views arrive
   * already located.
   */
  protected ItemWelfareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WgShapeImageView dialogWelfareImg, ConstraintLayout itemWelfareDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogWelfareImg = dialogWelfareImg;
    this.itemWelfareDialog = itemWelfareDialog;
  }

  public abstract void setViewModel(@Nullable ItemWelfareDialog viewModel);

  @Nullable
  public ItemWelfareDialog getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the view is not added to root.
   */
  @NonNull
  public static ItemWelfareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWelfareDialogBinding>inflateInternal(inflater, R.layout.item_welfare_dialog, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the returned root view has no parent.
   */
  @NonNull
  public static ItemWelfareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWelfareDialogBinding>inflateInternal(inflater, R.layout.item_welfare_dialog, null, false, component);
  }

  /**
   * Binds a view already inflated from item_welfare_dialog, using the default component.
   */
  public static ItemWelfareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWelfareDialogBinding)bind(component, view, R.layout.item_welfare_dialog);
  }
}
