/*
 * Holds typed references to the views of the block_detail layout and to the BlockDetail object
 * bound to it as its view model. The static inflate methods create a new view tree from that
 * layout, and the bind methods attach to one already inflated. Both routes go through
 * ViewDataBinding, which returns the concrete subclass that fills these fields through the
 * constructor. The view model is kept in mViewModel and read back through getViewModel, while
 * setViewModel is left to the subclass.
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

import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.view.block.BlockDetail;
import com.store.morecandy.view.widget.GoodProgress;
import com.store.morecandy.view.widget.MarqueeList;
import com.youth.banner.Banner;

import lib.frame.view.recyclerView.RecyclerView;
import lib.frame.view.widget.WgShapeImageView;

public abstract class BlockDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdViewGroup adContent;

  @NonNull
  public final Banner bannerBlockDetail;

  /**
   * A ConstraintLayout Barrier draws nothing; it marks an edge, taken from a group of views, that
   * other views are constrained to.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView betCodeCountInfo;

  @NonNull
  public final RecyclerView betCodeList;

  @NonNull
  public final View blackWhiteBg;

  @NonNull
  public final TextView blockDetailBannerCount;

  @NonNull
  public final TextView blockDetailBannerSum;

  @NonNull
  public final ConstraintLayout blockDetailBet;

  @NonNull
  public final ImageView blockDetailBetBg;

  @NonNull
  public final ConstraintLayout blockDetailCountDownBg;

  @NonNull
  public final View blockDetailGoodsInfoBg;

  @NonNull
  public final TextView blockDetailGoodsTitle;

  @NonNull
  public final View blockDetailHistoryLine;

  @NonNull
  public final ImageView blockDetailNosheet;

  @NonNull
  public final TextView blockDetailNosheetTip;

  @NonNull
  public final MarqueeList blockDetailNotify;

  @NonNull
  public final TextView blockDetailPrice;

  @NonNull
  public final TextView blockDetailPriceOld;

  @NonNull
  public final GoodProgress blockDetailProgressBg;

  @NonNull
  public final View blockDetailShowLine;

  @NonNull
  public final ConstraintLayout blockDetailWin;

  @NonNull
  public final TextView blockDetailWinHistory;

  @NonNull
  public final ConstraintLayout blockDetailWinHistoryContent;

  @NonNull
  public final TextView blockDetailWinHistoryNickname1;

  @NonNull
  public final TextView blockDetailWinHistoryNickname2;

  @NonNull
  public final TextView blockDetailWinHistoryNickname3;

  @NonNull
  public final TextView blockDetailWinHistoryNickname4;

  @NonNull
  public final TextView blockDetailWinHistoryTime1;

  @NonNull
  public final TextView blockDetailWinHistoryTime2;

  @NonNull
  public final TextView blockDetailWinHistoryTime3;

  @NonNull
  public final TextView blockDetailWinShow;

  @NonNull
  public final TextView blockDetailWinShowAll;

  @NonNull
  public final ConstraintLayout blockDetailWinShowContent;

  @NonNull
  public final ImageView brownArrow;

  @NonNull
  public final TextView countDownMinute;

  @NonNull
  public final TextView countDownMsecond;

  @NonNull
  public final TextView countDownSecond;

  @NonNull
  public final WgShapeImageView historyWinAvatar1;

  @NonNull
  public final WgShapeImageView historyWinAvatar2;

  @NonNull
  public final WgShapeImageView historyWinAvatar3;

  @NonNull
  public final WgShapeImageView historyWinAvatar4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View view1;

  @NonNull
  public final WgShapeImageView winShowAvatar;

  @NonNull
  public final TextView winShowComment;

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

  @Bindable
  protected BlockDetail mViewModel;

  /**
   * Receives every view in declaration order, and each argument is copied into the field of the
   * same name. Adding or removing a view in the layout means changing this parameter list, the
   * assignments and the subclass call together, or views end up in the wrong fields.
   */
  protected BlockDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdViewGroup adContent, Banner bannerBlockDetail, Barrier barrier, Barrier barrier2,
      TextView betCodeCountInfo, RecyclerView betCodeList, View blackWhiteBg,
      TextView blockDetailBannerCount, TextView blockDetailBannerSum, ConstraintLayout blockDetailBet,
      ImageView blockDetailBetBg, ConstraintLayout blockDetailCountDownBg, View blockDetailGoodsInfoBg,
      TextView blockDetailGoodsTitle, View blockDetailHistoryLine, ImageView blockDetailNosheet,
      TextView blockDetailNosheetTip, MarqueeList blockDetailNotify, TextView blockDetailPrice,
      TextView blockDetailPriceOld, GoodProgress blockDetailProgressBg, View blockDetailShowLine,
      ConstraintLayout blockDetailWin, TextView blockDetailWinHistory,
      ConstraintLayout blockDetailWinHistoryContent, TextView blockDetailWinHistoryNickname1,
      TextView blockDetailWinHistoryNickname2, TextView blockDetailWinHistoryNickname3,
      TextView blockDetailWinHistoryNickname4, TextView blockDetailWinHistoryTime1,
      TextView blockDetailWinHistoryTime2, TextView blockDetailWinHistoryTime3,
      TextView blockDetailWinShow, TextView blockDetailWinShowAll,
      ConstraintLayout blockDetailWinShowContent, ImageView brownArrow, TextView countDownMinute,
      TextView countDownMsecond, TextView countDownSecond, WgShapeImageView historyWinAvatar1,
      WgShapeImageView historyWinAvatar2, WgShapeImageView historyWinAvatar3,
      WgShapeImageView historyWinAvatar4, TextView tv1, View view1, WgShapeImageView winShowAvatar,
      TextView winShowComment, WgShapeImageView winShowCommentImg1,
      WgShapeImageView winShowCommentImg2, WgShapeImageView winShowCommentImg3,
      WgShapeImageView winShowCommentImg4, TextView winShowName, TextView winShowTime) {
    // _localFieldCount tells the base class how many observable objects the subclass may register
    // for change notices.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContent = adContent;
    this.bannerBlockDetail = bannerBlockDetail;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.betCodeCountInfo = betCodeCountInfo;
    this.betCodeList = betCodeList;
    this.blackWhiteBg = blackWhiteBg;
    this.blockDetailBannerCount = blockDetailBannerCount;
    this.blockDetailBannerSum = blockDetailBannerSum;
    this.blockDetailBet = blockDetailBet;
    this.blockDetailBetBg = blockDetailBetBg;
    this.blockDetailCountDownBg = blockDetailCountDownBg;
    this.blockDetailGoodsInfoBg = blockDetailGoodsInfoBg;
    this.blockDetailGoodsTitle = blockDetailGoodsTitle;
    this.blockDetailHistoryLine = blockDetailHistoryLine;
    this.blockDetailNosheet = blockDetailNosheet;
    this.blockDetailNosheetTip = blockDetailNosheetTip;
    this.blockDetailNotify = blockDetailNotify;
    this.blockDetailPrice = blockDetailPrice;
    this.blockDetailPriceOld = blockDetailPriceOld;
    this.blockDetailProgressBg = blockDetailProgressBg;
    this.blockDetailShowLine = blockDetailShowLine;
    this.blockDetailWin = blockDetailWin;
    this.blockDetailWinHistory = blockDetailWinHistory;
    this.blockDetailWinHistoryContent = blockDetailWinHistoryContent;
    this.blockDetailWinHistoryNickname1 = blockDetailWinHistoryNickname1;
    this.blockDetailWinHistoryNickname2 = blockDetailWinHistoryNickname2;
    this.blockDetailWinHistoryNickname3 = blockDetailWinHistoryNickname3;
    this.blockDetailWinHistoryNickname4 = blockDetailWinHistoryNickname4;
    this.blockDetailWinHistoryTime1 = blockDetailWinHistoryTime1;
    this.blockDetailWinHistoryTime2 = blockDetailWinHistoryTime2;
    this.blockDetailWinHistoryTime3 = blockDetailWinHistoryTime3;
    this.blockDetailWinShow = blockDetailWinShow;
    this.blockDetailWinShowAll = blockDetailWinShowAll;
    this.blockDetailWinShowContent = blockDetailWinShowContent;
    this.brownArrow = brownArrow;
    this.countDownMinute = countDownMinute;
    this.countDownMsecond = countDownMsecond;
    this.countDownSecond = countDownSecond;
    this.historyWinAvatar1 = historyWinAvatar1;
    this.historyWinAvatar2 = historyWinAvatar2;
    this.historyWinAvatar3 = historyWinAvatar3;
    this.historyWinAvatar4 = historyWinAvatar4;
    this.tv1 = tv1;
    this.view1 = view1;
    this.winShowAvatar = winShowAvatar;
    this.winShowComment = winShowComment;
    this.winShowCommentImg1 = winShowCommentImg1;
    this.winShowCommentImg2 = winShowCommentImg2;
    this.winShowCommentImg3 = winShowCommentImg3;
    this.winShowCommentImg4 = winShowCommentImg4;
    this.winShowName = winShowName;
    this.winShowTime = winShowTime;
  }

  public abstract void setViewModel(@Nullable BlockDetail viewModel);

  /**
   * Returns whatever is currently stored in mViewModel, which may be null.
   */
  @Nullable
  public BlockDetail getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the new tree is returned unattached.
   */
  @NonNull
  public static BlockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.block_detail makes the base class build the binding registered for that
    // layout, which is what the cast relies on.
    return (BlockDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.block_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BlockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the parameters on the layout's root are not tied to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BlockDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.block_detail, null, false, component);
  }

  /**
   * Meant for a view already inflated from block_detail; the cast assumes the binding for that
   * layout.
   */
  public static BlockDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class bind with this layout's id and the given component.
    return (BlockDetailBinding)bind(component, view, R.layout.block_detail);
  }
}
