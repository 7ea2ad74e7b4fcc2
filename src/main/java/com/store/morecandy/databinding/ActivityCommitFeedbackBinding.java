/*
 * Base type for the feedback form layout's binding. It holds a final reference to each view with
 * an id, including the content EditText, the type and count text views and the button, plus the
 * current CommitFeedbackActivity view model. Static factories inflate
 * R.layout.activity_commit_feedback or bind an existing view; the overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones. A subclass supplies
 * setViewModel and fills the fields through the constructor.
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

import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.activity.feedback.CommitFeedbackActivity;
import com.store.morecandy.view.widget.WgBackActionBar;

public abstract class ActivityCommitFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final WgBackActionBar aCommitFeedbackActionBar;

  @NonNull
  public final TextView aCommitFeedbackBtn;

  @NonNull
  public final EditText aCommitFeedbackContent;

  @NonNull
  public final TextView aCommitFeedbackCount;

  @NonNull
  public final ImageView aCommitFeedbackMore;

  @NonNull
  public final TextView aCommitFeedbackType;

  @NonNull
  public final AdViewGroup adContent;

  @NonNull
  public final View line1;

  @NonNull
  public final View view1;

  /**
   * Null until setViewModel runs; marked bindable so a change to it can be announced.
   */
  @Bindable
  protected CommitFeedbackActivity mViewModel;

  /**
   * Views are passed in once and stored in final fields; _localFieldCount is how many observable
   * fields the subclass registers.
   */
  protected ActivityCommitFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WgBackActionBar aCommitFeedbackActionBar, TextView aCommitFeedbackBtn,
      EditText aCommitFeedbackContent, TextView aCommitFeedbackCount, ImageView aCommitFeedbackMore,
      TextView aCommitFeedbackType, AdViewGroup adContent, View line1, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aCommitFeedbackActionBar = aCommitFeedbackActionBar;
    this.aCommitFeedbackBtn = aCommitFeedbackBtn;
    this.aCommitFeedbackContent = aCommitFeedbackContent;
    this.aCommitFeedbackCount = aCommitFeedbackCount;
    this.aCommitFeedbackMore = aCommitFeedbackMore;
    this.aCommitFeedbackType = aCommitFeedbackType;
    this.adContent = adContent;
    this.line1 = line1;
    this.view1 = view1;
  }

  /**
   * The subclass decides how the model is stored and observed; null is accepted by the signature.
   */
  public abstract void setViewModel(@Nullable CommitFeedbackActivity viewModel);

  @Nullable
  public CommitFeedbackActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent supplies layout parameters only, and the caller must add
    // the root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityCommitFeedbackBinding>inflateInternal(inflater, R.layout.activity_commit_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached.
    return ViewDataBinding.<ActivityCommitFeedbackBinding>inflateInternal(inflater, R.layout.activity_commit_feedback, null, false, component);
  }

  @NonNull
  public static ActivityCommitFeedbackBinding bind(@NonNull View view) {
    // Intended for a view already inflated from activity_commit_feedback.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommitFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding created for the view before the cast to this type.
    return (ActivityCommitFeedbackBinding)bind(component, view, R.layout.activity_commit_feedback);
  }
}
