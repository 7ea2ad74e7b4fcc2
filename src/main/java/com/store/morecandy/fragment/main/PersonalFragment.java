/*
 * Shows the personal page: profile, candy balance with a cash estimate, an unread-message badge,
 * up to four subscribed activities, a welfare block, and entry points to personal sub-pages. Views
 * are bound by annotation. The fragment itself is the data-binding view model: fields are set,
 * then notifyChange() pushes them to the layout through the getters. Data comes from the app's
 * cached UserInfo and from LogicRequest calls whose responses return in onHttpCallBack, keyed by
 * request id. Most clicks first pass checkLoginStatus. Pull-to-refresh, user-info changes and
 * returns from child screens re-run these requests.
 */
package com.store.morecandy.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.store.morecandy.R;
import com.store.morecandy.activity.feedback.CommitFeedbackActivity;
import com.store.morecandy.activity.goods.RuleActivity;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.personal.AccountDetailActivity;
import com.store.morecandy.activity.personal.AchievementWallActivity;
import com.store.morecandy.activity.personal.CollectionActivity;
import com.store.morecandy.activity.personal.MessageActivity;
import com.store.morecandy.activity.personal.MyAddressActivity;
import com.store.morecandy.activity.personal.MyLotteryActivity;
import com.store.morecandy.activity.personal.MySheetActivity;
import com.store.morecandy.activity.personal.MySubscribeActivity;
import com.store.morecandy.activity.personal.PersonalInfoActivity;
import com.store.morecandy.activity.question.QuestionCentralActivity;
import com.store.morecandy.base.mvvm.BaseMvvmFragment;
import com.store.morecandy.bean.AssemblyInfo;
import com.store.morecandy.bean.HomeInfo;
import com.store.morecandy.bean.SubscribeInfo;
import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.databinding.FmPersonalBinding;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AssemblyUtil;
import com.store.morecandy.utils.MyNestedScrollView;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.block.BlockWelfareList;
import com.store.morecandy.view.item.ItemSubscribeLandscape;
import com.store.morecandy.view.widget.WgBackActionBar;
import com.store.morecandy.view.widget.WgList;
import com.store.morecandy.base.IdConfig;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.Log;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.widget.WgShapeImageView;

/**
 * The binding type ties the fragment to the fm_personal layout; loadData hands the fragment itself
 * to that binding, so the public getters below act as layout properties.
 */
public class PersonalFragment extends BaseMvvmFragment<FmPersonalBinding> {
    @BindView(R.id.f_personal_welfare_rv)
    private BlockWelfareList vBlockWelfareList;
    @BindView(R.id.fm_person_scroll)
    MyNestedScrollView mScrollView;
    @BindView(R.id.a_list_actionbar)
    WgBackActionBar vActionBar;
    @BindView(R.id.f_personal_subscribe_bg)
    View subscribeBg;
    @BindView(R.id.f_personal_subscribe_more)
    TextView subscribeMore;
    @BindView(R.id.f_personal_tx_bg)
    ConstraintLayout txBg;
    @BindView(R.id.f_personal_subscribe_list)
    WgList<SubscribeInfo> subscribeList;
    @BindView(R.id.f_personal_avatar)
    WgShapeImageView avatarImg;
    @BindView(R.id.f_personal_tool_bg)
    View toolBg;
    @BindView(R.id.f_personal_message_num_bg)
    TextView messageNumTv;
    @BindView(R.id.fm_personal_top_bg)
    ImageView fmPersonalTopBg;
    @BindView(R.id.fm_personal_refresh)
    SmartRefreshLayout fmPersonalRefresh;

