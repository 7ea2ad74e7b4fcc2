/*
 * Connects the personal-page layout to a PersonalFragment model. The constructor finds the
 * layout's views, passes most of them to FmPersonalBinding, keeps the root and three unnamed views
 * itself, and schedules a first bind. setViewModel and change notifications from the observed
 * objects set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock, reads the model's getters once, turns its boolean flags into
 * VISIBLE or GONE, and writes texts, visibilities and an icon URL to the views. Each write depends
 * only on the model bit 0x2 or the full-refresh bit 0x4.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.store.morecandy.R;

/**
 * The dirty bits used here: 0x1 for local field 0 (the welfare block), 0x2 for the view model, and
 * 0x4 for a full invalidate.
 */
public class FmPersonalBindingImpl extends FmPersonalBinding {

    /**
     * Null means no included sub-layout is bound, so mapBindings gets nothing to resolve for
     * includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Each id found in the layout is mapped to its slot in the 42-entry bindings array,
        // covering slots 19 through 41. The constructor casts each slot to a widget type, so a
        // slot number here must match the cast applied to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fm_personal_top_bg, 19);
        sViewsWithIds.put(R.id.fm_personal_refresh, 20);
        sViewsWithIds.put(R.id.fm_person_scroll, 21);
        sViewsWithIds.put(R.id.f_personal_logout_avatar, 22);
        sViewsWithIds.put(R.id.f_personal_logout_tv1, 23);
        sViewsWithIds.put(R.id.f_personal_logout_tv2, 24);
        sViewsWithIds.put(R.id.f_personal_avatar, 25);
        sViewsWithIds.put(R.id.f_personal_title_bg, 26);
        sViewsWithIds.put(R.id.f_personal_message, 27);
        sViewsWithIds.put(R.id.fm_personal_guildline, 28);
        sViewsWithIds.put(R.id.f_personal_cashout, 29);
        sViewsWithIds.put(R.id.f_personal_subscribe_bg, 30);
        sViewsWithIds.put(R.id.f_personal_service_bg, 31);
        sViewsWithIds.put(R.id.f_personal_broken, 32);
        sViewsWithIds.put(R.id.f_personal_achievement, 33);
        sViewsWithIds.put(R.id.f_personal_subscribe, 34);
        sViewsWithIds.put(R.id.f_personal_tool_bg, 35);
        sViewsWithIds.put(R.id.f_personal_address, 36);
        sViewsWithIds.put(R.id.f_personal_feedback, 37);
        sViewsWithIds.put(R.id.f_personal_question, 38);
        sViewsWithIds.put(R.id.f_personal_information, 39);
        sViewsWithIds.put(R.id.f_personal_welfare_rv, 40);
        // For example, R.id.a_list_actionbar lands in slot 41, which the constructor casts to
        // WgBackActionBar.
        sViewsWithIds.put(R.id.a_list_actionbar, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    // State Tracking
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 42-slot array with the views it locates, and the private
     * constructor then unpacks that array.
     */
    public FmPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private FmPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields. Field 0 is the welfare block and field 1
        // is the view model, the same ids that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
                , (com.store.morecandy.view.widget.WgBackActionBar) bindings[41]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[36]
                , (lib.frame.view.widget.WgShapeImageView) bindings[25]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[32]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (lib.frame.view.widget.WgShapeImageView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[38]
                , (android.view.View) bindings[31]
                , (android.widget.TextView) bindings[34]
                , (android.view.View) bindings[30]
                , (android.widget.TextView) bindings[14]
                , (com.store.morecandy.view.widget.WgList) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[26]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.store.morecandy.view.block.BlockWelfareList) bindings[40]
                , (com.store.morecandy.utils.MyNestedScrollView) bindings[21]
                , (android.view.View) bindings[28]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
                , (android.widget.ImageView) bindings[19]
        );
        // Each view's binding tag from the layout is cleared once its slot has been resolved.
        this.fPersonalBindWechat.setTag(null);
        this.fPersonalCollection.setTag(null);
        this.fPersonalLoginBg.setTag(null);
        this.fPersonalLottery.setTag(null);
        this.fPersonalMessageNumBg.setTag(null);
        this.fPersonalNickname.setTag(null);
        this.fPersonalPost.setTag(null);
        this.fPersonalSubscribeBtn.setTag(null);
        this.fPersonalSubscribeList.setTag(null);
        this.fPersonalSubscribeMore.setTag(null);
        this.fPersonalSubscribeNoData.setTag(null);
        this.fPersonalTitle.setTag(null);
        this.fPersonalTitleIcon.setTag(null);
        this.fPersonalTxBg.setTag(null);
        this.fPersonalUnloginBg.setTag(null);
        // The root, in slot 0, and the views in slots 12, 8 and 9 have no public field and are
        // written only through these private references.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag stores this binding on the root view so that a later bind call on the same
        // view can find it.
        setRootTag(root);
        // This replaces the initial -1 flags with 0x4 and requests the first bind, so the views
        // receive their defaults even before any model is set.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x4, dropping any earlier bits. Because 0x4 falls inside the 0x6
     * mask, the next executeBindings rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 from the welfare block.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 6 is the only one this layout accepts. For any other id nothing is stored, and
     * the false result tells the caller that the variable does not belong here. A
     * non-PersonalFragment passed under id 6 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.store.morecandy.fragment.main.PersonalFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.fragment.main.PersonalFragment ViewModel) {
        // Moves the change listener from the old model to the new one under local field 1, so that
        // later notifications from it reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The OR keeps any bits already set by other pending changes.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that variable 6 changed before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Routes a notification by local field id, where 0 is the welfare block and 1 is the model. An
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFPersonalWelfareRv((com.store.morecandy.view.block.BlockWelfareList) object, fieldId);
            case 1:
                return onChangeViewModel((com.store.morecandy.fragment.main.PersonalFragment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFPersonalWelfareRv(com.store.morecandy.view.block.BlockWelfareList FPersonalWelfareRv, int fieldId) {
        // Only a whole-object notification (field id 0) marks bit 0x1. A change to a single
        // property returns false, and no rebind follows from it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.store.morecandy.fragment.main.PersonalFragment ViewModel, int fieldId) {
        // As with the welfare block, only field id 0 marks the model dirty with 0x2. Other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one synchronized step. A change that arrives during
        // binding therefore sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: flags are false, texts are null and the
        // message count is 0.
        int viewModelMessageNum = 0;
        java.lang.String viewModelMessageNumStr = null;
        boolean viewModelShowTxBg = false;
        java.lang.String viewModelTitle = null;
        int fPersonalTxBgVisibility = 0;
        int fPersonalSubscribeListAndroidVisibilityVisibleViewSubscribeNoDataAndroidVisibilityGone = 0;
        boolean viewModelShowSubscribe = false;
        boolean viewModelMessageNumInt0 = false;
        int viewModelMessageNumEmptyViewFPersonalMessageNumBgAndroidVisibilityGoneViewFPersonalMessageNumBgAndroidVisibilityVisible = 0;
        java.lang.String viewModelTitleIconUrl = null;
        int viewSubscribeNoDataAndroidVisibilityGone = 0;
        boolean viewModelShowCollect = false;
        int viewModelShowCollectViewCollectionAndroidVisibilityGoneViewCollectionAndroidVisibilityVisible = 0;
        boolean viewModelShowLottery = false;
        int viewModelShowLotteryViewLotteryAndroidVisibilityGoneViewLotteryAndroidVisibilityVisible = 0;
        java.lang.String viewModelCashOutValue = null;
        boolean viewModelLogin = false;
        int viewLoginBgAndroidVisibilityVisibleViewLoginBgAndroidVisibilityGone = 0;
        boolean viewModelShowBindWechat = false;
        int fPersonalBindWechatViewModelShowBindWechatAndroidVisibilityVisibleViewModelShowBindWechatAndroidVisibilityGone = 0;
        boolean viewModelShowSheet = false;
        int fPersonalPostViewModelShowSheetAndroidVisibilityVisibleViewModelShowSheetAndroidVisibilityGone = 0;
        java.lang.String viewModelCandyNum = null;
        int viewFPersonalPostAndroidVisibilityGoneViewFPersonalPostAndroidVisibilityVisible = 0;
        java.lang.String viewModelNickname = null;

        // The model is read once into a local, so a concurrent setViewModel cannot swap it partway
        // through this pass.
        com.store.morecandy.fragment.main.PersonalFragment viewModel = mViewModel;

        // 0x6 covers the model bit 0x2 and the invalidate bit 0x4. A pass with only bit 0x1 set
        // reads nothing and writes nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model no getter runs and every view gets a default. For example,
                // login false shows fPersonalUnloginBg and hides fPersonalLoginBg, and a count of
                // 0 hides the message badge.
                if (viewModel != null) {
                    // read viewModel.messageNum
                    viewModelMessageNum = viewModel.getMessageNum();
                    // read viewModel.messageNumStr
                    viewModelMessageNumStr = viewModel.getMessageNumStr();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.showTxBg
                    viewModelShowTxBg = viewModel.isShowTxBg();
                    // read viewModel.showSubscribe
                    viewModelShowSubscribe = viewModel.isShowSubscribe();
                    // read viewModel.titleIconUrl
                    viewModelTitleIconUrl = viewModel.getTitleIconUrl();
                    // read viewModel.showCollect
                    viewModelShowCollect = viewModel.isShowCollect();
                    // read viewModel.showLottery
                    viewModelShowLottery = viewModel.isShowLottery();
                    // read viewModel.cashOutValue
                    viewModelCashOutValue = viewModel.getCashOutValue();
                    // read viewModel.login
                    viewModelLogin = viewModel.isLogin();
                    // read viewModel.showBindWechat
                    viewModelShowBindWechat = viewModel.isShowBindWechat();
                    // read viewModel.showSheet
                    viewModelShowSheet = viewModel.isShowSheet();
                    // read viewModel.candyNum
                    viewModelCandyNum = viewModel.getCandyNum();
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }
            // Each block records in the local copy which side of a condition was taken; for
            // example, showTxBg true sets 0x10 and false sets 0x8. The writes further down test
            // only 0x6.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelShowTxBg) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // showSubscribe sets two bits on each side, 0x4000 and 0x10000 when true and
                // 0x2000 and 0x8000 when false, one for each of its two derived visibilities.
                if(viewModelShowSubscribe) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelShowCollect) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelShowLottery) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Login likewise sets two bits per side, 0x40 and 0x1000 when true and 0x20 and
                // 0x800 when false, matching the two visibilities it drives.
                if(viewModelLogin) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelShowBindWechat) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelShowSheet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModelMessageNum == 0
                viewModelMessageNumInt0 = ((viewModelMessageNum) == (0));
            // Only a count of exactly 0 hides the badge; any other value, including a negative
            // one, shows it. For example, a count of 3 gives VISIBLE and 0 gives GONE.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelMessageNumInt0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read viewModelShowTxBg ? View.VISIBLE : View.GONE
                fPersonalTxBgVisibility = ((viewModelShowTxBg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelShowSubscribe ? View.VISIBLE : View.GONE
                fPersonalSubscribeListAndroidVisibilityVisibleViewSubscribeNoDataAndroidVisibilityGone = ((viewModelShowSubscribe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelShowSubscribe ? View.GONE : View.VISIBLE
                viewSubscribeNoDataAndroidVisibilityGone = ((viewModelShowSubscribe) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModelShowCollect ? View.VISIBLE : View.GONE
                viewModelShowCollectViewCollectionAndroidVisibilityGoneViewCollectionAndroidVisibilityVisible = ((viewModelShowCollect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelShowLottery ? View.VISIBLE : View.GONE
                viewModelShowLotteryViewLotteryAndroidVisibilityGoneViewLotteryAndroidVisibilityVisible = ((viewModelShowLottery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelLogin ? View.VISIBLE : View.GONE
                viewLoginBgAndroidVisibilityVisibleViewLoginBgAndroidVisibilityGone = ((viewModelLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelLogin ? View.GONE : View.VISIBLE
                viewFPersonalPostAndroidVisibilityGoneViewFPersonalPostAndroidVisibilityVisible = ((viewModelLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModelShowBindWechat ? View.VISIBLE : View.GONE
                fPersonalBindWechatViewModelShowBindWechatAndroidVisibilityVisibleViewModelShowBindWechatAndroidVisibilityGone = ((viewModelShowBindWechat) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelShowSheet ? View.VISIBLE : View.GONE
                fPersonalPostViewModelShowSheetAndroidVisibilityVisibleViewModelShowSheetAndroidVisibilityGone = ((viewModelShowSheet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // read viewModelMessageNum == 0 ? View.GONE : View.VISIBLE
            viewModelMessageNumEmptyViewFPersonalMessageNumBgAndroidVisibilityGoneViewFPersonalMessageNumBgAndroidVisibilityVisible = ((viewModelMessageNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }


        // All writes share the 0x6 test, so every view is refreshed together whenever the model or
        // a full invalidate is pending.
        if ((dirtyFlags & 0x6L) != 0) {

            this.fPersonalBindWechat.setVisibility(fPersonalBindWechatViewModelShowBindWechatAndroidVisibilityVisibleViewModelShowBindWechatAndroidVisibilityGone);
            this.fPersonalCollection.setVisibility(viewModelShowCollectViewCollectionAndroidVisibilityGoneViewCollectionAndroidVisibilityVisible);
            this.fPersonalLoginBg.setVisibility(viewLoginBgAndroidVisibilityVisibleViewLoginBgAndroidVisibilityGone);
            this.fPersonalLottery.setVisibility(viewModelShowLotteryViewLotteryAndroidVisibilityGoneViewLotteryAndroidVisibilityVisible);
            // The badge takes its text from messageNumStr, while its visibility on the next line
            // comes from messageNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fPersonalMessageNumBg, viewModelMessageNumStr);
            this.fPersonalMessageNumBg.setVisibility(viewModelMessageNumEmptyViewFPersonalMessageNumBgAndroidVisibilityGoneViewFPersonalMessageNumBgAndroidVisibilityVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fPersonalNickname, viewModelNickname);
            this.fPersonalPost.setVisibility(fPersonalPostViewModelShowSheetAndroidVisibilityVisibleViewModelShowSheetAndroidVisibilityGone);
            // The subscribe button and the no-data view get the inverse of showSubscribe. As a
            // result, either they or the list group are visible, never both.
            this.fPersonalSubscribeBtn.setVisibility(viewSubscribeNoDataAndroidVisibilityGone);
            // The list, its more link and mboundView12 all share the visibility derived from
            // showSubscribe.
            this.fPersonalSubscribeList.setVisibility(fPersonalSubscribeListAndroidVisibilityVisibleViewSubscribeNoDataAndroidVisibilityGone);
            this.fPersonalSubscribeMore.setVisibility(fPersonalSubscribeListAndroidVisibilityVisibleViewSubscribeNoDataAndroidVisibilityGone);
            this.fPersonalSubscribeNoData.setVisibility(viewSubscribeNoDataAndroidVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fPersonalTitle, viewModelTitle);
                // Passes the icon URL to MvvmUtil.imageLoader; the URL is null whenever no model
                // is set.
                com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.fPersonalTitleIcon, viewModelTitleIconUrl);
            this.fPersonalTxBg.setVisibility(fPersonalTxBgVisibility);
            // The logged-out background takes the inverse of the login flag. With login true it is
            // GONE while fPersonalLoginBg is VISIBLE.
            this.fPersonalUnloginBg.setVisibility(viewFPersonalPostAndroidVisibilityGoneViewFPersonalPostAndroidVisibilityVisible);
            this.mboundView12.setVisibility(fPersonalSubscribeListAndroidVisibilityVisibleViewSubscribeNoDataAndroidVisibilityGone);
            // The candy count and the cash-out value go to the two unnamed text views kept from
            // slots 8 and 9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCandyNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCashOutValue);
        }
    }
}
