/*
 * Declares the typed handle for the order-detail screen's layout: one public field per addressable
 * view, plus the bound OrderDetailActivity that the layout's expressions read. The static inflate
 * and bind methods all resolve to the activity_order_detail layout and return this abstract type,
 * so callers never see the concrete class. The concrete binding class fills the view fields
 * through the protected constructor and implements setViewModel, which stores the activity in
 * mViewModel and schedules a rebind; getViewModel simply returns what was last set.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.activity.order.OrderDetailActivity;
import com.store.morecandy.view.widget.WgBackActionBar;

import lib.frame.view.widget.WgShapeImageView;

/**
 * Subclasses must pass every view into the constructor, because the fields are final and are read
 * directly by the activity and by the binding's update pass.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, and is annotated non-null, so
   * the concrete class must supply a real view for every argument.
   */
  @NonNull
  public final WgBackActionBar aActionBar;

  @NonNull
  public final ConstraintLayout aOrderDetailAddAddress;

  @NonNull
  public final View aOrderDetailAddressView;

  @NonNull
  public final TextView aOrderDetailBottomBtn;

  @NonNull
  public final View aOrderDetailCardNumView;

  @NonNull
  public final TextView aOrderDetailCenterBtn;

  @NonNull
  public final TextView aOrderDetailCenterCancel;

  @NonNull
  public final TextView aOrderDetailCopy;

  @NonNull
  public final TextView aOrderDetailExchangeNow;

  @NonNull
  public final TextView aOrderDetailGoodsPrice;

  @NonNull
  public final TextView aOrderDetailGoodsTitle;

  @NonNull
  public final ConstraintLayout aOrderDetailInfo;

  @NonNull
  public final TextView aOrderDetailOpenTime;

  @NonNull
  public final WgShapeImageView aOrderDetailOrderImg;

  @NonNull
  public final TextView aOrderDetailOrderStatus;

  @NonNull
  public final View aOrderDetailOrderView;

  @NonNull
  public final TextView aOrderDetailReceiverAddress;

  @NonNull
  public final TextView aOrderDetailReceiverMobile;

  @NonNull
  public final TextView aOrderDetailReceiverName;

  @NonNull
  public final TextView aOrderDetailWinCode;

  /**
   * The four Barrier fields are ConstraintLayout helpers that position other views; no binding
   * expression writes to them.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final TextView itemLotterySheetBtn;

  @NonNull
  public final ConstraintLayout rewardView;

  @NonNull
  public final View tempView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Holds the activity last passed to setViewModel; it is the only data source the layout's
   * expressions read, and it may be null until a view model is set.
   */
  @Bindable
  protected OrderDetailActivity mViewModel;

  /**
   * The view arguments are copied straight into the public fields in the order declared;
   * _localFieldCount tells the base class how many observable objects the binding listens to, and
   * the concrete class passes 1, for the view model.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WgBackActionBar aActionBar, ConstraintLayout aOrderDetailAddAddress,
      View aOrderDetailAddressView, TextView aOrderDetailBottomBtn, View aOrderDetailCardNumView,
      TextView aOrderDetailCenterBtn, TextView aOrderDetailCenterCancel,
      TextView aOrderDetailCopy, TextView aOrderDetailExchangeNow, TextView aOrderDetailGoodsPrice,
      TextView aOrderDetailGoodsTitle, ConstraintLayout aOrderDetailInfo,
      TextView aOrderDetailOpenTime, WgShapeImageView aOrderDetailOrderImg,
      TextView aOrderDetailOrderStatus, View aOrderDetailOrderView,
      TextView aOrderDetailReceiverAddress, TextView aOrderDetailReceiverMobile,
      TextView aOrderDetailReceiverName, TextView aOrderDetailWinCode, Barrier barrier,
      Barrier barrier1, Barrier barrier2, Barrier barrier3, TextView itemLotterySheetBtn,
      ConstraintLayout rewardView, View tempView, TextView tv1, TextView tv2, View view1,
      View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aActionBar = aActionBar;
    this.aOrderDetailAddAddress = aOrderDetailAddAddress;
    this.aOrderDetailAddressView = aOrderDetailAddressView;
    this.aOrderDetailBottomBtn = aOrderDetailBottomBtn;
    this.aOrderDetailCardNumView = aOrderDetailCardNumView;
    this.aOrderDetailCenterBtn = aOrderDetailCenterBtn;
    this.aOrderDetailCenterCancel = aOrderDetailCenterCancel;
    this.aOrderDetailCopy = aOrderDetailCopy;
    this.aOrderDetailExchangeNow = aOrderDetailExchangeNow;
    this.aOrderDetailGoodsPrice = aOrderDetailGoodsPrice;
    this.aOrderDetailGoodsTitle = aOrderDetailGoodsTitle;
    this.aOrderDetailInfo = aOrderDetailInfo;
    this.aOrderDetailOpenTime = aOrderDetailOpenTime;
    this.aOrderDetailOrderImg = aOrderDetailOrderImg;
    this.aOrderDetailOrderStatus = aOrderDetailOrderStatus;
    this.aOrderDetailOrderView = aOrderDetailOrderView;
    this.aOrderDetailReceiverAddress = aOrderDetailReceiverAddress;
    this.aOrderDetailReceiverMobile = aOrderDetailReceiverMobile;
    this.aOrderDetailReceiverName = aOrderDetailReceiverName;
    this.aOrderDetailWinCode = aOrderDetailWinCode;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.itemLotterySheetBtn = itemLotterySheetBtn;
    this.rewardView = rewardView;
    this.tempView = tempView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Implementations must store the value in mViewModel, mark the binding dirty and request a
   * rebind so the views reflect the new activity on the next frame.
   */
  public abstract void setViewModel(@Nullable OrderDetailActivity viewModel);

  /**
   * Returns null before any view model has been set or after null was set.
   */
  @Nullable
  public OrderDetailActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the process-wide default binding component; with attachToRoot false the returned
   * root is not added to root, which only supplies layout parameters.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to ViewDataBinding.inflateInternal with this screen's layout id, so the resulting
   * object is the concrete binding class cast to this abstract type.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is attached.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_order_detail, using the default
   * component.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited bind checks that the view came from activity_order_detail before building the
   * binding; a view from another layout is rejected rather than bound.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
