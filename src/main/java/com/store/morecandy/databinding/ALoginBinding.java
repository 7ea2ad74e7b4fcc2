/*
 * Holds typed references to the views of the a_login layout, including two text inputs, the action
 * bar and several text and image views, along with the LoginActivity the screen shows. Every
 * inflate and bind overload ends in a ViewDataBinding call on R.layout.a_login, and the overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). setViewModel is
 * abstract, so a subclass decides how the model reaches these views.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.view.widget.WgBackActionBar;

public abstract class ALoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView aLoginBtnGetcode;

  @NonNull
  public final TextView aLoginBtnLogin;

  @NonNull
  public final ImageView aLoginHolder;

  @NonNull
  public final EditText aLoginInputCode;

  @NonNull
  public final EditText aLoginInputPhone;

  @NonNull
  public final TextView aLoginPrivacy;

  @NonNull
  public final TextView aLoginRule;

  @NonNull
  public final WgBackActionBar aLoginTitle;

  @NonNull
  public final ImageView aLoginWx;

  @NonNull
  public final ImageView checkBoxImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected LoginActivity mViewModel;

  /**
   * The twelve view arguments arrive already resolved from the inflated tree and are stored as
   * they are; only the field count is passed on to ViewDataBinding.
   */
  protected ALoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aLoginBtnGetcode, TextView aLoginBtnLogin, ImageView aLoginHolder,
      EditText aLoginInputCode, EditText aLoginInputPhone, TextView aLoginPrivacy,
      TextView aLoginRule, WgBackActionBar aLoginTitle, ImageView aLoginWx, ImageView checkBoxImg,
      TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aLoginBtnGetcode = aLoginBtnGetcode;
    this.aLoginBtnLogin = aLoginBtnLogin;
    this.aLoginHolder = aLoginHolder;
    this.aLoginInputCode = aLoginInputCode;
    this.aLoginInputPhone = aLoginInputPhone;
    this.aLoginPrivacy = aLoginPrivacy;
    this.aLoginRule = aLoginRule;
    this.aLoginTitle = aLoginTitle;
    this.aLoginWx = aLoginWx;
    this.checkBoxImg = checkBoxImg;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  public abstract void setViewModel(@Nullable LoginActivity viewModel);

  @Nullable
  public LoginActivity getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; when it is false, root only
   * shapes the layout parameters of the returned view.
   */
  @NonNull
  public static ALoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ALoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ALoginBinding>inflateInternal(inflater, R.layout.a_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the delegate passes null and false, leaving the caller to place the
   * root view.
   */
  @NonNull
  public static ALoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ALoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ALoginBinding>inflateInternal(inflater, R.layout.a_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated a_login layout; the result of the base bind is cast
   * to this type.
   */
  @NonNull
  public static ALoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ALoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ALoginBinding)bind(component, view, R.layout.a_login);
  }
}
