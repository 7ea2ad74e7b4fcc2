/*
 * Holds typed references to the views of the a_comment layout and the CommentActivity the screen
 * shows, and offers static entry points that either inflate that layout or attach to one already
 * inflated. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.a_comment, and the overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent(). A subclass decides how the model reaches the views,
 * through setViewModel.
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
import com.store.morecandy.activity.comment.CommentActivity;
import com.store.morecandy.view.widget.WgBackActionBar;
import com.store.morecandy.view.widget.WgList;

public abstract class ACommentBinding extends ViewDataBinding {
  @NonNull
  public final WgBackActionBar aActionBar;

  @NonNull
  public final EditText aCommentEt;

  @NonNull
  public final WgList aCommentHotWordList;

  @NonNull
  public final TextView btnSend;

  /**
   * The subclass writes this when setViewModel runs, so it stays null until then and getViewModel
   * can return null.
   */
  @Bindable
  protected CommentActivity mViewModel;

  /**
   * The caller has already found the view arguments in the inflated tree; only _localFieldCount is
   * passed on to ViewDataBinding.
   */
  protected ACommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WgBackActionBar aActionBar, EditText aCommentEt, WgList aCommentHotWordList,
      TextView btnSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aActionBar = aActionBar;
    this.aCommentEt = aCommentEt;
    this.aCommentHotWordList = aCommentHotWordList;
    this.btnSend = btnSend;
  }

  public abstract void setViewModel(@Nullable CommentActivity viewModel);

  @Nullable
  public CommentActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ACommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ACommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ACommentBinding>inflateInternal(inflater, R.layout.a_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the delegate passes a null root and attachToRoot false, so the caller
   * must add the root view itself.
   */
  @NonNull
  public static ACommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ACommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ACommentBinding>inflateInternal(inflater, R.layout.a_comment, null, false, component);
  }

  @NonNull
  public static ACommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ACommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ACommentBinding)bind(component, view, R.layout.a_comment);
  }
}
