/*
 * Gives typed access to the dialog_result layout and holds the ResultDialog whose values it shows.
 * The layout exposes a title, a share button, an ad button and their ConstraintLayout container.
 * Callers obtain the binding through inflate or bind, which all resolve to R.layout.dialog_result.
 * They then pass the dialog to setViewModel, which the subclass implements. Each view field is
 * final and set once in the constructor.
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
import com.store.morecandy.dialog.ResultDialog;

public abstract class DialogResultBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel; it stays null until that runs.
   */
  @Bindable
  protected ResultDialog mViewModel;

  @NonNull
  public final TextView dialogResultTitle;

  @NonNull
  public final TextView resultDialogAd;

  @NonNull
  public final ConstraintLayout resultDialogCl;

  @NonNull
  public final TextView resultDialogShare;

  /**
   * The parameter order here must match the order the subclass passes; swapping two TextViews
   * would still compile but would bind the wrong view.
   */
  protected DialogResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogResultTitle, TextView resultDialogAd, ConstraintLayout resultDialogCl,
      TextView resultDialogShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogResultTitle = dialogResultTitle;
    this.resultDialogAd = resultDialogAd;
    this.resultDialogCl = resultDialogCl;
    this.resultDialogShare = resultDialogShare;
  }

  /**
   * Implementations observe the dialog and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ResultDialog viewModel);

  @Nullable
  public ResultDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_result and returns its binding; with attachToRoot
    // false, root only provides layout parameters.
    return ViewDataBinding.<DialogResultBinding>inflateInternal(inflater, R.layout.dialog_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and left for the caller to attach.
    return ViewDataBinding.<DialogResultBinding>inflateInternal(inflater, R.layout.dialog_result, null, false, component);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View view) {
    // Delegates with the default component to the cast variant below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_result for the cast to this type to hold.
    return (DialogResultBinding)bind(component, view, R.layout.dialog_result);
  }
}