    /**
     * Ids 1, 2 and 4 are HTTP request ids matched in onHttpCallBack; ID_GOTO_USER_INFO and
     * TASK_READ_MESSAGE are activity request codes matched in onActivityResult instead.
     */
    private static final int ID_GET_USER_INFO = 1;
    private static final int ID_GET_MESSAGE = 2;
    private static final int ID_GOTO_USER_INFO = 1000;
    private static final int ID_GET_MY_SUBSCRIBE = 4;
    public static final int TASK_READ_MESSAGE = 100;
    /**
     * Only assigned in onUserInfoChanged, so it mirrors the app's login state as of the last
     * user-info change rather than live.
     */
    private boolean isLogin;
    private String candyNum;
    private String avatarUrl;
    private String nickname;
    private String title;
    private String titleIconUrl;
    private String cashOutValue;
    private boolean showLottery;
    private boolean showSheet;
    private boolean showTxBg;
    private boolean showSubscribe;
    private boolean showBindWechat;
    /**
     * Filled from the ID_GET_MESSAGE response; messageNumStr is what the layout shows on the
     * badge.
     */
    private int messageNum = 0;
    private String messageNumStr = "";
    /**
     * Defaults to true so the collection entry stays visible unless the assembly config has more
     * than 18 entries and turns it off; the other show flags default to false.
     */
    private boolean showCollect = true;
    public boolean isLogin() {
        return isLogin;
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        // Assigned after super so this layout id replaces whatever the base class set.
        rootViewId = R.layout.fm_personal;
    }

    /**
     * 根据滚动距离，动态改变actionbar颜色.
     */
    private void setBiger(View view, int scrolly) {
        // Alpha grows linearly from 0 at the top to 255 at a scroll of new_100px, using integer
        // division; e.g. with heightMax 100 and scrolly 40, alpha = 4000 / 100 = 40... more
        // precisely 40 * 255 / 100 = 102, about 40% opaque white.
        int heightMax = mContext.getResources().getDimensionPixelOffset(R.dimen.new_100px);
        int alpha = (scrolly * 255) / heightMax;
        Log.i("biger", scrolly + " " + alpha);
        // Min clamps alpha because scrolling past heightMax gives values above 255, which
        // Color.argb does not accept as an alpha.
        view.setBackgroundColor(Color.argb((Math.min(alpha, 255)), 255, 255, 255));
        // Once the bar is fully opaque white, the title appears in black; below that it is hidden
        // and the text stays white over the header image.
        if (alpha >= 255) {
            vActionBar.setTextColor(getResources().getColor(R.color.black));
            vActionBar.setTitle(getString(R.string.a_main_tab_personal));
        } else {
            vActionBar.setTextColor(getResources().getColor(R.color.white));
            vActionBar.setTitle("");
        }
    }


    public int getMessageNum() {
        return messageNum;
    }

    public String getCashOutValue() {
        return cashOutValue;
    }

