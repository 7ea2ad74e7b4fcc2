/*
 * Declares the abstract binding for the block_welfare layout. It holds final references to seven
 * views of that layout and a BlockWelfare view model, and offers static factories that either
 * inflate the layout or bind a view that is already inflated. Each inflate or bind overload
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. That overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.block_welfare. Subclasses decide how setViewModel stores the model, and getViewModel
 * reads back mViewModel.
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
import com.store.morecandy.view.block.BlockWelfare;
import com.store.morecandy.view.widget.ExpandTextView;
import com.youth.banner.Banner;

import lib.frame.view.widget.WgFlowLayout;
import lib.frame.view.widget.WgShapeImageView;

public abstract class BlockWelfareBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerBlockWelfare;

  @NonNull
  public final WgShapeImageView blockWelfareAvatar;

  @NonNull
  public final TextView blockWelfareEndtime;

  @NonNull
  public final ExpandTextView blockWelfareRemark;

  @NonNull
  public final TextView blockWelfareSubtitle;

  @NonNull
  public final WgFlowLayout blockWelfareTag;

  @NonNull
  public final TextView blockWelfareTitle;

  @Bindable
  protected BlockWelfare mViewModel;

  /**
   * Receives views already found in the inflated hierarchy; _localFieldCount tells the base class
   * how many observed objects to track.
   */
  protected BlockWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerBlockWelfare, WgShapeImageView blockWelfareAvatar, TextView blockWelfareEndtime,
      ExpandTextView blockWelfareRemark, TextView blockWelfareSubtitle,
      WgFlowLayout blockWelfareTag, TextView blockWelfareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBlockWelfare = bannerBlockWelfare;
    this.blockWelfareAvatar = blockWelfareAvatar;
    this.blockWelfareEndtime = blockWelfareEndtime;
    this.blockWelfareRemark = blockWelfareRemark;
    this.blockWelfareSubtitle = blockWelfareSubtitle;
    this.blockWelfareTag = blockWelfareTag;
    this.blockWelfareTitle = blockWelfareTitle;
  }

  public abstract void setViewModel(@Nullable BlockWelfare viewModel);

  @Nullable
  public BlockWelfare getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new root is added to root; with false, root only supplies layout
   * parameters and the caller must add binding.getRoot() itself.
   */
  @NonNull
  public static BlockWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BlockWelfareBinding>inflateInternal(inflater, R.layout.block_welfare, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static BlockWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BlockWelfareBinding>inflateInternal(inflater, R.layout.block_welfare, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a hierarchy inflated from block_welfare, since the layout id
   * passed on is fixed.
   */
  public static BlockWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockWelfareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BlockWelfareBinding)bind(bindingComponent, view, R.layout.block_welfare);
  }
}
