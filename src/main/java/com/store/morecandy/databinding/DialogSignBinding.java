/*
 * Gives typed access to the dialog_sign layout and holds the SignDialog that drives it. It exposes
 * a container, a background image, a gray line image, two get TextViews, an AdViewGroup, a success
 * text, and seven day TextViews each paired with a ShadowView. Instances come from the inflate or
 * bind factories, which all resolve to R.layout.dialog_sign. The subclass that implements
 * setViewModel decides which of these views follow the model. Each field is final and set only by
 * the constructor, in the same order as its parameters.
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
import com.store.morecandy.dialog.SignDialog;
import com.store.morecandy.view.widget.ShadowView;

public abstract class DialogSignBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel; getViewModel returns null before then.
   */
  @Bindable
  protected SignDialog mViewModel;

  @NonNull
  public final ConstraintLayout dialogSign;

  @NonNull
  public final TextView dialogSignDirectlyGet;

  @NonNull
  public final TextView dialogSignDoubleGet;

  /**
   * Declared with the ad library's view group type, so a change to that view's class in the layout
   * must be matched here.
   */
  @NonNull
  public final AdViewGroup dlgSignAd;

  @NonNull
  public final ImageView dlgSignBg;

  @NonNull
  public final ImageView grayLine;

  /**
   * signDay1 to signDay7 form one row of day cells, and signShadowDay1 to signShadowDay7 pair with
   * them by the same number.
   */
  @NonNull
  public final TextView signDay1;

  @NonNull
  public final TextView signDay2;

  @NonNull
  public final TextView signDay3;

  @NonNull
  public final TextView signDay4;

  @NonNull
  public final TextView signDay5;

  @NonNull
  public final TextView signDay6;

  @NonNull
  public final TextView signDay7;

  /**
   * Each ShadowView uses the same number as the day TextView it pairs with.
   */
  @NonNull
  public final ShadowView signShadowDay1;

  @NonNull
  public final ShadowView signShadowDay2;

  @NonNull
  public final ShadowView signShadowDay3;

  @NonNull
  public final ShadowView signShadowDay4;

  @NonNull
  public final ShadowView signShadowDay5;

  @NonNull
  public final ShadowView signShadowDay6;

  @NonNull
  public final ShadowView signShadowDay7;

  /**
   * Final non-null field like the rest; it is set in the constructor's last assignment.
   */
  @NonNull
  public final TextView signSuccess;

  /**
   * Twenty-one views arrive positionally, and several share the TextView or ShadowView type, so a
   * reordering would still compile but would bind the wrong views.
   */
  protected DialogSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialogSign, TextView dialogSignDirectlyGet, TextView dialogSignDoubleGet,
      AdViewGroup dlgSignAd, ImageView dlgSignBg, ImageView grayLine, TextView signDay1,
      TextView signDay2, TextView signDay3, TextView signDay4, TextView signDay5, TextView signDay6,
      TextView signDay7, ShadowView signShadowDay1, ShadowView signShadowDay2,
      ShadowView signShadowDay3, ShadowView signShadowDay4, ShadowView signShadowDay5,
      ShadowView signShadowDay6, ShadowView signShadowDay7, TextView signSuccess) {
    // The base constructor runs first; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogSign = dialogSign;
    this.dialogSignDirectlyGet = dialogSignDirectlyGet;
    this.dialogSignDoubleGet = dialogSignDoubleGet;
    this.dlgSignAd = dlgSignAd;
    this.dlgSignBg = dlgSignBg;
    this.grayLine = grayLine;
    this.signDay1 = signDay1;
    this.signDay2 = signDay2;
    this.signDay3 = signDay3;
    this.signDay4 = signDay4;
    this.signDay5 = signDay5;
    this.signDay6 = signDay6;
    this.signDay7 = signDay7;
    this.signShadowDay1 = signShadowDay1;
    this.signShadowDay2 = signShadowDay2;
    this.signShadowDay3 = signShadowDay3;
    this.signShadowDay4 = signShadowDay4;
    this.signShadowDay5 = signShadowDay5;
    this.signShadowDay6 = signShadowDay6;
    this.signShadowDay7 = signShadowDay7;
    this.signSuccess = signSuccess;
  }

  /**
   * Implementations store the dialog and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable SignDialog viewModel);

  @Nullable
  public SignDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_sign and returns its binding; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<DialogSignBinding>inflateInternal(inflater, R.layout.dialog_sign, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so the caller must attach the root itself.
    return ViewDataBinding.<DialogSignBinding>inflateInternal(inflater, R.layout.dialog_sign, null, false, component);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View view) {
    // Delegates with the default component to the cast variant below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_sign for the cast to this type to succeed.
    return (DialogSignBinding)bind(component, view, R.layout.dialog_sign);
  }
}
