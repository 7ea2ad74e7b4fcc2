/*
 * Gives typed access to the views of the dialog_bet_code layout and holds the BetCodeDialog they
 * display. Callers get an instance from one of the inflate or bind factories, which all resolve to
 * the same layout resource, and then hand the dialog to setViewModel. The concrete subclass
 * decides how the view model feeds the views. The three view fields are set once in the
 * constructor and never reassigned.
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
import com.store.morecandy.dialog.BetCodeDialog;

import lib.frame.view.widget.WgShapeImageView;

public abstract class DialogBetCodeBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until that
   * has been called.
   */
  @Bindable
  protected BetCodeDialog mViewModel;

  @NonNull
  public final ConstraintLayout dialogBetCode;

  @NonNull
  public final WgShapeImageView dialogBetCodeDouble;

  @NonNull
  public final TextView dialogBetcodeResultBtn;

  protected DialogBetCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialogBetCode, WgShapeImageView dialogBetCodeDouble,
      TextView dialogBetcodeResultBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBetCode = dialogBetCode;
    this.dialogBetCodeDouble = dialogBetCodeDouble;
    this.dialogBetcodeResultBtn = dialogBetcodeResultBtn;
  }

  /**
   * Implementations store the model, observe it for changes and schedule a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable BetCodeDialog viewModel);

  @Nullable
  public BetCodeDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_bet_code and returns the binding attached to the
    // new view tree; when attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<DialogBetCodeBinding>inflateInternal(inflater, R.layout.dialog_bet_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree stays detached and the caller
    // must add it somewhere.
    return ViewDataBinding.<DialogBetCodeBinding>inflateInternal(inflater, R.layout.dialog_bet_code, null, false, component);
  }

  @NonNull
  public static DialogBetCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBetCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from dialog_bet_code; the cast ties the result to that
    // layout.
    return (DialogBetCodeBinding)bind(component, view, R.layout.dialog_bet_code);
  }
}
