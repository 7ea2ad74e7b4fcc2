/*
 * Declares the binding for the fm_personal layout: it holds a final reference to each view the
 * layout exposes and a PersonalFragment slot used as its view model. The static inflate methods
 * build a binding by inflating the layout through ViewDataBinding.inflateInternal. The bind
 * methods attach a binding to a view that is already inflated. Both return this abstract type, and
 * a subclass supplies setViewModel. The subclass constructor passes every view in, and the
 * mViewModel field it can set is what getViewModel returns.
 */
package com.store.morecandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.store.morecandy.R;
import com.store.morecandy.fragment.main.PersonalFragment;
import com.store.morecandy.utils.MyNestedScrollView;
import com.store.morecandy.view.block.BlockWelfareList;
import com.store.morecandy.view.widget.WgBackActionBar;
import com.store.morecandy.view.widget.WgList;

import lib.frame.view.widget.WgShapeImageView;

/**
 * Abstract because setViewModel has no body here; callers hold only this type and never name the
 * subclass.
 */
public abstract class FmPersonalBinding extends ViewDataBinding {

    @NonNull
    public final WgBackActionBar aListActionbar;

    @NonNull
    public final TextView fPersonalAchievement;

    @NonNull
    public final TextView fPersonalAddress;

    @NonNull
    public final WgShapeImageView fPersonalAvatar;

    @NonNull
    public final TextView fPersonalBindWechat;

    @NonNull
    public final TextView fPersonalBroken;

    @NonNull
    public final ImageView fPersonalCashout;

    @NonNull
    public final TextView fPersonalCollection;

    @NonNull
    public final TextView fPersonalFeedback;

    @NonNull
    public final TextView fPersonalInformation;

    @NonNull
    public final ConstraintLayout fPersonalLoginBg;

    @NonNull
    public final WgShapeImageView fPersonalLogoutAvatar;

    @NonNull
    public final TextView fPersonalLogoutTv1;

    @NonNull
    public final TextView fPersonalLogoutTv2;

    @NonNull
    public final TextView fPersonalLottery;

    @NonNull
    public final ImageView fPersonalMessage;

    @NonNull
    public final TextView fPersonalMessageNumBg;

    @NonNull
    public final TextView fPersonalNickname;

    @NonNull
    public final TextView fPersonalPost;

    @NonNull
    public final TextView fPersonalQuestion;

    @NonNull
    public final View fPersonalServiceBg;

    @NonNull
    public final TextView fPersonalSubscribe;

    @NonNull
    public final View fPersonalSubscribeBg;

    @NonNull
    public final TextView fPersonalSubscribeBtn;

    @NonNull
    public final WgList fPersonalSubscribeList;

    @NonNull
    public final TextView fPersonalSubscribeMore;

    @NonNull
    public final TextView fPersonalSubscribeNoData;

    @NonNull
    public final TextView fPersonalTitle;

    @NonNull
    public final View fPersonalTitleBg;

    @NonNull
    public final ImageView fPersonalTitleIcon;

    @NonNull
    public final View fPersonalToolBg;

    @NonNull
    public final ConstraintLayout fPersonalTxBg;

    @NonNull
    public final ConstraintLayout fPersonalUnloginBg;

    @NonNull
    public final BlockWelfareList fPersonalWelfareRv;

    @NonNull
    public final MyNestedScrollView fmPersonScroll;

    @NonNull
    public final View fmPersonalGuildline;

    @NonNull
    public final SmartRefreshLayout fmPersonalRefresh;

    @NonNull
    public final ImageView fmPersonalTopBg;

    @Bindable
    protected PersonalFragment mViewModel;

