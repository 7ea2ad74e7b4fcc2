/*
 * Base type for the account detail layout's binding. It holds a final reference to each view with
 * an id, plus the current AccountDetailActivity view model. Static factories either inflate
 * R.layout.activity_account_detail or bind an existing view. A subclass fills the fields through
 * the constructor and implements setViewModel; callers then read views from the fields, and
 * getViewModel returns the model last set. Each factory without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.activity.personal.AccountDetailActivity;
import com.store.morecandy.view.widget.WgBackActionBar;
import com.store.morecandy.view.widget.WgList;

public abstract class ActivityAccountDetailBinding extends ViewDataBinding {
  @NonNull
  public final WgBackActionBar aAccountDetailActionBar;

  @NonNull
  public final View aAccountDetailBg;

  @NonNull
  public final TextView aAccountDetailBtn;

  @NonNull
  public final TextView aAccountDetailCandyCount;

  @NonNull
  public final TextView aAccountDetailCashOut;

  @NonNull
  public final TextView aAccountDetailCashOutUnit;

  @NonNull
  public final TextView aAccountDetailCashoutRecord;

  @NonNull
  public final TextView aAccountDetailExchange;

  @NonNull
  public final WgList aAccountDetailList;

  @NonNull
  public final TextView aAccountDetailRecord;

  @NonNull
  public final ConstraintLayout aAccountDetailRoot;

  @NonNull
  public final AdViewGroup adContent;

  @NonNull
  public final ImageView cashOutRule;

  @NonNull
  public final TextView myCandy;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View view1;

  /**
   * Marked bindable so a change to it can be announced as a property; it stays null until
   * setViewModel is called.
   */
  @Bindable
  protected AccountDetailActivity mViewModel;

  /**
   * Each view argument is stored once and never reassigned; _localFieldCount tells the base class
   * how many observable fields the subclass will register.
   */
  protected ActivityAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WgBackActionBar aAccountDetailActionBar, View aAccountDetailBg, TextView aAccountDetailBtn,
      TextView aAccountDetailCandyCount, TextView aAccountDetailCashOut,
      TextView aAccountDetailCashOutUnit, TextView aAccountDetailCashoutRecord,
      TextView aAccountDetailExchange, WgList aAccountDetailList, TextView aAccountDetailRecord,
      ConstraintLayout aAccountDetailRoot, AdViewGroup adContent, ImageView cashOutRule,
      TextView myCandy, TextView tv1, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aAccountDetailActionBar = aAccountDetailActionBar;
    this.aAccountDetailBg = aAccountDetailBg;
    this.aAccountDetailBtn = aAccountDetailBtn;
    this.aAccountDetailCandyCount = aAccountDetailCandyCount;
    this.aAccountDetailCashOut = aAccountDetailCashOut;
    this.aAccountDetailCashOutUnit = aAccountDetailCashOutUnit;
    this.aAccountDetailCashoutRecord = aAccountDetailCashoutRecord;
    this.aAccountDetailExchange = aAccountDetailExchange;
    this.aAccountDetailList = aAccountDetailList;
    this.aAccountDetailRecord = aAccountDetailRecord;
    this.aAccountDetailRoot = aAccountDetailRoot;
    this.adContent = adContent;
    this.cashOutRule = cashOutRule;
    this.myCandy = myCandy;
    this.tv1 = tv1;
    this.view1 = view1;
  }

  /**
   * The subclass in this package stores the model, registers for its property changes and
   * schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable AccountDetailActivity viewModel);

  @Nullable
  public AccountDetailActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityAccountDetailBinding>inflateInternal(inflater, R.layout.activity_account_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root view comes back detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityAccountDetailBinding>inflateInternal(inflater, R.layout.activity_account_detail, null, false, component);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View view) {
    // Intended for a view already inflated from activity_account_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for the view; the result is then cast to this
    // type.
    return (ActivityAccountDetailBinding)bind(component, view, R.layout.activity_account_detail);
  }
}
