/*
 * Declares the typed handle for the block_home_tab layout. It holds eight final view references
 * and a BlockHomeTab view model, plus static factories that inflate or bind that layout through
 * ViewDataBinding. A concrete subclass fills the view fields through the protected constructor and
 * implements setViewModel. Callers obtain instances only through inflate or bind, which resolve
 * the concrete binding from the layout resource.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.block.BlockHomeTab;

import lib.frame.view.recyclerView.RecyclerView;

public abstract class BlockHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView blockHomeTabAll;

  @NonNull
  public final ImageView blockHomeTabArrorDown;

  @NonNull
  public final ImageView blockHomeTabArrorUp;

  @NonNull
  public final View blockHomeTabPossible;

  @NonNull
  public final TextView blockHomeTabPossibleText;

  @NonNull
  public final TextView blockHomeTabPrice;

  @NonNull
  public final TextView blockHomeTabProgress;

  @NonNull
  public final RecyclerView blockTabList;

  /**
   * Holds the model last passed to setViewModel, and is null until then. getViewModel returns it,
   * and the subclass reads it whenever it refreshes the views.
   */
  @Bindable
  protected BlockHomeTab mViewModel;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable slots to track; the subclass passes one, for the view model.
   */
  protected BlockHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blockHomeTabAll, ImageView blockHomeTabArrorDown, ImageView blockHomeTabArrorUp,
      View blockHomeTabPossible, TextView blockHomeTabPossibleText, TextView blockHomeTabPrice,
      TextView blockHomeTabProgress, RecyclerView blockTabList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockHomeTabAll = blockHomeTabAll;
    this.blockHomeTabArrorDown = blockHomeTabArrorDown;
    this.blockHomeTabArrorUp = blockHomeTabArrorUp;
    this.blockHomeTabPossible = blockHomeTabPossible;
    this.blockHomeTabPossibleText = blockHomeTabPossibleText;
    this.blockHomeTabPrice = blockHomeTabPrice;
    this.blockHomeTabProgress = blockHomeTabProgress;
    this.blockTabList = blockTabList;
  }

  public abstract void setViewModel(@Nullable BlockHomeTab viewModel);

  @Nullable
  public BlockHomeTab getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component registered on DataBindingUtil. With attachToRoot true the inflated
   * view is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static BlockHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BlockHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockHomeTabBinding>inflateInternal(inflater, R.layout.block_home_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static BlockHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BlockHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlockHomeTabBinding>inflateInternal(inflater, R.layout.block_home_tab, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the overload below assumes the view came
   * from block_home_tab.
   */
  @NonNull
  public static BlockHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BlockHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlockHomeTabBinding)bind(component, view, R.layout.block_home_tab);
  }
}
