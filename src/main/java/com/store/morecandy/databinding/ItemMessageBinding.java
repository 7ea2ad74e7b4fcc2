/*
 * Declares the binding for the item_message layout: six id-bearing views (root, icon, title,
 * content, count, date) and an ItemMessage model. Static factories inflate the layout or bind an
 * existing view through the data binding library, and each short factory passes DataBindingUtil's
 * default component on to its longer form.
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
import com.store.morecandy.view.item.ItemMessage;

import lib.frame.view.widget.WgShapeImageView;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemMessage;

  @NonNull
  public final TextView itemMessageContent;

  @NonNull
  public final TextView itemMessageCount;

  @NonNull
  public final TextView itemMessageDate;

  /**
   * A WgShapeImageView from the project's widget library, not a plain ImageView; casts in the
   * concrete subclass must match this type.
   */
  @NonNull
  public final WgShapeImageView itemMessageIcon;

  @NonNull
  public final TextView itemMessageTitle;

  /**
   * Bindable field that holds the model set through the subclass's setViewModel; getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected ItemMessage mViewModel;

  /**
   * The concrete subclass passes the six views found in the inflated layout, in this order; each
   * is stored once and never replaced.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemMessage, TextView itemMessageContent, TextView itemMessageCount,
      TextView itemMessageDate, WgShapeImageView itemMessageIcon, TextView itemMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMessage = itemMessage;
    this.itemMessageContent = itemMessageContent;
    this.itemMessageCount = itemMessageCount;
    this.itemMessageDate = itemMessageDate;
    this.itemMessageIcon = itemMessageIcon;
    this.itemMessageTitle = itemMessageTitle;
  }

  /**
   * The concrete subclass implements this: it stores the model, registers it for change events and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ItemMessage viewModel);

  @Nullable
  public ItemMessage getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated row is added
    // to the parent right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_message; the result must be a binding of this type, which the generic
    // call expresses.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_message and casts the result to this type.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
