/*
 * Declares the typed view handles and the view-model slot for the history-win item layout, plus
 * static factories that inflate or bind that layout. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id, so callers get this abstract type while the
 * layout's own implementation class does the binding.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.item.ItemHistoryWin;

import lib.frame.view.widget.WgShapeImageView;

public abstract class ItemHistoryWinBinding extends ViewDataBinding {
  @NonNull
  public final WgShapeImageView itemHistoryWinAvatar;

  @NonNull
  public final TextView tv1;

  @Bindable
  protected ItemHistoryWin mViewModel;

  /**
   * The local field count is passed straight to the base class, which sizes the observable slots
   * from it. Both view handles come from the layout already mapped by the caller.
   */
  protected ItemHistoryWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WgShapeImageView itemHistoryWinAvatar, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHistoryWinAvatar = itemHistoryWinAvatar;
    this.tv1 = tv1;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ItemHistoryWin viewModel);

  @Nullable
  public ItemHistoryWin getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHistoryWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the global default component, so the deprecated overload below does the actual
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root at once or only uses root
    // for its layout parameters.
    return ViewDataBinding.<ItemHistoryWinBinding>inflateInternal(inflater, R.layout.item_history_win, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemHistoryWinBinding>inflateInternal(inflater, R.layout.item_history_win, null, false, component);
  }

  public static ItemHistoryWinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryWinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_history_win. A view from another
    // layout would not yield this type.
    return (ItemHistoryWinBinding)bind(component, view, R.layout.item_history_win);
  }
}
