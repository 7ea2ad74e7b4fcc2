/*
 * Holds eighteen final view references into the block_sheet layout and a BlockSheet view model.
 * Static factories inflate or bind that layout through ViewDataBinding. A subclass supplies the
 * views through the protected constructor and implements setViewModel. This class only stores the
 * references and returns the model, so any copying of model data into the views happens in that
 * subclass.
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
import com.store.morecandy.view.block.BlockSheet;
import com.store.morecandy.view.widget.ExpandTextView;

import lib.frame.view.widget.WgShapeImageView;

public abstract class BlockSheetBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier positions other views from the outermost edge of the views it
   * references. It draws nothing itself.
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

  @NonNull
  public final ImageView itemSheetCommentImg;

  @NonNull
  public final TextView itemSheetCommentTv;

  @NonNull
  public final ConstraintLayout itemSheetGoodsView;

  @NonNull
  public final ImageView itemSheetLikeImg;

  @NonNull
  public final TextView itemSheetLikeTv;

  @NonNull
  public final WgShapeImageView winShowAvatar;

  /**
   * Typed as the project's ExpandTextView rather than TextView, so callers can reach that widget's
   * own methods without casting.
   */
  @NonNull
  public final ExpandTextView winShowComment;

  /**
   * The four comment images are separate fields. Code that fills them from a list must map indices
   * 0 to 3 onto Img1 to Img4 itself.
   */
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
   * getViewModel returns whatever the subclass's setViewModel last stored here. It is null before
   * the first call.
   */
  @Bindable
  protected BlockSheet mViewModel;

  /**
   * Every view is stored unchanged. The parameter order must match the order in which the subclass
   * passes the views, because adjacent parameters share types such as TextView and
   * WgShapeImageView.
   */
  protected BlockSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView blockHomeRecentPrice, TextView itemGoodsBtn,
      WgShapeImageView itemGoodsImg, TextView itemGoodsPriceOld, ImageView itemSheetCommentImg,
      TextView itemSheetCommentTv, ConstraintLayout itemSheetGoodsView, ImageView itemSheetLikeImg,
      TextView itemSheetLikeTv, WgShapeImageView winShowAvatar, ExpandTextView winShowComment,
      WgShapeImageView winShowCommentImg1, WgShapeImageView winShowCommentImg2,
      WgShapeImageView winShowCommentImg3, WgShapeImageView winShowCommentImg4,
      TextView winShowName, TextView winShowTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.blockHomeRecentPrice = blockHomeRecentPrice;
    this.itemGoodsBtn = itemGoodsBtn;
    this.itemGoodsImg = itemGoodsImg;
    this.itemGoodsPriceOld = itemGoodsPriceOld;
    this.itemSheetCommentImg = itemSheetCommentImg;
    this.itemSheetCommentTv = itemSheetCommentTv;
    this.itemSheetGoodsView = itemSheetGoodsView;
    this.itemSheetLikeImg = itemSheetLikeImg;
    this.itemSheetLikeTv = itemSheetLikeTv;
    this.winShowAvatar = winShowAvatar;
    this.winShowComment = winShowComment;
    this.winShowCommentImg1 = winShowCommentImg1;
    this.winShowCommentImg2 = winShowCommentImg2;
    this.winShowCommentImg3 = winShowCommentImg3;
    this.winShowCommentImg4 = winShowCommentImg4;
    this.winShowName = winShowName;
    this.winShowTime = winShowTime;
  }

  public abstract void setViewModel(@Nullable BlockSheet viewModel);

  @Nullable
  public BlockSheet getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static BlockSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BlockSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockSheetBinding>inflateInternal(inflater, R.layout.block_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere until the caller
   * adds it.
   */
  @NonNull
  public static BlockSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BlockSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlockSheetBinding>inflateInternal(inflater, R.layout.block_sheet, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast in the overload below assumes the view was
   * inflated from block_sheet.
   */
  @NonNull
  public static BlockSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BlockSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlockSheetBinding)bind(component, view, R.layout.block_sheet);
  }
}
