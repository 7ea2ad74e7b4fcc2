/*
 * Holds typed references to the views of the activity_personal_info layout and to the
 * PersonalInfoActivity object bound to it as its view model. The static inflate methods build a
 * new view tree from that layout, and the bind methods attach to a tree that was already inflated
 * from it. Both routes go through ViewDataBinding, which returns the concrete subclass that fills
 * these fields and runs the rebinding. Callers hand over the view model through setViewModel,
 * which the subclass implements, and read it back with getViewModel.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.activity.personal.PersonalInfoActivity;
import com.store.morecandy.view.widget.WgBackActionBar;

import lib.frame.view.widget.WgShapeImageView;

public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final WgBackActionBar aPersonalActionbar;

  @NonNull
  public final TextView aPersonalInfoAbout;

  @NonNull
  public final TextView aPersonalInfoAddress;

  @NonNull
  public final WgShapeImageView aPersonalInfoAvatar;

  @NonNull
  public final View aPersonalInfoAvatarView;

  @NonNull
  public final TextView aPersonalInfoBtnSave;

  @NonNull
  public final View aPersonalInfoDiv;

  @NonNull
  public final TextView aPersonalInfoLogout;

  /**
   * Two-way bound: the subclass writes the view model's nickname into this field and sends each
   * edit back through setNickname.
   */
  @NonNull
  public final EditText aPersonalInfoNicknameEt;

  @NonNull
  public final View aPersonalInfoRoot;

  @NonNull
  public final TextView aPersonalInfoWechat;

  /**
   * Its background, enabled state, text and text colour all follow isBindWechat on the view model.
   */
  @NonNull
  public final TextView aPersonalInfoWechatBtn;

  /**
   * Shows the reward text and is hidden once the view model reports isComplete.
   */
  @NonNull
  public final TextView completeInfoBg;

  /**
   * The subclass's setViewModel stores the bound object here; getViewModel returns it.
   */
  @Bindable
  protected PersonalInfoActivity mViewModel;

  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  /**
   * The subclass passes in the views it pulled from the inflated tree. _localFieldCount is the
   * number of observable slots the base class tracks for it.
   */
  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WgBackActionBar aPersonalActionbar, TextView aPersonalInfoAbout, TextView aPersonalInfoAddress,
      WgShapeImageView aPersonalInfoAvatar, View aPersonalInfoAvatarView, TextView aPersonalInfoBtnSave,
      View aPersonalInfoDiv, TextView aPersonalInfoLogout, EditText aPersonalInfoNicknameEt, View aPersonalInfoRoot,
      TextView aPersonalInfoWechat, TextView aPersonalInfoWechatBtn, TextView completeInfoBg, View view1,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aPersonalActionbar = aPersonalActionbar;
    this.aPersonalInfoAbout = aPersonalInfoAbout;
    this.aPersonalInfoAddress = aPersonalInfoAddress;
    this.aPersonalInfoAvatar = aPersonalInfoAvatar;
    this.aPersonalInfoAvatarView = aPersonalInfoAvatarView;
    this.aPersonalInfoBtnSave = aPersonalInfoBtnSave;
    this.aPersonalInfoDiv = aPersonalInfoDiv;
    this.aPersonalInfoLogout = aPersonalInfoLogout;
    this.aPersonalInfoNicknameEt = aPersonalInfoNicknameEt;
    this.aPersonalInfoRoot = aPersonalInfoRoot;
    this.aPersonalInfoWechat = aPersonalInfoWechat;
    this.aPersonalInfoWechatBtn = aPersonalInfoWechatBtn;
    this.completeInfoBg = completeInfoBg;
    this.view1 = view1;
    this.view3 = view3;
  }

  /**
   * Implementations register the object for change notices and schedule a rebind. Null is
   * accepted, and the views then fall back to default values.
   */
  public abstract void setViewModel(@Nullable PersonalInfoActivity viewModel);

  @Nullable
  public PersonalInfoActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the new tree is returned unattached.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPersonalInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the layout root's parameters are not resolved against any container.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPersonalInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  /**
   * The view must come from activity_personal_info, because the cast assumes the binding made for
   * that layout.
   */
  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
