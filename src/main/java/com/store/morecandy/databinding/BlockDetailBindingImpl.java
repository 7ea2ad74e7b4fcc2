/*
 * Binds one goods detail block to a BlockDetail view model. It finds the layout's views once,
 * watches the model for changes, and on each rebind copies text, progress, colours, images and
 * visibility from the model onto those views. setViewModel and invalidateAll record a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, and only when bit 0x1 or 0x2 was set does it read every model value and write
 * every view. The extra flag bits set inside executeBindings live only in its local copy and pick
 * which visibility branches run.
 */
package com.store.morecandy.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.MvvmUtil;
import com.store.morecandy.bean.GoodsDetailInfo;
import com.store.morecandy.bean.HistoryWinInfo;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.view.block.BlockDetail;
import com.store.morecandy.view.widget.GoodProgress;
import com.store.morecandy.view.widget.MarqueeList;
import com.store.morecandy.base.IdConfig;
import com.youth.banner.Banner;

import java.util.List;

import lib.frame.view.recyclerView.RecyclerView;
import lib.frame.view.widget.WgShapeImageView;

public class BlockDetailBindingImpl extends BlockDetailBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no bound expression. mapBindings finds each by id and stores it
     * in the given slot, 49 through 61, after the bound views in slots 0 to 48.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_block_detail, 49);
        sViewsWithIds.put(R.id.block_detail_notify, 50);
        sViewsWithIds.put(R.id.black_white_bg, 51);
        sViewsWithIds.put(R.id.block_detail_goods_info_bg, 52);
        sViewsWithIds.put(R.id.block_detail_price, 53);
        sViewsWithIds.put(R.id.ad_content, 54);
        sViewsWithIds.put(R.id.block_detail_win, 55);
        sViewsWithIds.put(R.id.view1, 56);
        sViewsWithIds.put(R.id.barrier2, 57);
        sViewsWithIds.put(R.id.block_detail_bet_bg, 58);
        sViewsWithIds.put(R.id.bet_code_list, 59);
        sViewsWithIds.put(R.id.brown_arrow, 60);
        sViewsWithIds.put(R.id.barrier, 61);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This and the other private views here are bound views with no id of their own. Each is
     * reached only through its slot number in the bindings array and is written to only by
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.view.View mboundView44;
    @NonNull
    private final android.widget.TextView mboundView47;
    // status bit map
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks root and fills a 62-slot array, slots 0 to 61, which
     * the private constructor then casts into typed view fields.
     */
    public BlockDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }

    /**
     * Order matters here. The superclass stores the typed views first, then tags are cleared and
     * the root is tagged with this binding, and only then is a full rebind requested, so the first
     * executeBindings sees every field set.
     */
    private BlockDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 1 is the count of observed local fields. Only the view model, at local field 0, is
        // registered for change callbacks; every other input is read fresh on each rebind.
        super(bindingComponent, root, 1
                , (AdViewGroup) bindings[54] //com.galtetec.lradsdk.view.AdViewGroup
                , (Banner) bindings[49] //com.youth.banner.Banner
                , (Barrier) bindings[61] //androidx.constraintlayout.widget.Barrier
                , (Barrier) bindings[57] //androidx.constraintlayout.widget.Barrier
                , (TextView) bindings[48] //android.widget.TextView
                , (RecyclerView) bindings[59] //lib.frame.view.recyclerView.RecyclerView
                , (View) bindings[51] //android.view.View
                , (TextView) bindings[1] //android.widget.TextView
                , (TextView) bindings[2] //android.widget.TextView
                , (ConstraintLayout) bindings[46] //androidx.constraintlayout.widget.ConstraintLayout
                , (ImageView) bindings[58] //android.widget.ImageView
                , (ConstraintLayout) bindings[3] //androidx.constraintlayout.widget.ConstraintLayout
                , (View) bindings[52] //android.view.View
                , (TextView) bindings[8] //android.widget.TextView
                , (View) bindings[15] //android.view.View
                , (ImageView) bindings[17] //android.widget.ImageView
                , (TextView) bindings[18] //android.widget.TextView
                , (MarqueeList) bindings[50] //com.store.morecandy.view.widget.MarqueeList
                , (TextView) bindings[53] //android.widget.TextView
                , (TextView) bindings[7] //android.widget.TextView
                , (GoodProgress) bindings[9] //com.store.morecandy.view.widget.GoodProgress
                , (View) bindings[14] //android.view.View
                , (ConstraintLayout) bindings[55] //androidx.constraintlayout.widget.ConstraintLayout
                , (TextView) bindings[13] //android.widget.TextView
                , (ConstraintLayout) bindings[27] //androidx.constraintlayout.widget.ConstraintLayout
                , (TextView) bindings[36] //android.widget.TextView
                , (TextView) bindings[37] //android.widget.TextView
                , (TextView) bindings[38] //android.widget.TextView
                , (TextView) bindings[39] //android.widget.TextView
                , (TextView) bindings[43] //android.widget.TextView
                , (TextView) bindings[42] //android.widget.TextView
                , (TextView) bindings[41] //android.widget.TextView
                , (TextView) bindings[12] //android.widget.TextView
                , (TextView) bindings[45] //android.widget.TextView
                , (ConstraintLayout) bindings[16] //androidx.constraintlayout.widget.ConstraintLayout
                , (ImageView) bindings[60] //android.widget.ImageView
                , (TextView) bindings[4] //android.widget.TextView
                , (TextView) bindings[6] //android.widget.TextView
                , (TextView) bindings[5] //android.widget.TextView
                , (WgShapeImageView) bindings[32] //lib.frame.view.widget.WgShapeImageView
                , (WgShapeImageView) bindings[33] //lib.frame.view.widget.WgShapeImageView
                , (WgShapeImageView) bindings[34] //lib.frame.view.widget.WgShapeImageView
                , (WgShapeImageView) bindings[35] //lib.frame.view.widget.WgShapeImageView
                , (TextView) bindings[11] //android.widget.TextView
                , (View) bindings[56] //android.view.View
                , (WgShapeImageView) bindings[19] //lib.frame.view.widget.WgShapeImageView
                , (TextView) bindings[22] //android.widget.TextView
                , (WgShapeImageView) bindings[23] //lib.frame.view.widget.WgShapeImageView
                , (WgShapeImageView) bindings[24] //lib.frame.view.widget.WgShapeImageView
                , (WgShapeImageView) bindings[25] //lib.frame.view.widget.WgShapeImageView
                , (WgShapeImageView) bindings[26] //lib.frame.view.widget.WgShapeImageView
                , (TextView) bindings[20] //android.widget.TextView
                , (TextView) bindings[21] //android.widget.TextView
        );
        // mapBindings located these views through their layout tags. Each tag is cleared once the
        // view is held in a field, so the tag is free for other use.
        this.betCodeCountInfo.setTag(null);
        this.blockDetailBannerCount.setTag(null);
        this.blockDetailBannerSum.setTag(null);
        this.blockDetailBet.setTag(null);
        this.blockDetailCountDownBg.setTag(null);
        this.blockDetailGoodsTitle.setTag(null);
        this.blockDetailHistoryLine.setTag(null);
        this.blockDetailNosheet.setTag(null);
        this.blockDetailNosheetTip.setTag(null);
        this.blockDetailPriceOld.setTag(null);
        this.blockDetailProgressBg.setTag(null);
        this.blockDetailShowLine.setTag(null);
        this.blockDetailWinHistory.setTag(null);
        this.blockDetailWinHistoryContent.setTag(null);
        this.blockDetailWinHistoryNickname1.setTag(null);
        this.blockDetailWinHistoryNickname2.setTag(null);
        this.blockDetailWinHistoryNickname3.setTag(null);
        this.blockDetailWinHistoryNickname4.setTag(null);
        this.blockDetailWinHistoryTime1.setTag(null);
        this.blockDetailWinHistoryTime2.setTag(null);
        this.blockDetailWinHistoryTime3.setTag(null);
        this.blockDetailWinShow.setTag(null);
        this.blockDetailWinShowAll.setTag(null);
        this.blockDetailWinShowContent.setTag(null);
        this.countDownMinute.setTag(null);
        this.countDownMsecond.setTag(null);
        this.countDownSecond.setTag(null);
        this.historyWinAvatar1.setTag(null);
        this.historyWinAvatar2.setTag(null);
        this.historyWinAvatar3.setTag(null);
        this.historyWinAvatar4.setTag(null);
        // Slot 0 is the root ConstraintLayout itself, held privately because it has no id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView44 = (android.view.View) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.tv1.setTag(null);
        this.winShowAvatar.setTag(null);
        this.winShowComment.setTag(null);
        this.winShowCommentImg1.setTag(null);
        this.winShowCommentImg2.setTag(null);
        this.winShowCommentImg3.setTag(null);
        this.winShowCommentImg4.setTag(null);
        this.winShowName.setTag(null);
        this.winShowTime.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the initial all-ones flag value with 0x2, so the first rebind fills every view
        // even before a view model is set. With a null model, every value takes its default: null
        // texts, progress 0, status 0 and type 0.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits instead of adding to them. 0x2 alone passes the 0x3 test in
     * executeBindings, so every view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // mDirtyFlags is shared by the setters, the change callback, hasPendingBindings and
            // executeBindings. Each of them reads or writes it only inside synchronized(this).
            mDirtyFlags = 0x2L;
        }
        // Asks the binding library to run executeBindings later rather than writing the views
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one this layout accepts. Any other id returns false, so the
        // caller knows nothing was set. A non-BlockDetail object passed with id 6 fails the cast.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.block.BlockDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.block.BlockDetail ViewModel) {
        // Registers the new model at local field 0 so its property-change callbacks reach
        // onFieldChange. Passing null drops the registration of the previous model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks the model as replaced. It passes the same 0x3 test as invalidateAll,
            // so setting a model always rebinds every view, not just the ones that differ.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 6 changed, then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so every other local id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.store.morecandy.view.block.BlockDetail) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.store.morecandy.view.block.BlockDetail ViewModel, int fieldId) {
        // Only a change reported with field id 0 dirties the binding. A change for any specific
        // property id returns false and refreshes nothing, so the model has to report changes with
        // id 0 for these views to update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlockDetail viewModel = mViewModel;
        // The bet button starts as GONE. Only the status and join checks further down can replace
        // this value.
        int betVisibility = android.view.View.GONE;
        java.lang.String viewModelInfoTitle = null;
        java.lang.String viewModelInfoPrice = null;
        java.lang.String viewModelAllCode = null;
        java.lang.String viewModelBannerCount = null;
        java.lang.String viewModelBannerSum = null;
        java.lang.String viewModelProgressText = null;
        java.lang.String viewModelSecond = null;
        java.lang.String viewModelMSecond = null;
        java.lang.String viewModelMinute = null;
        java.lang.String viewModelParticipateNum = null;
        HistoryWinInfo viewModelHistoryWin = null;
        List<HistoryWinInfo.DataBean> viewModelHistoryWinData = null;
        SheetInfo viewModelSheetInfo = null;
        java.lang.String sheetInfoNickname = null;
        java.lang.String sheetInfoCreateTime = null;
        java.lang.String sheetInfoContent = null;
        java.lang.String commentImageUrl0 = null;
        java.lang.String commentImageUrl1 = null;
        java.lang.String commentImageUrl2 = null;
        java.lang.String commentImageUrl3 = null;
        java.lang.String winCodeLabel = null;
        java.lang.String historyNickname0 = null;
        java.lang.String historyNickname1 = null;
        java.lang.String historyNickname2 = null;
        java.lang.String historyNickname3 = null;
        java.lang.String historyCreatedAt0 = null;
        java.lang.String historyCreatedAt1 = null;
        java.lang.String historyCreatedAt2 = null;
        java.lang.String historyCreatedAt3 = null;
        java.lang.String historyIssue0 = null;
        java.lang.String historyIssue1 = null;
        java.lang.String historyIssue2 = null;
        java.lang.String historyIssue3 = null;
        float viewModelProgress = 0f;
        int viewModelStatus = 0;
        boolean viewModelStatus3 = false;
        boolean viewModelType1 = false;
        boolean sheetInfoNicknameEmpty = false;
        boolean historyNickname0Empty = false;
        boolean historyNickname1Empty = false;
        boolean historyNickname2Empty = false;
        boolean historyNickname3Empty = false;
        int countDownVisibility = 0;
        int sheetInfoVisibility = 0;
        int noSheetVisibility = 0;
        int winShowContentVisibility = 0;
        int winHistoryContentVisibility = 0;
        int winShowColor = 0;
        int winHistoryColor = 0;
        int commentImage0Visibility = 0;
        int commentImage1Visibility = 0;
        int commentImage2Visibility = 0;
        int commentImage3Visibility = 0;
        int history0Visibility = 0;
        int history1Visibility = 0;
        int history2Visibility = 0;
        int history3Visibility = 0;

        // Bit 0x1 (model replaced or changed) or bit 0x2 (invalidateAll) triggers a full
        // recompute. Every value below is read again from the model, not just the part that
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            List<java.lang.String> viewModelImageList = null;
            boolean viewModelIsCountDown = false;
            int viewModelType = 0;
            GoodsDetailInfo viewModelInfo = null;

            // With a null model, all of these keep the defaults declared above: null texts, status
            // 0, type 0, no count-down, no sheet info and no history.
            if (viewModel != null) {
                viewModelImageList = viewModel.getImageList();
                viewModelBannerCount = viewModel.getBannerCount();
                viewModelMSecond = viewModel.getMSecond();
                viewModelBannerSum = viewModel.getBannerSum();
                viewModelStatus = viewModel.getStatus();
                viewModelIsCountDown = viewModel.isCountDown();
                viewModelSecond = viewModel.getSecond();
                viewModelProgressText = viewModel.getProgressText();
                viewModelHistoryWin = viewModel.getHistoryWin();
                viewModelMinute = viewModel.getMinute();
                viewModelParticipateNum = viewModel.getParticipateNum();
                viewModelInfo = viewModel.getInfo();
                viewModelSheetInfo = viewModel.getSheetInfo();
                viewModelAllCode = viewModel.getAllCode();
                viewModelType = viewModel.getType();
            }
            // From here on, the bits ORed into dirtyFlags record which way each condition went.
            // They live only in this local copy, are never stored back, and a few of them steer
            // the branches after this block.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelIsCountDown ? 0x80L : 0x40L;
            }

            java.lang.String viewModelImageList0 = null;
            java.lang.String viewModelImageList1 = null;
            java.lang.String viewModelImageList2 = null;
            java.lang.String viewModelImageList3 = null;
            // getFromList returns null for an index past the end of the list. A list of two paths
            // therefore leaves entries 2 and 3 null, and their images are hidden below.
            if (viewModelImageList != null) {
                viewModelImageList3 = getFromList(viewModelImageList, 3);
                viewModelImageList1 = getFromList(viewModelImageList, 1);
                viewModelImageList2 = getFromList(viewModelImageList, 2);
                viewModelImageList0 = getFromList(viewModelImageList, 0);
            }

            // Status and type are compared with fixed codes here. Status 2 and 3 and types 1 and 2
            // each pick different labels, colours and visibilities further down.
            viewModelStatus3 = viewModelStatus == 3;
            boolean viewModelStatus2 = viewModelStatus == 2;
            // Only the count-down background is switched by isCountDown. The minute, second and
            // msecond texts are written whatever it returns.
            countDownVisibility = viewModelIsCountDown ? android.view.View.VISIBLE : android.view.View.GONE;
            boolean sheetInfoIsNull = viewModelSheetInfo == null;
            viewModelType1 = viewModelType == 1;
            boolean viewModelTypeNot1 = viewModelType != 1;
            boolean viewModelType2 = viewModelType == 2;

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelStatus3) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelStatus2 ? 0x200000000000000L : 0x100000000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (sheetInfoIsNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelType1) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelType1) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelTypeNot1 ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelType2 ? 0x800000000L : 0x400000000L;
            }

            if (viewModelHistoryWin != null) {
                viewModelHistoryWinData = viewModelHistoryWin.getData();
            }
            if (viewModelInfo != null) {
                viewModelInfoPrice = viewModelInfo.getPrice();
                viewModelInfoTitle = viewModelInfo.getTitle();
            }
            if (viewModel != null) {
                // The progress value comes from the model's getProgress using the goods info,
                // which is passed even when it is null.
                viewModelProgress = viewModel.getProgress(viewModelInfo);
            }
            if (viewModelSheetInfo != null) {
                sheetInfoCreateTime = viewModelSheetInfo.getCreate_time();
                sheetInfoContent = viewModelSheetInfo.getContent();
                sheetInfoNickname = viewModelSheetInfo.getNickname();
            }

            // comment images are stored as paths relative to the image host
            boolean viewModelImageList3Empty = TextUtils.isEmpty(viewModelImageList3);
            // Each comment image URL is the host prefix plus the path, built even when the path is
            // missing. The matching visibility below hides that image when the path is null or
            // empty.
            commentImageUrl3 = IdConfig.host("https://images.example/") + viewModelImageList3;
            commentImageUrl1 = IdConfig.host("https://images.example/") + viewModelImageList1;
            boolean viewModelImageList1Empty = TextUtils.isEmpty(viewModelImageList1);
            commentImageUrl2 = IdConfig.host("https://images.example/") + viewModelImageList2;
            boolean viewModelImageList2Empty = TextUtils.isEmpty(viewModelImageList2);
            boolean viewModelImageList0Empty = TextUtils.isEmpty(viewModelImageList0);
            commentImageUrl0 = IdConfig.host("https://images.example/") + viewModelImageList0;
            // Status 2 labels the code row with my_bet_code; any other status, including 0 for a
            // null model, uses period_win_code.
            winCodeLabel = mboundView47.getResources().getString(viewModelStatus2 ? R.string.my_bet_code : R.string.period_win_code);
            // Sheet views and no-sheet views are exact opposites. A null SheetInfo shows the
            // no-sheet placeholder and tip and hides the avatar, name, time and comment.
            sheetInfoVisibility = sheetInfoIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            noSheetVisibility = sheetInfoIsNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // Type 1 selects the winner-show tab: its content and divider appear and its title
            // uses color_ff1c2a. Any other type hides that content and shows the history content
            // instead.
            winShowContentVisibility = viewModelType1 ? android.view.View.VISIBLE : android.view.View.GONE;
            if (viewModelType1) {
                winShowColor = getColorFromResource(blockDetailWinShow, R.color.color_ff1c2a);
            } else {
                winShowColor = getColorFromResource(blockDetailWinShow, R.color.color_babfcd);
            }
            winHistoryContentVisibility = viewModelTypeNot1 ? android.view.View.VISIBLE : android.view.View.GONE;
            // The history title is coloured color_ff1c2a only for type 2. For a type such as 0 or
            // 3, the history content is visible but both tab titles use color_babfcd.
            if (viewModelType2) {
                winHistoryColor = getColorFromResource(blockDetailWinHistory, R.color.color_ff1c2a);
            } else {
                winHistoryColor = getColorFromResource(blockDetailWinHistory, R.color.color_babfcd);
            }
            sheetInfoNicknameEmpty = TextUtils.isEmpty(sheetInfoNickname);

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelImageList3Empty ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelImageList1Empty ? 0x800000000000L : 0x400000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelImageList2Empty ? 0x80000000000L : 0x40000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelImageList0Empty ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= sheetInfoNicknameEmpty ? 0x80000000000000L : 0x40000000000000L;
            }

            HistoryWinInfo.DataBean viewModelHistoryWinData0 = null;
            HistoryWinInfo.DataBean viewModelHistoryWinData1 = null;
            HistoryWinInfo.DataBean viewModelHistoryWinData2 = null;
            HistoryWinInfo.DataBean viewModelHistoryWinData3 = null;
            // Up to four past winners are read from the history list. Entries beyond the list's
            // size come back null, and the whole row for that entry is hidden.
            if (viewModelHistoryWinData != null) {
                viewModelHistoryWinData1 = getFromList(viewModelHistoryWinData, 1);
                viewModelHistoryWinData2 = getFromList(viewModelHistoryWinData, 2);
                viewModelHistoryWinData0 = getFromList(viewModelHistoryWinData, 0);
                viewModelHistoryWinData3 = getFromList(viewModelHistoryWinData, 3);
            }

            commentImage3Visibility = viewModelImageList3Empty ? android.view.View.GONE : android.view.View.VISIBLE;
            commentImage1Visibility = viewModelImageList1Empty ? android.view.View.GONE : android.view.View.VISIBLE;
            commentImage2Visibility = viewModelImageList2Empty ? android.view.View.GONE : android.view.View.VISIBLE;
            commentImage0Visibility = viewModelImageList0Empty ? android.view.View.GONE : android.view.View.VISIBLE;

            boolean viewModelHistoryWinData1Null = viewModelHistoryWinData1 == null;
            boolean viewModelHistoryWinData2Null = viewModelHistoryWinData2 == null;
            boolean viewModelHistoryWinData0Null = viewModelHistoryWinData0 == null;
            boolean viewModelHistoryWinData3Null = viewModelHistoryWinData3 == null;

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelHistoryWinData1Null ? 0x20000000000000L : 0x10000000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelHistoryWinData2Null ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelHistoryWinData0Null ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelHistoryWinData3Null ? 0x200L : 0x100L;
            }

            // The period stays 0 for a missing entry and is still passed to getIssue below. That
            // row is hidden, so its issue text is not seen.
            int historyPeriod1 = 0;
            if (viewModelHistoryWinData1 != null) {
                historyNickname1 = viewModelHistoryWinData1.getNickname();
                historyCreatedAt1 = viewModelHistoryWinData1.getCreated_at();
                historyPeriod1 = viewModelHistoryWinData1.getPeriod_get();
            }
            int historyPeriod2 = 0;
            if (viewModelHistoryWinData2 != null) {
                historyCreatedAt2 = viewModelHistoryWinData2.getCreated_at();
                historyNickname2 = viewModelHistoryWinData2.getNickname();
                historyPeriod2 = viewModelHistoryWinData2.getPeriod_get();
            }
            int historyPeriod0 = 0;
            if (viewModelHistoryWinData0 != null) {
                historyPeriod0 = viewModelHistoryWinData0.getPeriod_get();
                historyNickname0 = viewModelHistoryWinData0.getNickname();
                historyCreatedAt0 = viewModelHistoryWinData0.getCreated_at();
            }
            int historyPeriod3 = 0;
            if (viewModelHistoryWinData3 != null) {
                historyCreatedAt3 = viewModelHistoryWinData3.getCreated_at();
                historyPeriod3 = viewModelHistoryWinData3.getPeriod_get();
                historyNickname3 = viewModelHistoryWinData3.getNickname();
            }

            // A row's nickname, avatar, issue and time share one visibility. It depends only on
            // whether that list entry exists, not on what the entry contains.
            history1Visibility = viewModelHistoryWinData1Null ? android.view.View.GONE : android.view.View.VISIBLE;
            history2Visibility = viewModelHistoryWinData2Null ? android.view.View.GONE : android.view.View.VISIBLE;
            history0Visibility = viewModelHistoryWinData0Null ? android.view.View.GONE : android.view.View.VISIBLE;
            history3Visibility = viewModelHistoryWinData3Null ? android.view.View.GONE : android.view.View.VISIBLE;

            // An entry that exists but has a null or empty nickname is later shown as
            // anonymous_user rather than left blank.
            historyNickname1Empty = TextUtils.isEmpty(historyNickname1);
            historyNickname2Empty = TextUtils.isEmpty(historyNickname2);
            historyNickname0Empty = TextUtils.isEmpty(historyNickname0);
            historyNickname3Empty = TextUtils.isEmpty(historyNickname3);

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= historyNickname1Empty ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= historyNickname2Empty ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= historyNickname0Empty ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= historyNickname3Empty ? 0x8000000L : 0x4000000L;
            }

            // Each issue text comes from the model's getIssue for that entry's period. With a null
            // model all four stay null.
            if (viewModel != null) {
                historyIssue1 = viewModel.getIssue(historyPeriod1);
                historyIssue2 = viewModel.getIssue(historyPeriod2);
                historyIssue0 = viewModel.getIssue(historyPeriod0);
                historyIssue3 = viewModel.getIssue(historyPeriod3);
            }
        }

        // Bit 0x800 was set above only for type 1, so this is true just when type is 1 and a
        // SheetInfo exists.
        boolean showAllForSheet = (dirtyFlags & 0x800L) != 0 && viewModelSheetInfo != null;

        // empty nicknames are shown as an anonymous user
        java.lang.String historyNickname0Text = null;
        java.lang.String historyNickname1Text = null;
        java.lang.String historyNickname2Text = null;
        java.lang.String historyNickname3Text = null;
        java.lang.String sheetInfoNicknameText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // History entry 0 goes to Nickname1 and entry 3 to Nickname4. Each fallback string is
            // looked up through the resources of the view that will show it.
            historyNickname2Text = historyNickname2Empty ? blockDetailWinHistoryNickname3.getResources().getString(R.string.anonymous_user) : historyNickname2;
            historyNickname1Text = historyNickname1Empty ? blockDetailWinHistoryNickname2.getResources().getString(R.string.anonymous_user) : historyNickname1;
            historyNickname3Text = historyNickname3Empty ? blockDetailWinHistoryNickname4.getResources().getString(R.string.anonymous_user) : historyNickname3;
            historyNickname0Text = historyNickname0Empty ? blockDetailWinHistoryNickname1.getResources().getString(R.string.anonymous_user) : historyNickname0;
            sheetInfoNicknameText = sheetInfoNicknameEmpty ? winShowName.getResources().getString(R.string.anonymous_user) : sheetInfoNickname;
        }

        // Status 1 is tested only when status is not 3 (bit 0x4000). For status 3 it stays false
        // and the bet button takes the status-3 path instead.
        boolean viewModelStatus1 = false;
        if ((dirtyFlags & 0x4000L) != 0) {
            viewModelStatus1 = viewModelStatus == 1;
            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModelStatus1) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
        }

        int showAllVisibility = 0;
        // Bit 0x1000000000000 was set only for types other than 1. For those types, show-all
        // appears when the win history list has entries; a null list counts as size 0.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            if (viewModel != null) {
                viewModelHistoryWin = viewModel.getHistoryWin();
            }
            if (viewModelHistoryWin != null) {
                viewModelHistoryWinData = viewModelHistoryWin.getData();
            }
            boolean hasHistoryWinData = (viewModelHistoryWinData != null ? viewModelHistoryWinData.size() : 0) != 0;
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                dirtyFlags |= hasHistoryWinData ? 0x2000L : 0x1000L;
            }
            showAllVisibility = hasHistoryWinData ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // The net show-all visibility comes out as follows. Type 1 with a sheet is visible, type 1
        // without a sheet is gone, and any other type is visible only with win history.
        if ((dirtyFlags & 0x3L) != 0) {
            // Clears the sheet case for every type but 1, then records the result as bit 0x8
            // (sheet case) or 0x4 (not) for the next step.
            if (!viewModelType1) {
                showAllForSheet = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showAllForSheet) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            showAllForSheet = false;
        }

        // Bit 0x4 means the sheet case does not hold. For type 1 that hides show-all, and for
        // other types the history-based value from above stands. For example, type 1 with a null
        // sheet gives GONE.
        if ((dirtyFlags & 0x4L) != 0) {
            if (viewModelType1) {
                showAllVisibility = android.view.View.GONE;
            }
        } else {
            showAllVisibility = 0;
        }

        int joinVisibility = 0;
        // Bit 0x100000000000 is set only when status is neither 3 nor 1, so isJoin is read from
        // the model only then. For example, status 2 with isJoin 1 gives VISIBLE.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            int viewModelIsJoin = 0;
            if (viewModel != null) {
                viewModelIsJoin = viewModel.getIsJoin();
            }
            boolean viewModelJoined = viewModelIsJoin == 1;
            if ((dirtyFlags & 0x100000000000L) != 0) {
                dirtyFlags |= viewModelJoined ? 0x20000000L : 0x10000000L;
            }
            joinVisibility = viewModelJoined ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // With no dirty bits or in the sheet case, 0, which is View.VISIBLE, replaces any earlier
        // value.
        if ((dirtyFlags & 0x3L) == 0 || showAllForSheet) {
            showAllVisibility = 0;
        }
        // The net rule for the bet button is: status 3 shows it, status 1 hides it, and any other
        // status shows it only when getIsJoin returns 1. For example, a null model gives status 0
        // and isJoin 0, so the button is GONE.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (!viewModelStatus1) {
                betVisibility = joinVisibility;
            }
        } else {
            betVisibility = 0;
        }
        // Status 3 forces 0, View.VISIBLE, whatever betVisibility holds.
        int blockDetailBetVisibility = (dirtyFlags & 0x3L) != 0 ? (viewModelStatus3 ? 0 : betVisibility) : 0;

        // All view writes happen only on a full recompute. Otherwise every view keeps the text,
        // colour and visibility from the last pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(betCodeCountInfo, viewModelAllCode);
            TextViewBindingAdapter.setText(blockDetailBannerCount, viewModelBannerCount);
            TextViewBindingAdapter.setText(blockDetailBannerSum, viewModelBannerSum);
            blockDetailBet.setVisibility(blockDetailBetVisibility);
            blockDetailCountDownBg.setVisibility(countDownVisibility);
            TextViewBindingAdapter.setText(blockDetailGoodsTitle, viewModelInfoTitle);
            blockDetailHistoryLine.setVisibility(winHistoryContentVisibility);
            blockDetailNosheet.setVisibility(noSheetVisibility);
            blockDetailNosheetTip.setVisibility(noSheetVisibility);
            TextViewBindingAdapter.setText(blockDetailPriceOld, viewModelInfoPrice);
            blockDetailProgressBg.setProgress(viewModelProgress);
            blockDetailShowLine.setVisibility(winShowContentVisibility);
            blockDetailWinHistory.setTextColor(winHistoryColor);
            blockDetailWinHistoryContent.setVisibility(winHistoryContentVisibility);
            TextViewBindingAdapter.setText(blockDetailWinHistoryNickname1, historyNickname0Text);
            blockDetailWinHistoryNickname1.setVisibility(history0Visibility);
            TextViewBindingAdapter.setText(blockDetailWinHistoryNickname2, historyNickname1Text);
            blockDetailWinHistoryNickname2.setVisibility(history1Visibility);
            TextViewBindingAdapter.setText(blockDetailWinHistoryNickname3, historyNickname2Text);
            blockDetailWinHistoryNickname3.setVisibility(history2Visibility);
            TextViewBindingAdapter.setText(blockDetailWinHistoryNickname4, historyNickname3Text);
            blockDetailWinHistoryNickname4.setVisibility(history3Visibility);
            // The time views run in reverse order: Time1 shows entry 3 and Time3 shows entry 1,
            // while entry 0's time goes to the view in slot 40. Each time view takes the
            // visibility of the entry it shows, so it hides together with that entry's text.
            TextViewBindingAdapter.setText(blockDetailWinHistoryTime1, historyCreatedAt3);
            blockDetailWinHistoryTime1.setVisibility(history3Visibility);
            TextViewBindingAdapter.setText(blockDetailWinHistoryTime2, historyCreatedAt2);
            blockDetailWinHistoryTime2.setVisibility(history2Visibility);
            TextViewBindingAdapter.setText(blockDetailWinHistoryTime3, historyCreatedAt1);
            blockDetailWinHistoryTime3.setVisibility(history1Visibility);
            blockDetailWinShow.setTextColor(winShowColor);
            blockDetailWinShowAll.setVisibility(showAllVisibility);
            blockDetailWinShowContent.setVisibility(winShowContentVisibility);
            TextViewBindingAdapter.setText(countDownMinute, viewModelMinute);
            TextViewBindingAdapter.setText(countDownMsecond, viewModelMSecond);
            TextViewBindingAdapter.setText(countDownSecond, viewModelSecond);
            historyWinAvatar1.setVisibility(history0Visibility);
            historyWinAvatar2.setVisibility(history1Visibility);
            historyWinAvatar3.setVisibility(history2Visibility);
            historyWinAvatar4.setVisibility(history3Visibility);
            TextViewBindingAdapter.setText(mboundView10, viewModelProgressText);
            // Issue texts for history entries 0 to 3 go to the views in slots 28 to 31, each
            // hidden together with its entry.
            TextViewBindingAdapter.setText(mboundView28, historyIssue0);
            mboundView28.setVisibility(history0Visibility);
            TextViewBindingAdapter.setText(mboundView29, historyIssue1);
            mboundView29.setVisibility(history1Visibility);
            TextViewBindingAdapter.setText(mboundView30, historyIssue2);
            mboundView30.setVisibility(history2Visibility);
            TextViewBindingAdapter.setText(mboundView31, historyIssue3);
            mboundView31.setVisibility(history3Visibility);
            TextViewBindingAdapter.setText(mboundView40, historyCreatedAt0);
            mboundView40.setVisibility(history0Visibility);
            // The view in slot 44 shares the show-all visibility, so it appears and disappears
            // with blockDetailWinShowAll.
            mboundView44.setVisibility(showAllVisibility);
            TextViewBindingAdapter.setText(mboundView47, winCodeLabel);
            TextViewBindingAdapter.setText(tv1, viewModelParticipateNum);
            winShowAvatar.setVisibility(sheetInfoVisibility);
            TextViewBindingAdapter.setText(winShowComment, sheetInfoContent);
            winShowComment.setVisibility(sheetInfoVisibility);
            // Comment image views 1 to 4 take list entries 0 to 3. Each one is given its URL
            // through MvvmUtil.imageLoader and then its own visibility.
            MvvmUtil.imageLoader(winShowCommentImg1, commentImageUrl0);
            winShowCommentImg1.setVisibility(commentImage0Visibility);
            MvvmUtil.imageLoader(winShowCommentImg2, commentImageUrl1);
            winShowCommentImg2.setVisibility(commentImage1Visibility);
            MvvmUtil.imageLoader(winShowCommentImg3, commentImageUrl2);
            winShowCommentImg3.setVisibility(commentImage2Visibility);
            MvvmUtil.imageLoader(winShowCommentImg4, commentImageUrl3);
            winShowCommentImg4.setVisibility(commentImage3Visibility);
            // The winner's name falls back to anonymous_user when empty. Its visibility, like the
            // avatar, comment and time, follows whether a SheetInfo exists, not the nickname.
            TextViewBindingAdapter.setText(winShowName, sheetInfoNicknameText);
            winShowName.setVisibility(sheetInfoVisibility);
            TextViewBindingAdapter.setText(winShowTime, sheetInfoCreateTime);
            winShowTime.setVisibility(sheetInfoVisibility);
        }
    }
}
