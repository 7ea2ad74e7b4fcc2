/*
 * Ties the item_turnable_record layout to an ItemTurnableRecord view model, exposing the image and
 * the text view as fields. setViewModel is left to a concrete subclass. Static inflate and bind
 * methods create the binding, and the view model is handed over afterwards and held in mViewModel.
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
import com.store.morecandy.view.item.ItemTurnableRecord;

import lib.frame.view.widget.WgShapeImageView;

public abstract class ItemTurnableRecordBinding extends ViewDataBinding {
  @NonNull
  public final WgShapeImageView itemNotifyImg;

  @NonNull
  public final TextView itemNotifyText;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns whatever is held.
   */
  @Bindable
  protected ItemTurnableRecord mViewModel;

  /**
   * The root layout is not passed here, so only the two inner views are public.
   */
  protected ItemTurnableRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WgShapeImageView itemNotifyImg, TextView itemNotifyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNotifyImg = itemNotifyImg;
    this.itemNotifyText = itemNotifyText;
  }

  public abstract void setViewModel(@Nullable ItemTurnableRecord viewModel);

  @Nullable
  public ItemTurnableRecord getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the parent only provides layout
   * parameters.
   */
  @NonNull
  public static ItemTurnableRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTurnableRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTurnableRecordBinding>inflateInternal(inflater, R.layout.item_turnable_record, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the inflated view stands alone until it is added somewhere.
   */
  @NonNull
  public static ItemTurnableRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTurnableRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTurnableRecordBinding>inflateInternal(inflater, R.layout.item_turnable_record, null, false, component);
  }

  /**
   * For a view already inflated from item_turnable_record, using the default component.
   */
  public static ItemTurnableRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTurnableRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTurnableRecordBinding)bind(component, view, R.layout.item_turnable_record);
  }
}
