/*
 * Declares the abstract binding for the dialog_bet layout. It holds final references to twelve of
 * its views (the root, three plain View strips, six TextViews, an ImageView and a
 * LastInputEditText) plus a BetDialog model. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads attach to an existing dialog_bet hierarchy.
 * Overloads that lack a component argument supply DataBindingUtil's default component.
 * setViewModel is left to subclasses, and getViewModel returns what they stored.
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

import com.store.morecandy.R;
import com.store.morecandy.dialog.BetDialog;
import com.store.morecandy.utils.LastInputEditText;

public abstract class DialogBetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dialogBet;

  /**
   * dialogBetAddH, dialogBetAddV and dialogBetSub are plain Views; DialogBetBindingImpl sets their
   * background colours from the model.
   */
  @NonNull
  public final View dialogBetAddH;

  @NonNull
  public final View dialogBetAddV;

  @NonNull
  public final TextView dialogBetAddView;

  @NonNull
  public final TextView dialogBetBtn;

  @NonNull
  public final TextView dialogBetCandyMaxBet;

  @NonNull
  public final TextView dialogBetCandyNum;

  @NonNull
  public final ImageView dialogBetCloseBtn;

  @NonNull
  public final LastInputEditText dialogBetEt;

  @NonNull
  public final View dialogBetSub;

  @NonNull
  public final TextView dialogBetSubView;

  @NonNull
  public final TextView dialogBetWinProbability;

  /**
   * Null until a model is set through setViewModel.
   */
  @Bindable
  protected BetDialog mViewModel;

  /**
   * Parameters follow alphabetical field order, not bindings-array slot order, so each subclass
   * must pass its slots in this order.
   */
  protected DialogBetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialogBet, View dialogBetAddH, View dialogBetAddV, TextView dialogBetAddView,
      TextView dialogBetBtn, TextView dialogBetCandyMaxBet, TextView dialogBetCandyNum,
      ImageView dialogBetCloseBtn, LastInputEditText dialogBetEt, View dialogBetSub,
      TextView dialogBetSubView, TextView dialogBetWinProbability) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBet = dialogBet;
    this.dialogBetAddH = dialogBetAddH;
    this.dialogBetAddV = dialogBetAddV;
    this.dialogBetAddView = dialogBetAddView;
    this.dialogBetBtn = dialogBetBtn;
    this.dialogBetCandyMaxBet = dialogBetCandyMaxBet;
    this.dialogBetCandyNum = dialogBetCandyNum;
    this.dialogBetCloseBtn = dialogBetCloseBtn;
    this.dialogBetEt = dialogBetEt;
    this.dialogBetSub = dialogBetSub;
    this.dialogBetSubView = dialogBetSubView;
    this.dialogBetWinProbability = dialogBetWinProbability;
  }

  public abstract void setViewModel(@Nullable BetDialog viewModel);

  @Nullable
  public BetDialog getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the new root to root; false uses root only for layout parameters.
   */
  @NonNull
  public static DialogBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogBetBinding>inflateInternal(inflater, R.layout.dialog_bet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment; the caller places binding.getRoot() where it is
   * needed.
   */
  @Deprecated
  @NonNull
  public static DialogBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogBetBinding>inflateInternal(inflater, R.layout.dialog_bet, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a hierarchy inflated from dialog_bet.
   */
  public static DialogBetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogBetBinding)bind(bindingComponent, view, R.layout.dialog_bet);
  }
}
