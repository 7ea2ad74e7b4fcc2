/*
 * Holds typed handles to every view with an id in the lottery item layout and the slot for its
 * ItemLottery view model, with static factories that inflate or bind that layout. Each factory
 * passes the layout id to ViewDataBinding's inflateInternal or bind, which build the layout's
 * implementation class and return it as this abstract type. Callers reach the views through these
 * public final fields and set the model with setViewModel.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.item.ItemLottery;
import com.store.morecandy.view.widget.GoodProgress;

import lib.frame.view.recyclerView.RecyclerView;
import lib.frame.view.widget.WgShapeImageView;

public abstract class ItemLotteryBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout itemLotteryBg;

  @NonNull
  public final TextView itemLotteryBtn;

  @NonNull
  public final RecyclerView itemLotteryCodeList;

  @NonNull
  public final ImageView itemLotteryControl;

  @NonNull
  public final WgShapeImageView itemLotteryImg;

  @NonNull
  public final TextView itemLotteryMyBetCodeTv;

  @NonNull
  public final TextView itemLotteryPrice;

  @NonNull
  public final GoodProgress itemLotteryProgressBg;

  @NonNull
  public final TextView itemLotteryProgressTv;

  @NonNull
  public final TextView itemLotteryProgressWinCodeTv;

  @NonNull
  public final TextView itemLotterySheetBtn;

  @NonNull
  public final TextView itemLotteryStatus;

  @NonNull
  public final TextView itemLotteryTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Implementations set this field in setViewModel; getViewModel only reads it back.
   */
  @Bindable
  protected ItemLottery mViewModel;

  /**
   * Each handle is assigned exactly once here from the views mapped by the caller, which is why
   * the fields can be final. The local field count goes to the base class to size its observable
   * slots.
   */
  protected ItemLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout itemLotteryBg, TextView itemLotteryBtn,
      RecyclerView itemLotteryCodeList, ImageView itemLotteryControl, WgShapeImageView itemLotteryImg,
      TextView itemLotteryMyBetCodeTv, TextView itemLotteryPrice, GoodProgress itemLotteryProgressBg,
      TextView itemLotteryProgressTv, TextView itemLotteryProgressWinCodeTv,
      TextView itemLotterySheetBtn, TextView itemLotteryStatus, TextView itemLotteryTitle,
      View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.itemLotteryBg = itemLotteryBg;
    this.itemLotteryBtn = itemLotteryBtn;
    this.itemLotteryCodeList = itemLotteryCodeList;
    this.itemLotteryControl = itemLotteryControl;
    this.itemLotteryImg = itemLotteryImg;
    this.itemLotteryMyBetCodeTv = itemLotteryMyBetCodeTv;
    this.itemLotteryPrice = itemLotteryPrice;
    this.itemLotteryProgressBg = itemLotteryProgressBg;
    this.itemLotteryProgressTv = itemLotteryProgressTv;
    this.itemLotteryProgressWinCodeTv = itemLotteryProgressWinCodeTv;
    this.itemLotterySheetBtn = itemLotterySheetBtn;
    this.itemLotteryStatus = itemLotteryStatus;
    this.itemLotteryTitle = itemLotteryTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Implementations register the model for change tracking and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ItemLottery viewModel);

  @Nullable
  public ItemLottery getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the global default component to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new layout is added to root now or only uses root for its
    // layout parameters.
    return ViewDataBinding.<ItemLotteryBinding>inflateInternal(inflater, R.layout.item_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ItemLotteryBinding>inflateInternal(inflater, R.layout.item_lottery, null, false, component);
  }

  public static ItemLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_lottery.
    return (ItemLotteryBinding)bind(component, view, R.layout.item_lottery);
  }
}
