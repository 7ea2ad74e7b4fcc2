/*
 * Runs the home tab: a header block, a paged list of welfare items under a pull-to-refresh layout,
 * a daily sign-in badge, a login prompt, and a new-user gift icon. loadData refreshes the list and
 * requests the assembly configuration. That response stores the list in infos, sets up the header,
 * requests the unread-message info for logged-in users, and decides the gift icon. The message
 * response then toggles the sign badge against the login prompt and records is_sign. Every request
 * carries one of the ID constants, and the callbacks route on it. judgeWelfareIconDisplay does
 * nothing until infos holds at least two entries.
 */
package com.store.morecandy.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.main.SearchActivity;
import com.store.morecandy.activity.main.WelfareDetailActivity;
import com.store.morecandy.base.BaseFragment;
import com.store.morecandy.bean.AssemblyInfo;
import com.store.morecandy.bean.HomeInfo;
import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.bean.WelfareInfo;
import com.store.morecandy.dialog.WarningDialog;
import com.store.morecandy.dialog.WelfareDialog;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AssemblyUtil;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.block.BlockHome;
import com.store.morecandy.view.item.ItemWelfare;
import com.store.morecandy.view.widget.WgList;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.Log;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;

/**
 * 功能： 首页
 */
public class HomeFragment extends BaseFragment {

    /**
     * Request ids passed to LogicRequest; onHttpCallBack and onHttpErrorCallBack switch on them to
     * tell responses apart.
     */
    private static final int ID_GET_GOODTYPE = 1;
    private static final int ID_GET_MESSAGE = 2;
    private static final int ID_GET_WELFARE_LIST = 3;
    private static final int ID_SUBSCRIBE_WELFARE = 4;
    private static final int ID_GET_ASSEMBLY = 5;

    /**
     * Request code for the goods detail screen opened from the gift dialog; onActivityResult
     * matches it to dismiss the dialog and reload the page.
     */
    private static final int TASK_REFRESH = 10001;
    private int curType = 0;
    private int curGetType = 0;
    /**
     * Filled from the sign info of the message response: 0 shows the "today" sign icon, anything
     * else shows the "tomorrow" icon and makes loadMessage skip its refetch.
     */
    public int is_sign = 0;

    public int getIs_sign() {
        return is_sign;
    }

    // 精品推荐、新人礼、签到、消息、列表
    @BindView(R.id.block_home_search_view)
    private ConstraintLayout homeSearchView;
    @BindView(R.id.fm_home_top_bg)
    ImageView fmHomeTopBg;
    @BindView(R.id.new_user_welfare)
    ImageView newUserWelfare;
    @BindView(R.id.home_sign_icon)
    private ImageView homeSignLogo;
    @BindView(R.id.home_sign_value)
    private TextView homeSignValue;
    @BindView(R.id.home_sign)
    private ConstraintLayout homeSignView;
    @BindView(R.id.fm_home_login_view)
    ConstraintLayout loginView;
    @BindView(R.id.fm_home_refresh)
    SmartRefreshLayout fmHomeRefresh;
    /**
     * Header block created in initView and added as the list header; it reloads on every list page
     * load, and the lifecycle callbacks below are forwarded to it.
     */
    private BlockHome vHome;
    @BindView(R.id.fm_home_list)
    private WgList vList;

    private WarningDialog warningDialog;

    /**
     * Assembly configuration, null until its response arrives; entry 1 drives the gift icon and
     * entry 6 the header's recent section.
     */
    private List<AssemblyInfo> infos;

    private WelfareDialog welfareDialog;

    @Override
    protected void setRootView() {
        super.setRootView();
        // Set after the super call, so this layout id is the value left in rootViewId.
        rootViewId = R.layout.fm_home;
    }

