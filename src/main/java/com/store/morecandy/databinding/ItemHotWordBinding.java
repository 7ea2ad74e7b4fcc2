/*
 * Exposes the single text view and the view-model slot of the hot-word item layout, along with
 * static factories for inflating or binding that layout. Each factory forwards to
 * ViewDataBinding's inflateInternal or bind with R.layout.item_hot_word, and the layout's
 * implementation class supplies the actual binding logic behind this abstract type.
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
import com.store.morecandy.view.item.ItemHotWord;

public abstract class ItemHotWordBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHotWord;

  @Bindable
  protected ItemHotWord mViewModel;

  /**
   * The text view is both the root and the only bound view of this layout, so the constructor
   * takes just this one handle.
   */
  protected ItemHotWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHotWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHotWord = itemHotWord;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating the view at once.
   */
  public abstract void setViewModel(@Nullable ItemHotWord viewModel);

  @Nullable
  public ItemHotWord getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view is added to root right away.
    return ViewDataBinding.<ItemHotWordBinding>inflateInternal(inflater, R.layout.item_hot_word, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller has to insert the returned root view into a
    // hierarchy itself.
    return ViewDataBinding.<ItemHotWordBinding>inflateInternal(inflater, R.layout.item_hot_word, null, false, component);
  }

  public static ItemHotWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_hot_word.
    return (ItemHotWordBinding)bind(component, view, R.layout.item_hot_word);
  }
}
