/*
 * Declares the row binding for the item_lottery_message layout. It holds the row's two id-bearing
 * views and the ItemLotteryMessage model, and offers static factories that inflate the layout or
 * attach to an existing view through the data binding library. Each short factory passes
 * DataBindingUtil's default component on to its longer form.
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
import com.store.morecandy.view.item.ItemLotteryMessage;

public abstract class ItemLotteryMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLotteryMessage;

  @NonNull
  public final TextView itemLotteryMessageTime;

  /**
   * Bindable field set by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected ItemLotteryMessage mViewModel;

  /**
   * The subclass passes views already found in the inflated layout; they are stored once and never
   * replaced.
   */
  protected ItemLotteryMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLotteryMessage, TextView itemLotteryMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLotteryMessage = itemLotteryMessage;
    this.itemLotteryMessageTime = itemLotteryMessageTime;
  }

  /**
   * The concrete subclass implements this: it stores the model, registers it for change events and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ItemLotteryMessage viewModel);

  @Nullable
  public ItemLotteryMessage getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLotteryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent is used only for layout parameters and the caller adds
    // the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLotteryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the returned binding type depends on that
    // layout.
    return ViewDataBinding.<ItemLotteryMessageBinding>inflateInternal(inflater, R.layout.item_lottery_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLotteryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLotteryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemLotteryMessageBinding>inflateInternal(inflater, R.layout.item_lottery_message, null, false, component);
  }

  @NonNull
  public static ItemLotteryMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLotteryMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from item_lottery_message, and casts the
    // result to this type.
    return (ItemLotteryMessageBinding)bind(component, view, R.layout.item_lottery_message);
  }
}
