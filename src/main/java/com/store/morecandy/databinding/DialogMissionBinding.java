/*
 * Gives typed access to the dialog_mission layout and holds the MissionDialog whose data fills it.
 * The layout exposes a background container, a title, a content text, an image, two button
 * TextViews and a plain white background view. Instances come from the inflate or bind factories,
 * which all resolve to R.layout.dialog_mission. The subclass implements setViewModel and decides
 * which views are filled from the model. Each view field is final and set only in the constructor.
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
import com.store.morecandy.dialog.MissionDialog;

public abstract class DialogMissionBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel; getViewModel returns null before that call.
   */
  @Bindable
  protected MissionDialog mViewModel;

  @NonNull
  public final ConstraintLayout dialogMissionBg;

  @NonNull
  public final TextView dialogMissionBtn;

  @NonNull
  public final TextView dialogMissionContent;

  @NonNull
  public final ImageView dialogMissionImage;

  @NonNull
  public final TextView dialogMissionLaterBtn;

  @NonNull
  public final TextView dialogMissionTitle;

  /**
   * Typed as a plain View; no binding code here sets any content on it.
   */
  @NonNull
  public final View whiteBg;

  /**
   * Stores views the subclass has already resolved; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected DialogMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialogMissionBg, TextView dialogMissionBtn, TextView dialogMissionContent,
      ImageView dialogMissionImage, TextView dialogMissionLaterBtn, TextView dialogMissionTitle,
      View whiteBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMissionBg = dialogMissionBg;
    this.dialogMissionBtn = dialogMissionBtn;
    this.dialogMissionContent = dialogMissionContent;
    this.dialogMissionImage = dialogMissionImage;
    this.dialogMissionLaterBtn = dialogMissionLaterBtn;
    this.dialogMissionTitle = dialogMissionTitle;
    this.whiteBg = whiteBg;
  }

  /**
   * Implementations register the dialog for change notifications and schedule a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable MissionDialog viewModel);

  @Nullable
  public MissionDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_mission and returns its binding; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<DialogMissionBinding>inflateInternal(inflater, R.layout.dialog_mission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree is returned unattached and the caller must place it.
    return ViewDataBinding.<DialogMissionBinding>inflateInternal(inflater, R.layout.dialog_mission, null, false, component);
  }

  @NonNull
  public static DialogMissionBinding bind(@NonNull View view) {
    // Delegates with the default component to the cast variant below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_mission; the cast ties the result to this binding type.
    return (DialogMissionBinding)bind(component, view, R.layout.dialog_mission);
  }
}
