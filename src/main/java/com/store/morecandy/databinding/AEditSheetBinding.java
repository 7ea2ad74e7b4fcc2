/*
 * Holds typed references to the views of the a_edit_sheet layout and to the EditSheetActivity
 * being shown, and offers static ways to inflate that layout or attach to one already inflated.
 * All inflate and bind overloads resolve to ViewDataBinding calls on R.layout.a_edit_sheet, and
 * the overloads without a component argument supply DataBindingUtil.getDefaultComponent(). A
 * subclass supplies setViewModel and the logic that writes model values into these views.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.activity.order.EditSheetActivity;
import com.store.morecandy.view.widget.WgBackActionBar;

import lib.frame.view.recyclerView.WgList;
import lib.frame.view.widget.WgShapeImageView;

public abstract class AEditSheetBinding extends ViewDataBinding {
  @NonNull
  public final WgBackActionBar aActionbar;

  @NonNull
  public final TextView aEditSheetBtnCommit;

  @NonNull
  public final EditText aEditSheetContent;

  /**
   * This WgList comes from lib.frame.view.recyclerView, not from the com.store.morecandy widget
   * package that the comment screen's binding imports, so the two list types differ.
   */
  @NonNull
  public final WgList aEditSheetList;

  @NonNull
  public final TextView blockHomeRecentPrice;

  @NonNull
  public final View goodsView;

  @NonNull
  public final WgShapeImageView itemGoodsImg;

  @NonNull
  public final TextView itemGoodsPriceOld;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout sheetView;

  /**
   * Stays null until setViewModel runs in the subclass; getViewModel returns it as is.
   */
  @Bindable
  protected EditSheetActivity mViewModel;

  /**
   * The views arrive already resolved from the inflated tree and are stored unchanged; only the
   * field count goes on to ViewDataBinding.
   */
  protected AEditSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WgBackActionBar aActionbar, TextView aEditSheetBtnCommit, EditText aEditSheetContent,
      WgList aEditSheetList, TextView blockHomeRecentPrice, View goodsView,
      WgShapeImageView itemGoodsImg, TextView itemGoodsPriceOld, View line1,
      ConstraintLayout sheetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aActionbar = aActionbar;
    this.aEditSheetBtnCommit = aEditSheetBtnCommit;
    this.aEditSheetContent = aEditSheetContent;
    this.aEditSheetList = aEditSheetList;
    this.blockHomeRecentPrice = blockHomeRecentPrice;
    this.goodsView = goodsView;
    this.itemGoodsImg = itemGoodsImg;
    this.itemGoodsPriceOld = itemGoodsPriceOld;
    this.line1 = line1;
    this.sheetView = sheetView;
  }

  public abstract void setViewModel(@Nullable EditSheetActivity viewModel);

  @Nullable
  public EditSheetActivity getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; when it is false, root only
   * shapes the layout parameters of the returned view.
   */
  @NonNull
  public static AEditSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AEditSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AEditSheetBinding>inflateInternal(inflater, R.layout.a_edit_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the delegate passes a null root and false, so the caller must place
   * the root view itself.
   */
  @NonNull
  public static AEditSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AEditSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AEditSheetBinding>inflateInternal(inflater, R.layout.a_edit_sheet, null, false, component);
  }

  /**
   * The view must be the root of an inflated a_edit_sheet layout; the result of the base bind is
   * cast to this type.
   */
  @NonNull
  public static AEditSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AEditSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (AEditSheetBinding)bind(component, view, R.layout.a_edit_sheet);
  }
}