    /**
     * Takes the views in the order the subclass passes them; _localFieldCount is the number of
     * observable slots the subclass uses, handed on to ViewDataBinding.
     */
    protected FmPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WgBackActionBar aListActionbar, TextView fPersonalAchievement, TextView fPersonalAddress,
        WgShapeImageView fPersonalAvatar, TextView fPersonalBindWechat, TextView fPersonalBroken,
        ImageView fPersonalCashout, TextView fPersonalCollection, TextView fPersonalFeedback,
        TextView fPersonalInformation, ConstraintLayout fPersonalLoginBg,
        WgShapeImageView fPersonalLogoutAvatar, TextView fPersonalLogoutTv1,
        TextView fPersonalLogoutTv2, TextView fPersonalLottery, ImageView fPersonalMessage,
        TextView fPersonalMessageNumBg, TextView fPersonalNickname, TextView fPersonalPost,
        TextView fPersonalQuestion, View fPersonalServiceBg, TextView fPersonalSubscribe,
        View fPersonalSubscribeBg, TextView fPersonalSubscribeBtn, WgList fPersonalSubscribeList,
        TextView fPersonalSubscribeMore, TextView fPersonalSubscribeNoData, TextView fPersonalTitle,
        View fPersonalTitleBg, ImageView fPersonalTitleIcon, View fPersonalToolBg,
        ConstraintLayout fPersonalTxBg, ConstraintLayout fPersonalUnloginBg,
        BlockWelfareList fPersonalWelfareRv, MyNestedScrollView fmPersonScroll,
        View fmPersonalGuildline, SmartRefreshLayout fmPersonalRefresh, ImageView fmPersonalTopBg) {
        // Java requires the super call first; the fields are assigned right after it, so they are
        // all set before any code outside the constructor can read them.
        super(_bindingComponent, _root, _localFieldCount);
        this.aListActionbar = aListActionbar;
        this.fPersonalAchievement = fPersonalAchievement;
        this.fPersonalAddress = fPersonalAddress;
        this.fPersonalAvatar = fPersonalAvatar;
        this.fPersonalBindWechat = fPersonalBindWechat;
        this.fPersonalBroken = fPersonalBroken;
        this.fPersonalCashout = fPersonalCashout;
        this.fPersonalCollection = fPersonalCollection;
        this.fPersonalFeedback = fPersonalFeedback;
        this.fPersonalInformation = fPersonalInformation;
        this.fPersonalLoginBg = fPersonalLoginBg;
        this.fPersonalLogoutAvatar = fPersonalLogoutAvatar;
        this.fPersonalLogoutTv1 = fPersonalLogoutTv1;
        this.fPersonalLogoutTv2 = fPersonalLogoutTv2;
        this.fPersonalLottery = fPersonalLottery;
        this.fPersonalMessage = fPersonalMessage;
        this.fPersonalMessageNumBg = fPersonalMessageNumBg;
        this.fPersonalNickname = fPersonalNickname;
        this.fPersonalPost = fPersonalPost;
        this.fPersonalQuestion = fPersonalQuestion;
        this.fPersonalServiceBg = fPersonalServiceBg;
        this.fPersonalSubscribe = fPersonalSubscribe;
        this.fPersonalSubscribeBg = fPersonalSubscribeBg;
        this.fPersonalSubscribeBtn = fPersonalSubscribeBtn;
        this.fPersonalSubscribeList = fPersonalSubscribeList;
        this.fPersonalSubscribeMore = fPersonalSubscribeMore;
        this.fPersonalSubscribeNoData = fPersonalSubscribeNoData;
        this.fPersonalTitle = fPersonalTitle;
        this.fPersonalTitleBg = fPersonalTitleBg;
        this.fPersonalTitleIcon = fPersonalTitleIcon;
        this.fPersonalToolBg = fPersonalToolBg;
        this.fPersonalTxBg = fPersonalTxBg;
        this.fPersonalUnloginBg = fPersonalUnloginBg;
        this.fPersonalWelfareRv = fPersonalWelfareRv;
        this.fmPersonScroll = fmPersonScroll;
        this.fmPersonalGuildline = fmPersonalGuildline;
        this.fmPersonalRefresh = fmPersonalRefresh;
        this.fmPersonalTopBg = fmPersonalTopBg;
    }

    /**
     * Has no body here and accepts null.
     */
    public abstract void setViewModel(@Nullable PersonalFragment viewModel);

    @Nullable
    public PersonalFragment getViewModel() {
        // Returns null when no view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FmPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; when attachToRoot is true the inflated
        // layout is added to root, as with LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FmPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fm_personal and creates the binding in one step; component may be
        // null.
        return ViewDataBinding.<FmPersonalBinding>inflateInternal(inflater, R.layout.fm_personal, root, attachToRoot, component);
    }
    @NonNull
    public static FmPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FmPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FmPersonalBinding>inflateInternal(inflater, R.layout.fm_personal, null, false, component);
    }
    public static FmPersonalBinding bind(@NonNull View view) {
        // For a view where fm_personal is already inflated; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FmPersonalBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the view, and the result is
        // cast to this type.
        return (FmPersonalBinding)bind(component, view, R.layout.fm_personal);
    }
}