    /**
     * Logged out, the icon is decided at once from the cached infos; logged in, the decision waits
     * for the message response, which also reads is_newgood.
     */
    public void showNewUserRewardIcon() {
        if (!mApp.isLogin()) {
            judgeWelfareIconDisplay();
        } else {
            LogicRequest.getUnreadMessage(ID_GET_MESSAGE, getHttpHelper());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        vHome = new BlockHome(getContext());
        // The top background covers the status bar plus new_89px, e.g. a 60px status bar and an
        // 89px dimension give 149px.
        ViewGroup.LayoutParams layoutParams = fmHomeTopBg.getLayoutParams();
        layoutParams.height = UIHelper.statusBarH + getResources().getDimensionPixelOffset(R.dimen.new_89px);
        fmHomeTopBg.setLayoutParams(layoutParams);
        // The search bar grows by the status bar height and takes the same top padding, so its
        // content sits below the status bar while its background reaches the top.
        ViewGroup.LayoutParams layoutParamsSearch = homeSearchView.getLayoutParams();
        layoutParamsSearch.height = layoutParamsSearch.height+UIHelper.statusBarH;
        homeSearchView.setLayoutParams(layoutParamsSearch);
        homeSearchView.setPadding(0,UIHelper.statusBarH,0,0);
        homeSearchView.setOnClickListener((v) -> {
            goToActivity(SearchActivity.class);

        });
        homeSignView.setOnClickListener(v -> {
            UMEventUtil.report(mContext, "index002");

            ((MainActivity) getActivity()).goToMissionFragment();
        });
        // Initial state only; the message response and loadMessage switch these two views again
        // later.
        if (mApp.isLogin()) {
            homeSignView.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
        } else {
            homeSignView.setVisibility(View.GONE);
            loginView.setVisibility(View.VISIBLE);
        }

        // The list's own refresh is turned off because the outer SmartRefreshLayout drives
        // refreshing.
        vList.setRefreshEnable(false);

        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.color_f7f9fc).sizeResId(R.dimen.new_2px).build();
        vList.setDividerDecration(itemDecoration);

        vList.setAdapter(new WgAdapter<WelfareInfo>(mContext) {
            @Override
            protected ItemBase<WelfareInfo> createItem(Context context) {
                // datas[0] is the tapped WelfareInfo. Subscribing needs a login, so logged-out
                // users get a toast and the login screen instead. Tapping the row opens the detail
                // screen by id.
                return new ItemWelfare(context, "首页").setCallBack((viewId, position, datas) -> {
                    switch (viewId) {
                        case R.id.item_welfare_btn:
                            if (mApp.isLogin()) {
                                LogicRequest.subscribeWelfare(ID_SUBSCRIBE_WELFARE, ((WelfareInfo) datas[0]).getId(), getHttpHelper());
                            } else {
                                DisplayToast(getString(R.string.u_should_login_first, ""));
                                goToActivity(LoginActivity.class, "", new Object[]{-1});
                            }
                            break;
                        case R.id.item_welfare:
                            WelfareInfo welfareInfo = (WelfareInfo) datas[0];
                            goToActivity(WelfareDetailActivity.class, welfareInfo.getId());
                            break;
                    }
                });
            }
        });
        vList.setPageSize( 20);
        // Bottom padding with clipping off lets the last row scroll clear of the padding while
        // rows still draw into it.
        vList.getListView().setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.new_40px));
        vList.getListView().setClipToPadding(false);
        vList.addHeader(vHome);
        // Each scroll recomputes the search bar's white background from the list's total vertical
        // scroll distance.
        vList.getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setBiger(homeSearchView, vList.getListView().getScollYDistance());
            }
        });

        fmHomeRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        // A pull reloads the list without a progress view; the handle-data listener ends the
        // refresh animation.
        fmHomeRefresh.setOnRefreshListener(refreshLayout -> {
            vList.refreshNoProgress();
        });
        fmHomeRefresh.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        vList.setLoadMore();
        // Each page load reloads the header block too, then requests the welfare page at the index
        // supplied by the list.
        vList.setLoadDataListener((id, index) -> {
            vHome.loadData();
            LogicRequest.getWelfareList(ID_GET_WELFARE_LIST, 0, 1, 0, "", 0, 1, index, id);
        });
        // Ends the pull-refresh animation and returns the page's items, which the list then shows.
        vList.setHandleDataListener(httpResult ->  {
            fmHomeRefresh.finishRefresh();
            BaseListResult<WelfareInfo> data = com.store.morecandy.http.HttpResult.getResults(httpResult);
            return data.getData();
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Reloads the list and asks for the assembly configuration. The assembly response chains
        // the message request for logged-in users.
        vList.refreshNoProgress();
        LogicRequest.getAssembly(ID_GET_ASSEMBLY, getHttpHelper());
    }

    public void loadWelfareList() {
        vList.refreshNoProgress();
    }

    /***
     * 用户登录成功后，更新界面 isOut是否是登出
     *
     */
    public void loadMessage(boolean isOut) {
        if (isOut) {
            homeSignView.setVisibility(View.GONE);
            loginView.setVisibility(View.VISIBLE);
        } else {
            // A nonzero is_sign means sign info has already been received, so no new request is
            // made.
            if (is_sign != 0) {
                return;
            }

            if (mApp.isLogin()) {
                LogicRequest.getUnreadMessage(ID_GET_MESSAGE, getHttpHelper());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the header block when the fragment is destroyed.
        vHome.destory();
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_GET_MESSAGE:

                // Login state is checked again here because it may have changed while the request
                // was in flight.
                HomeInfo homeInfo = com.store.morecandy.http.HttpResult.getResults(result);
                if (mApp.isLogin()) {
                    // is_newgood 0 leaves the icon to the assembly config; 1 hides it.
                    if (homeInfo.getIs_newgood() == 0) {
                        judgeWelfareIconDisplay();
                    } else if (homeInfo.getIs_newgood() == 1) {
                        newUserWelfare.setVisibility(View.GONE);
                    }
                    homeSignView.setVisibility(View.VISIBLE);
                    loginView.setVisibility(View.GONE);
                } else {
                    newUserWelfare.setVisibility(View.GONE);

                    judgeWelfareIconDisplay();
                    homeSignView.setVisibility(View.GONE);
                    loginView.setVisibility(View.VISIBLE);
                }
                // With no sign info, the badge text and is_sign keep their earlier values; a gold
                // of 5 shows "+5".
                if (homeInfo.getSign() != null) {
                    homeSignValue.setText("+" + homeInfo.getSign().getGold());
                    is_sign = homeInfo.getSign().getIs_sign();
                    if (is_sign == 0) {
                        Glide.with(this).load(R.mipmap.home_sign_today).into(homeSignLogo);
                    } else {
                        Glide.with(this).load(R.mipmap.home_sign_tomorrow).into(homeSignLogo);
                    }
                }
                break;
            case ID_SUBSCRIBE_WELFARE:
                // Reloads the list after a subscription so the rows show the new state.
                vList.refreshNoProgress();
                break;

            case ID_GET_ASSEMBLY:
                infos = com.store.morecandy.http.HttpResult.getResults(result);
                // The list is passed to AssemblyUtil before the header methods run.
                AssemblyUtil.setAssemblyInfos(infos);

                vHome.showBanner();

                vHome.setCategoryListVisibility();

                if (mApp.isLogin()) {
                    LogicRequest.getUnreadMessage(ID_GET_MESSAGE, getHttpHelper());
                }
                // Guards the read of entry 6; a list of six or fewer entries leaves the recent
                // section untouched.
                if (infos != null && infos.size() > 6) {
                    if (vHome != null) {
                        vHome.setRecentVisibility(infos.get(6).getIs_display());
                    }
                }
                // Runs after infos is set, so logged-out users, who get no message request, still
                // have the icon decided.
                judgeWelfareIconDisplay();
                break;
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpErrorCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_GET_MESSAGE:
                // Error code 1 on the message request switches back to the login prompt; other
                // codes change nothing.
                if (result != null && result.getCode() != 0) {
                    int code = result.getCode();
                    switch (code) {
                        case 1:
                            homeSignView.setVisibility(View.GONE);
                            loginView.setVisibility(View.VISIBLE);
                            break;
                    }

                }
                break;
        }
    }

    @Override
    @OnClick({R.id.new_user_welfare, R.id.fm_home_login})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.new_user_welfare:
                showWelfareDialog();
                break;
            case R.id.fm_home_login:
                UMEventUtil.report(mContext, "index008");

                goToActivity(LoginActivity.class, "", new Object[]{-1, "首页"});
                break;
        }
    }


    //判断弹出，为1的时候才弹出
    private void judgeWelfareDialogDisplay() {
        if(infos.get(0).getIs_display()==1){
            showWelfareDialog();
        }
    }

    //判断右上角的按钮显示
    private void judgeWelfareIconDisplay() {
        // Before the assembly response arrives, or when it has fewer than two entries, the icon
        // keeps whatever visibility it already had.
        if (infos != null && infos.size() > 1) {
            // Index 1 of the assembly list drives the new-user gift icon, and the icon is shown
            // only for logged-in users.
            if (infos.get(1).getIs_display() == 1 && mApp.isLogin()) {
                newUserWelfare.setVisibility(View.VISIBLE);
            } else {
                newUserWelfare.setVisibility(View.GONE);
            }
        }
    }


    //首页新人礼包dialog
    private void showWelfareDialog() {
        // A new dialog is built on each call. Its callback opens goods detail for datas[0] with
        // TASK_REFRESH, so returning reloads the page.
        welfareDialog = new WelfareDialog(getContext());
        welfareDialog.setCallback((type, datas) -> {
            goToActivity(GoodsDetailActivity.class, "", new Object[]{datas[0]}, TASK_REFRESH);
        });
        welfareDialog.show();
    }

    //根据滑动距离，逐渐变白色
    private void setBiger(View v, int distance) {
        // The alpha grows linearly over new_300px of scroll and is capped at 255, e.g. with a
        // 300px dimension, 150px gives 127 and 600px gives 510, capped to 255 (opaque white).
        int px = mContext.getResources().getDimensionPixelOffset(R.dimen.new_300px);
        int alpha = distance * 255 / px;
        Log.i("biger", distance + " " + alpha);
        int color = Math.min(alpha, 255);
        v.setBackgroundColor(Color.argb(color, 255, 255, 255));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TASK_REFRESH:
                // Closes the gift dialog left open behind the detail screen, then reloads the list
                // and the assembly config.
                welfareDialog.dismiss();
                loadData();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // vHome is checked because these callbacks may run before initView has created it.
        if (vHome != null) {
            vHome.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vHome != null) {
            vHome.pause();
        }
    }

    @Override
    protected void onUserInfoChanged(UserInfo info) {
        super.onUserInfoChanged(info);
        // loadMessage(true) first shows the logged-out state. The message request from
        // showNewUserRewardIcon brings back the sign badge for a logged-in user, and the list
        // reloads for the new user.
        showNewUserRewardIcon();
        loadMessage(true);
        loadWelfareList();
    }
}
