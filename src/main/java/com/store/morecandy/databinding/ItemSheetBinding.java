/*
 * Holds typed, non-null references to the views of the item_sheet layout and the ItemSheet view
 * model they show, and offers static factories that inflate or bind that layout. Overloads without
 * a component forward DataBindingUtil's default component to the deprecated overloads, which pass
 * the layout id to ViewDataBinding. The view fields are set once in the constructor and are final.
 * A concrete subclass must implement setViewModel to store the model and start binding.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.view.item.ItemSheet;
import com.store.morecandy.view.widget.ExpandTextView;

import lib.frame.view.widget.WgShapeImageView;

public abstract class ItemSheetBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier positions other views and draws nothing, so it has no content to
   * bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView blockHomeRecentPrice;

  @NonNull
  public final TextView itemGoodsBtn;

  @NonNull
  public final WgShapeImageView itemGoodsImg;

  @NonNull
  public final TextView itemGoodsPriceOld;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View itemSheet;

  @NonNull
  public final ImageView itemSheetCommentImg;

  @NonNull
  public final TextView itemSheetCommentTv;

  @NonNull
  public final ConstraintLayout itemSheetGoodsView;

  @NonNull
  public final ImageView itemSheetLikeImg;

  @NonNull
  public final WgShapeImageView winShowAvatar;

  /**
   * An ExpandTextView from this app's widget package rather than a platform TextView.
   */
  @NonNull
  public final ExpandTextView winShowComment;

  @NonNull
  public final WgShapeImageView winShowCommentImg1;

  @NonNull
  public final WgShapeImageView winShowCommentImg2;

  @NonNull
  public final WgShapeImageView winShowCommentImg3;

  @NonNull
  public final WgShapeImageView winShowCommentImg4;

  @NonNull
  public final TextView winShowName;

  @NonNull
  public final TextView winShowTime;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected ItemSheet mViewModel;

  /**
   * Eighteen views follow the base arguments. Callers must pass them in exactly this order, since
   * each is stored into the field of the same name. _localFieldCount sizes the base class's set of
   * observed slots.
   */
  protected ItemSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView blockHomeRecentPrice, TextView itemGoodsBtn,
      WgShapeImageView itemGoodsImg, TextView itemGoodsPriceOld, View itemSheet,
      ImageView itemSheetCommentImg, TextView itemSheetCommentTv,
      ConstraintLayout itemSheetGoodsView, ImageView itemSheetLikeImg,
      WgShapeImageView winShowAvatar, ExpandTextView winShowComment,
      WgShapeImageView winShowCommentImg1, WgShapeImageView winShowCommentImg2,
      WgShapeImageView winShowCommentImg3, WgShapeImageView winShowCommentImg4,
      TextView winShowName, TextView winShowTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.blockHomeRecentPrice = blockHomeRecentPrice;
    this.itemGoodsBtn = itemGoodsBtn;
    this.itemGoodsImg = itemGoodsImg;
    this.itemGoodsPriceOld = itemGoodsPriceOld;
    this.itemSheet = itemSheet;
    this.itemSheetCommentImg = itemSheetCommentImg;
    this.itemSheetCommentTv = itemSheetCommentTv;
    this.itemSheetGoodsView = itemSheetGoodsView;
    this.itemSheetLikeImg = itemSheetLikeImg;
    this.winShowAvatar = winShowAvatar;
    this.winShowComment = winShowComment;
    this.winShowCommentImg1 = winShowCommentImg1;
    this.winShowCommentImg2 = winShowCommentImg2;
    this.winShowCommentImg3 = winShowCommentImg3;
    this.winShowCommentImg4 = winShowCommentImg4;
    this.winShowName = winShowName;
    this.winShowTime = winShowTime;
  }

  public abstract void setViewModel(@Nullable ItemSheet viewModel);

  @Nullable
  public ItemSheet getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters for the inflated root. The root is added to
    // parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSheetBinding>inflateInternal(inflater, R.layout.item_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the root gets no parent layout parameters until
    // it is added to a container.
    return ViewDataBinding.<ItemSheetBinding>inflateInternal(inflater, R.layout.item_sheet, null, false, component);
  }

  public static ItemSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose layout is item_sheet; the returned binding is cast to this type.
    return (ItemSheetBinding)bind(component, view, R.layout.item_sheet);
  }
}