    public void setCashOutValue(String cashOutValue) {
        this.cashOutValue = cashOutValue;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Reloads user info, the welfare block and, when logged in, the unread count and
        // subscriptions; the spinner is stopped by the user-info callbacks.
        fmPersonalRefresh.setOnRefreshListener(refreshLayout -> {
            LogicRequest.getUserinfo(ID_GET_USER_INFO, getHttpHelper());
            vBlockWelfareList.loadData();
            if (mApp.isLogin()) {
                LogicRequest.getUnreadMessage(ID_GET_MESSAGE, getHttpHelper());
                subscribeList.refreshNoProgress();
            }
        });
        // Every scroll change recomputes the action bar fade from the vertical offset alone.
        mScrollView.setOnScrollChanged((x, y, oldx, oldy) -> {
            setBiger(vActionBar, y);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        //标题栏位置下移，避开状态栏
        ViewGroup.LayoutParams barParams = vActionBar.getLayoutParams();
        barParams.height = barParams.height + UIHelper.statusBarH;
        vActionBar.setLayoutParams(barParams);
        vActionBar.setPadding(0, UIHelper.statusBarH, 0, 0);
        vActionBar.setTextColor(getResources().getColor(R.color.white));
        vActionBar.setBarLeft(0, "");

        ViewGroup.LayoutParams param = fmPersonalTopBg.getLayoutParams();
        // The top background covers the status bar plus new_89px.
        param.height = UIHelper.statusBarH + getResources().getDimensionPixelOffset(R.dimen.new_89px);
        fmPersonalTopBg.setLayoutParams(param);

        vBlockWelfareList.setLocation("我的");
        // The cash-out block shows only when logged in; showTxBg applies the same login check when
        // the assembly config is present.
        if (mApp.isLogin()) {
            txBg.setVisibility(View.VISIBLE);
        } else {
            txBg.setVisibility(View.GONE);
        }

        // Logged-out layout: short tool area and no bind-WeChat row; onUserInfoChanged recomputes
        // both once login state is known.
        if (!mApp.isLogin()) {
            setToolBgHeight(getResources().getDimensionPixelOffset(R.dimen.new_232px));
            showBindWechat = false;
            notifyChange();
        }

        //预约活动列表
        WgAdapter<SubscribeInfo> adapter = new WgAdapter<SubscribeInfo>(mContext) {
            @Override
            protected ItemBase<SubscribeInfo> createItem(Context mContext) {
                // Every item opens the same MySubscribeActivity whatever position was tapped, and
                // only when logged in.
                return new ItemSubscribeLandscape(mContext).setCallBack((pos, count, arg) -> {
                    if (mApp.isLogin()) {
                        goToActivity(MySubscribeActivity.class);
                    }
                });
            }
        };
        subscribeList.setLoadDataListener((helper, pageIndex) -> {
            // pageIndex is ignored; each load sends 0 and 0 as the extra arguments, so the list is
            // fetched as one set.
            LogicRequest.getMySubscribe(ID_GET_MY_SUBSCRIBE, 0, 0, helper);
        });

        // Resizes the card to the result count and caps what is shown. E.g. 120 subscriptions give
        // the label "99+个活动" and show 4 items; 3 give "3个活动" and all 3; 0 shrink the card to
        // new_197px, clear showSubscribe and leave the label untouched.
        subscribeList.setHandleDataListener(result -> {
            BaseListResult<SubscribeInfo> results = HttpResult.getResults(result);
            int subscribeNum = results.getData().size();
            ViewGroup.LayoutParams lParams = subscribeBg.getLayoutParams();
            if (subscribeNum == 0) {
                lParams.height = getResources().getDimensionPixelOffset(R.dimen.new_197px);
            } else {
                lParams.height = getResources().getDimensionPixelOffset(R.dimen.new_327px);
                if (subscribeNum > 99) {
                    subscribeMore.setText("99+" + "个活动");
                } else {
                    subscribeMore.setText(subscribeNum + "个活动");
                }
            }
            showSubscribe = subscribeNum != 0;
            subscribeBg.setLayoutParams(lParams);
            notifyChange();
            if (subscribeNum > 4) {
                // subList returns a view backed by the response list, limiting the display to the
                // first four entries.
                return results.getData().subList(0, 4);
            } else {
                return results.getData();
            }
        });


        subscribeList.setAdapter(adapter);
        // 初始化列表视图
        subscribeList.initList(1, 0);
        // 设置分割线
        subscribeList.setDividerDecration(new VerticalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.transparent).sizeResId(R.dimen.new_15px).build());
        // Turns off the overscroll glow on the horizontal list.
        subscribeList.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Initial card height before any data arrives: tall when logged in, short and hidden
        // otherwise; the handle-data listener corrects it after the first load.
        ViewGroup.LayoutParams lParams = subscribeBg.getLayoutParams();
        if(mApp.isLogin()){
            lParams.height = getResources().getDimensionPixelOffset(R.dimen.new_327px);
        }else {
            lParams.height = getResources().getDimensionPixelOffset(R.dimen.new_197px);
            showSubscribe = false;
            notifyChange();
        }
        subscribeBg.setLayoutParams(lParams);

        List<AssemblyInfo> assemblyInfos = AssemblyUtil.getAssemblyInfos();
        // The assembly config is read by position: entries 5, 7, 8 and 17 toggle the cash-out
        // block, lottery, posts and collection, and a nonzero is_display means shown. With more
        // than 18 entries these indexes are in range; otherwise the defaults stay.
        if (assemblyInfos != null && assemblyInfos.size() > 18) {
            showTxBg = mApp.isLogin() && assemblyInfos.get(5).getIs_display() != 0;
            showLottery = assemblyInfos.get(7).getIs_display() != 0;
            showSheet = assemblyInfos.get(8).getIs_display() != 0;
            showCollect = assemblyInfos.get(17).getIs_display() != 0;
            notifyChange();
        }
        vActionBar.setOnWgActionBarBaseListener(v -> {
        });

        fmPersonalRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh here goes through loadData, which rebinds the view model and calls
        // refreshData; load-more is disabled because the page has no paging.
        fmPersonalRefresh.setOnRefreshListener(refreshLayout -> {
            loadData();
        });
        fmPersonalRefresh.setEnableLoadMore(false);
    }

    /**
     * Called with new_232px when the bind-WeChat row is hidden and with new_363px when it is
     * shown, so the tool area fits its rows.
     */
    private void setToolBgHeight(int height) {
        ViewGroup.LayoutParams subLayoutParams = toolBg.getLayoutParams();
        subLayoutParams.height = height;
        toolBg.setLayoutParams(subLayoutParams);
    }


    @Override
    @OnClick({2131362465, R.id.f_personal_subscribe_bg, R.id.f_personal_avatar, R.id.f_personal_nickname, R.id.f_personal_information
            , R.id.f_personal_achievement, R.id.f_personal_message, R.id.f_personal_feedback, R.id.f_personal_logout_avatar
            , R.id.f_personal_logout_tv1, R.id.f_personal_logout_tv2, R.id.f_personal_collection, R.id.f_personal_lottery
            , R.id.f_personal_post, R.id.f_personal_question, R.id.f_personal_bind_wechat, R.id.f_personal_address,
            R.id.f_personal_cashout, R.id.f_personal_subscribe, R.id.f_personal_tx_bg, R.id.f_personal_title_bg, R.id.f_personal_subscribe_btn
            , R.id.f_personal_subscribe_more})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.f_personal_avatar:
            case R.id.f_personal_nickname:
            case R.id.f_personal_information:
                //个人信息
                if (checkLoginStatus()) {
                    // Started with ID_GOTO_USER_INFO so onActivityResult can react to result codes
                    // 101 and 102 from the info page.
                    goToActivity(PersonalInfoActivity.class, 0, ID_GOTO_USER_INFO, new Object[1]);
                }
                break;
            case R.id.f_personal_subscribe_btn:
                //去活动tab
                ((MainActivity) getActivity()).goToActFragment();
                break;
            case R.id.f_personal_achievement:
            case R.id.f_personal_title_bg:
                //成就
                if (checkLoginStatus()) {
                    goToActivity(AchievementWallActivity.class);
                }
                break;
            case R.id.f_personal_question:
                //问题中心
                if (checkLoginStatus()) {
                    goToActivity(QuestionCentralActivity.class);
                }
                break;
            case R.id.f_personal_message:
                //消息
                if (checkLoginStatus()) {
                    // Started with TASK_READ_MESSAGE so the unread count is fetched again when the
                    // message screen returns.
                    goToActivity(MessageActivity.class, "", new Object[0], TASK_READ_MESSAGE);
                }
                break;
            case R.id.f_personal_feedback:
                //反馈
                if (checkLoginStatus()) {
                    goToActivity(CommitFeedbackActivity.class);
                }
                break;
            case R.id.f_personal_lottery:
                //抽奖
                if (checkLoginStatus()) {
                    goToActivity(MyLotteryActivity.class);
                }
                break;
            case R.id.f_personal_post:
                //帖子
                if (checkLoginStatus()) {
                    goToActivity(MySheetActivity.class);
                }
                break;
            case R.id.f_personal_logout_avatar:
            case R.id.f_personal_logout_tv1:
            case R.id.f_personal_logout_tv2:
                //登录
                if (checkLoginStatus()) {
                    goToActivity(LoginActivity.class, "", new Object[]{-1, "我的"});
                }
                break;
            case R.id.f_personal_bind_wechat:
                //绑定微信
                UMEventUtil.report(mContext, "mine015");
                goToActivity(RuleActivity.class, "", new Object[]{4});
                break;
            case R.id.f_personal_address:
                //邮寄地址
                if (checkLoginStatus()) {
                    goToActivity(MyAddressActivity.class, "", new Object[]{false, 2});
                }
                break;
            case R.id.f_personal_collection:
                //收藏
                if (checkLoginStatus()) {
                    goToActivity(CollectionActivity.class);
                }
                break;
            case R.id.f_personal_cashout:
            case R.id.f_personal_tx_bg:
                //账户明细
                if (checkLoginStatus()) {
                    goToActivity(AccountDetailActivity.class);
                }
                break;
            case R.id.f_personal_subscribe:
                //我的预约
                if (checkLoginStatus()) {
                    goToActivity(MySubscribeActivity.class);
                }
                break;
            case R.id.f_personal_subscribe_bg:
            case R.id.f_personal_subscribe_more:
                //全部活动，去我的活动
                if (mApp.isLogin() && showSubscribe) {
                    goToActivity(MySubscribeActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when logged in. Otherwise it opens LoginActivity with arguments 1 and "我的" and
     * returns false, so callers skip their own navigation.
     */
    private boolean checkLoginStatus() {
        if (!mApp.isLogin()) {
            goToActivity(LoginActivity.class, "", new Object[]{1, "我的"});
            return false;
        }
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The fragment is bound as the view model before refreshing, so the notifyChange calls in
        // refreshData have a binding to update.
        mBinding.setViewModel(this);
        refreshData();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // When logged out, only the welfare block loads; profile fields keep whatever values they
        // held before.
        if (mApp.isLogin()) {
            UserInfo mUserInfo = mApp.getUserInfo();
            setUserInfo(mUserInfo);
            // An empty avatar path falls back to the bundled placeholder; otherwise the relative
            // path is prefixed with the image host.
            if (TextUtils.isEmpty(mUserInfo.getAvatar())) {
                avatarImg.setImageResource(R.mipmap.img_avatar);
            } else {
                avatarImg.setUrl(IdConfig.host("https://static-host.example/") + mUserInfo.getAvatar());
            }
            LogicRequest.getUnreadMessage(ID_GET_MESSAGE, getHttpHelper());
            subscribeList.refreshNoProgress();
        }
        vBlockWelfareList.loadData();
    }

    public String getCandyNum() {
        return candyNum + "";
    }

    public void setCandyNum(String candyNum) {
        this.candyNum = candyNum;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleIconUrl() {
        return titleIconUrl;
    }

    public void setTitleIconUrl(String titleIconUrl) {
        this.titleIconUrl = titleIconUrl;
    }

    public boolean isShowLottery() {
        return showLottery;
    }

    public boolean isShowSheet() {
        return showSheet;
    }

    public boolean isShowTxBg() {
        return showTxBg;
    }

    public boolean isShowSubscribe() {
        return showSubscribe;
    }

    public boolean isShowBindWechat() {
        return showBindWechat;
    }

    public boolean isShowCollect() {
        return showCollect;
    }

    public String getMessageNumStr() {
        return messageNumStr;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 re-fetches the profile; 102 only shows a toast.
        if (requestCode == ID_GOTO_USER_INFO) {
            //如果操作了个人信息页面
            if (resultCode == 101) {
                LogicRequest.getUserinfo(ID_GET_USER_INFO, getHttpHelper());
            } else if (resultCode == 102) {
                DisplayToast("退出登录");
            }
        }
        // Any return from the message screen re-fetches the unread count, whatever the result
        // code.
        if (requestCode == TASK_READ_MESSAGE) {
            //查看消息
            LogicRequest.getUnreadMessage(ID_GET_MESSAGE, getHttpHelper());
        }
    }

    @Override
    protected void onUserInfoChanged(UserInfo userInfo) {
        super.onUserInfoChanged(userInfo);
        // Pull-to-refresh is enabled only while logged in.
        mBinding.fmPersonalRefresh.setEnabled(mApp.isLogin());
        if (mApp.isLogin()) {
            setUserInfo(userInfo);
            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                avatarImg.setImageResource(R.mipmap.img_avatar);
            } else {
                avatarImg.setUrl(IdConfig.host("https://static-host.example/") + userInfo.getAvatar());
            }
        }
        isLogin = mApp.isLogin();
        // refreshData reapplies the cached profile and fires the message and subscription requests
        // too.
        refreshData();

        if(mApp.isLogin()) {
            // The bind-WeChat row is hidden only when is_wxbind and if_send are both 1; any other
            // combination shows it and uses the taller tool area.
            if (mApp.getUserInfo().getIs_wxbind() == 1 && mApp.getUserInfo().getIf_send() == 1) {
                showBindWechat = false;
                setToolBgHeight(getResources().getDimensionPixelOffset(R.dimen.new_232px));
            } else {
                showBindWechat = true;
                setToolBgHeight(getResources().getDimensionPixelOffset(R.dimen.new_363px));
            }
        }else {
            showBindWechat = false;
            setToolBgHeight(getResources().getDimensionPixelOffset(R.dimen.new_232px));
        }
        // Pushes the recomputed showBindWechat and isLogin to the layout.
        notifyChange();
    }

    private void setUserInfo(UserInfo userInfo) {
        // The avatar and title icon URLs are built by prefixing the image host to the relative
        // paths from the user info.
        setAvatarUrl(IdConfig.host("https://static-host.example/") + userInfo.getAvatar());
        setTitleIconUrl(IdConfig.host("https://static-host.example/") + userInfo.getAchieve_icon());
        setNickname(userInfo.getNickname());
        setTitle(userInfo.getAchieve_name());
        setCandyNum(String.valueOf(userInfo.getGold()));
        // Cash estimate = gold / proportion, truncated to two decimals and read from the app's
        // stored user rather than the argument. E.g. gold 1234 with proportion 100 gives 12.34 and
        // "≈12.34元"; gold 1200 gives 12.0, because doubleValue drops the scale, shown as "≈12.0元".
        setCashOutValue("≈" + new BigDecimal((mApp.getUserInfo().getGold() * 1.f) / mApp.getUserInfo().getProportion())
                .setScale(2, BigDecimal.ROUND_DOWN).doubleValue() + "元");
        notifyChange();
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_GET_USER_INFO:
                UserInfo resultInfo = HttpResult.getResults(result);
                // Carries the token of the cached user over to the fresh profile before it
                // replaces the cached one.
                resultInfo.setToken(mApp.getUserInfo().getToken());
                mApp.setUserInfo(resultInfo);
                // An empty nickname is replaced with the anonymous-user label on the app's stored
                // user info.
                if (TextUtils.isEmpty(resultInfo.getNickName())) {
                    mApp.getUserInfo().setNickName(mContext.getResources().getString(R.string.anonymous_user));
                }
                mApp.updateUserInfo();
                setUserInfo(resultInfo);
                if (TextUtils.isEmpty(resultInfo.getAvatar())) {
                    avatarImg.setImageResource(R.mipmap.img_avatar);
                } else {
                    avatarImg.setUrl(IdConfig.host("https://static-host.example/") + resultInfo.getAvatar());
                }
                // Ends the pull-refresh animation as successful once the new profile is shown.
                fmPersonalRefresh.finishRefresh();
                break;
            case ID_GET_MESSAGE:
                HomeInfo results = HttpResult.getResults(result);
                // The count is stored even when zero, but the label and badge width change only
                // for a nonzero count. E.g. 7 gives "7" at width new_28px; 150 gives "99+" with
                // the width left as is.
                messageNum = results.getMessagecount();
                if (results.getMessagecount() != 0) {
                    ViewGroup.LayoutParams layoutParams = messageNumTv.getLayoutParams();
                    if (messageNum > 99) {
                        messageNumStr = "99+";
                    } else {
                        messageNumStr = String.valueOf(messageNum);
                        if (messageNum < 10) {
                            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.new_28px);
                        }
                    }
                    messageNumTv.setLayoutParams(layoutParams);
                }
                notifyChange();
                break;
            default:
                break;
        }
    }

    @Override
    public <T> void onHttpFinishCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpFinishCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_GET_USER_INFO:
                // For the user-info request, ends the refresh with false so the header shows it as
                // unsuccessful.
                fmPersonalRefresh.finishRefresh(false);
                break;
            default:
                break;
        }
    }

}
