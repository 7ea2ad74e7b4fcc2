/*
 * Fragment that shows a paged list of welfare activities, filtered from a four-tab drop-down menu:
 * sort order, status, a tag grid, and a follow-only toggle. initView builds the menu views and
 * wires the list's loader and row actions. initListener attaches to those views, so it needs
 * initView to have run first. Its listeners write the fields recommend, statusChosen,
 * typeChosenStr and hasFollow, which the loader reads on each refresh. loadData fetches the tags
 * and the first page, and onHttpCallBack flips the subscription state of the row stored in
 * currentPos.
 */
package com.store.morecandy.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.store.morecandy.R;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.activity.main.WelfareDetailActivity;
import com.store.morecandy.activity.personal.PersonalInfoActivity;
import com.store.morecandy.base.BaseFragment;
import com.store.morecandy.bean.DropDownInfo;
import com.store.morecandy.bean.DropTypeInfo.DropTypeInfoBean;
import com.store.morecandy.bean.DropTypeInfo.DropTypeInfoBean.ChildBean;
import com.store.morecandy.bean.DropTypeInfo.TitleBean;
import com.store.morecandy.bean.WelfareInfo;
import com.store.morecandy.dialog.ShareDialog;
import com.store.morecandy.dialog.WarningDialog;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.GirdDropDownAdapter;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemDropType;
import com.store.morecandy.view.item.ItemDropTypeTitle;
import com.store.morecandy.view.item.ItemWelfare;
import com.store.morecandy.view.widget.DropDownMenu;
import com.store.morecandy.view.widget.WgBackActionBar;
import com.store.morecandy.view.widget.WgList;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.adapter.WgExpandableAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;

/**
 * 活动页
 */

public class ActFragment extends BaseFragment {

    /**
     * Request ids passed to LogicRequest; only the subscribe and remove-alert ids are handled in
     * onHttpCallBack, while the list requests are consumed by their list's handle-data listener.
     */
    private static final int ID_GET_TYPE = 1;//获取标签列表
    private static final int ID_GET_WELFARE = 2;//获取福利列表
    private static final int ID_SUBSCRIBE_WELFARE = 3;//预约福利
    private static final int ID_REPORT_JOIN = 4;//参与福利任务打卡
    private static final int ID_REMOVE_ALERT = 5; //移除提醒红点

    @BindView(R.id.a_actionbar)
    WgBackActionBar vActionBar;
    @BindView(R.id.a_act_share)
    ImageView shareIcon;//福利分享
    @BindView(R.id.a_act_list)
    WgList<WelfareInfo> welfareList;
    @BindView(R.id.a_act_drop)
    DropDownMenu mDrop;//下拉框
    @BindView(R.id.fm_act_refresh)
    SmartRefreshLayout fmActRefresh;
    //下拉的四个tab
    private List<DropDownInfo> headers = new ArrayList<>();
    //全部平铺的数组，包括第一个推荐排序和第二个状态，以及第三个标签选项
    private List<View> popupViews = new ArrayList<>();
    // 推荐排序和状态的下拉框视图和适配器
    private ListView recommendView; // 推荐排序
    private GirdDropDownAdapter recommendAdapter;
    private List<String> recommendList = new ArrayList<>();

    private ListView statusView; // 状态
    private GirdDropDownAdapter statusAdapter;
    private List<String> statusList = new ArrayList<>();

    // 标签的下拉框视图和适配器
    private View typeView;
    private WgList vList;
    private WgExpandableAdapter typeAdapter;

    /**
     * Filled by selectChosen in group-then-child order; setTypeChosenStr then joins it into
     * typeChosenStr, e.g. [3, 7] becomes "3,7", which the loader sends as the tag filter.
     */
    private List<Integer> typeChosenList = new ArrayList<>(); // 最终选中的标签id
    private StringBuilder typeChosenStr = new StringBuilder(); // 最终标签id拼接的字符串

    private int recommend = 1;//推荐排序值，1为推荐排序，0为最新优先
    /**
     * -1 means no status item has been picked yet; a status click stores the clicked index 0 to 3,
     * and a sort click puts it back to -1.
     */
    private int statusChosen = -1;//状态选中的选项，全部对应值0，未开始对应值1，已开始对应值2，已结束对应值3
    private TextView reset; // 重置
    private TextView complete; // 完成

    // 是否筛选了条件
    private boolean isChosen = false;
    //仅看已关注
    private boolean hasFollow = false;
    private ShareDialog mShareDialog;//分享弹窗

    /**
     * Index of the row whose button was last tapped while in status 1; onHttpCallBack flips
     * is_subscribe on that row and does nothing while it is still -1.
     */
    private int currentPos = -1;//当前用户操作的位置
    /**
     * Welfare of the most recent row callback, kept so the warning dialog's second button can
     * subscribe it later.
     */
    private WelfareInfo mInfo;
    private String location = "底部活动页";


    @Override
    protected void initView() {
        super.initView();
        vActionBar.setBarLeft(0, "");
        //设置向上偏移
        ViewGroup.LayoutParams layoutParams = vActionBar.getLayoutParams();
        // Grows the bar by the status bar height and pads its content down by the same amount, so
        // the bar draws behind the status bar while its content sits below it; the share icon gets
        // the same top padding to stay aligned.
        layoutParams.height = layoutParams.height + UIHelper.statusBarH;
        vActionBar.setLayoutParams(layoutParams);
        vActionBar.setPadding(0, UIHelper.statusBarH, 0, 0);
        shareIcon.setPadding(0, UIHelper.statusBarH, 0, 0);

        //下拉tab的标题
        headers.add(new DropDownInfo("推荐", true, 0));
        headers.add(new DropDownInfo("状态", true, 0));
        headers.add(new DropDownInfo("分类", true, 0));
        headers.add(new DropDownInfo("仅看已关注", false, 2));

        recommendView = new ListView(getContext());
        recommendAdapter = new GirdDropDownAdapter(getContext(), recommendList);
        recommendView.setDividerHeight(0);
        recommendView.setAdapter(recommendAdapter);

        statusView = new ListView(getContext());
        statusAdapter = new GirdDropDownAdapter(getContext(), statusList);
        statusView.setDividerHeight(0);
        statusView.setAdapter(statusAdapter);

        //标签的数据适配器
        typeView = getLayoutInflater().inflate(R.layout.a_act_drop_type, null);
        // Two-level adapter: groups are TitleBean headings and children are the ChildBean tags of
        // that group.
        typeAdapter = new WgExpandableAdapter<TitleBean, ChildBean>(mContext) {
            @Override
            protected ItemBase<TitleBean> createItem(Context mContext, int viewType) {
                return new ItemDropTypeTitle(mContext);
            }

            @Override
            protected ItemBase<ChildBean> createSubItem(Context mContext, int viewType) {
                return new ItemDropType(mContext);
            }

            @Override
            protected int getGroupCount() {
                return mList != null ? mList.size() : 0;
            }

            @Override
            protected int getItemCount(int flag) {
                // A group whose child list is null counts as having no tags.
                return mList.get(flag).getList() != null ? mList.get(flag).getList().size() : 0;
            }

            @Override
            protected TitleBean getItem(int flag) {
                return mList.get(flag);
            }

            @Override
            protected ChildBean getSubItem(int flag, int subFlag) {
                return mList.get(flag).getList().get(subFlag);
            }

            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                //重写管理器的getSpanSize------根据条目返回SpanSize（可单独设置）
                final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // Title rows take the whole row and each tag takes one cell, so every group starts
                // on a new row.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // 标题占满一行
                        if (isTitle(position)) {
                            return layoutManager.getSpanCount();   //根据条目返回SpanSize
                        } else {
                            return 1;
                        }
                    }
                });
            }

            //获取条目的类型
            private boolean isTitle(int position) {
                // Relies on the adapter reporting view type -1 for group heading rows.
                return getItemViewType(position) == -1;
            }
        };
        vList = typeView.findViewById(R.id.drop_type_list);
        vList.initList(4);
        vList.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        vList.setAdapter(typeAdapter);
        vList.setRefreshEnable(false);
        vList.setLoadDataListener((helper, page) -> LogicRequest.getWelfareTagList(ID_GET_TYPE, page, helper));
        // Turns each tag group into a TitleBean and sizes the grid to fit, up to a cap.
        vList.setHandleDataListener(result -> {

            List<TitleBean> titleList = new ArrayList<>();
            List<DropTypeInfoBean> dataList = HttpResult.getResults(result);
            int number = 0;
            int subNumber = 0;
            for (int i = 0; i < dataList.size(); i++) {
                TitleBean titleBean = new TitleBean();
                titleBean.setTitle(dataList.get(i).getTag_name());
                number += 1;
                titleBean.setList(dataList.get(i).getChild());
                // Total tags across all groups, used below to count grid rows.
                subNumber += dataList.get(i).getChild().size();
                titleList.add(titleBean);
            }
            // Rows are counted at four tags per row, rounded up: 2 groups with 9 tags give 9/4 = 2
            // rem 1, so 3 tag rows, and the height is (2 + 3) times new_76px.
            int xNumber = subNumber / 4;
            int mNumber = subNumber % 4;
            subNumber = mNumber == 0 ? xNumber : xNumber + 1;
            int vHeight = (number + subNumber) * getResources().getDimensionPixelOffset(R.dimen.new_76px);
            // Taller content is capped at new_657px, and the grid scrolls inside that height.
            if (vHeight <= getResources().getDimensionPixelOffset(R.dimen.new_657px)) {
                UIHelper.setView(vList, -1, vHeight);
            } else {
                UIHelper.setView(vList, -1, getResources().getDimensionPixelOffset(R.dimen.new_657px));
            }
            return titleList;
        });
        reset = typeView.findViewById(R.id.drop_reset);
        complete = typeView.findViewById(R.id.drop_complete);

        // 将上面所有下拉列表加到一起包括视图和选项
        popupViews.add(recommendView);
        popupViews.add(statusView);
        popupViews.add(typeView);
        // Empty placeholder so the follow-only tab still has a popup at index 3.
        popupViews.add(new View(getContext()));

        mDrop.setDropDownMenu(headers, popupViews, new View(getContext()));

        recommendList.add("推荐排序");
        recommendList.add("最新优先");
        recommendAdapter.notifyDataSetChanged();

        //状态的数据适配器
        statusList.add("全部");
        statusList.add("未开始");
        statusList.add("已开始");
        statusList.add("已结束");
        statusAdapter.notifyDataSetChanged();

        //填充福利列表
        welfareList.setLoadDataListener((helper, page) -> {
            select();
            LogicRequest.getWelfareList(ID_GET_WELFARE, 1, recommend, statusAdapter.getCheckItem(), typeChosenStr.toString()
                    , hasFollow ? 1 : 0, 0, page, helper);
        });
        welfareList.setHandleDataListener(result -> {
            BaseListResult<WelfareInfo> welfareListResult = HttpResult.getResults(result);
            // Stops the pull-to-refresh header once any page result arrives.
            fmActRefresh.finishRefresh();
            return welfareListResult.getData();
        });
        welfareList.setAdapter(new WgAdapter<WelfareInfo>(mContext) {
            @Override
            protected ItemBase<WelfareInfo> createItem(Context mContext) {
                return new ItemWelfare(mContext, location)
                        .setCallBack((action, position, args) -> {
                            // args[0] is the tapped row's WelfareInfo.
                            mInfo = (WelfareInfo) args[0];
                            switch (action) {
                                case R.id.item_welfare_btn:
                                    //状态，1为报名中，2为进行中，3为结束
                                    if (mInfo.getStatus() == 1) {
                                        if (mInfo.getIs_subscribe() == 0) {
                                            UMEventUtil.report(mContext,"activity002");
                                        } else {
                                            UMEventUtil.report(mContext,"activity003");
                                        }
                                        currentPos = position;
                                        //是否已登录
                                        if (mApp.isLogin()) {
                                            //预约或取消预约
                                            if (mInfo.getIs_subscribe() == 0) {//预约
                                                // Subscribes at once unless is_wxbind is 0, or
                                                // is_wxbind is 1 with sendstatus 1; those two cases
                                                // open the warning dialog with type 0 or 1 instead.
                                                if (mApp.getUserInfo().getIs_wxbind() != 0 && (mApp.getUserInfo().getIs_wxbind() != 1 || mApp.getUserInfo().getSendstatus() != 1)) {
                                                    LogicRequest.subscribeWelfare(ID_SUBSCRIBE_WELFARE, mInfo.getId(), getHttpHelper());
                                                    // A successful remove-alert sets sendstatus to 0 in
                                                    // onHttpCallBack, so later taps skip the type-1
                                                    // warning.
                                                    LogicRequest.removeAlert(ID_REMOVE_ALERT, getHttpHelper());
                                                } else {
                                                    showWarningDialog(mApp.getUserInfo().getIs_wxbind());
                                                }
                                                //取消预约
                                            } else if (mInfo.getIs_subscribe() == 1) {
                                                // The same request is sent to cancel; onHttpCallBack
                                                // decides the new state from the row's current
                                                // is_subscribe value.
                                                LogicRequest.subscribeWelfare(ID_SUBSCRIBE_WELFARE, mInfo.getId(), getHttpHelper());
                                            }
                                            //未登录跳转登录
                                        } else {
                                            goToActivity(LoginActivity.class, "", 1);
                                        }
                                        //参与福利打卡
                                    } else if (mInfo.getStatus() == 2) {
                                        // Passes 100, the value onActivityResult reloads on, and
                                        // also reports the join when the user is logged in.
                                        goToActivity(WelfareDetailActivity.class, 0, 100, mInfo.getId(), location);
                                        //登录并打卡
                                        if (mApp.isLogin()) {
                                            LogicRequest.reportWelfareJoin(ID_REPORT_JOIN, mInfo.getId(), getHttpHelper());
                                        }
                                    }
                                    break;
                                case R.id.item_welfare:
                                    goToActivity(WelfareDetailActivity.class, 0, 100, mInfo.getId(), location);
                                    break;
                                default:
                                    break;
                            }
                        });
            }
        });
        welfareList.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f7f9fc)
                .sizeResId(R.dimen.new_2px)
                .build());
        welfareList.setEmptyView(R.layout.empty_search_act);
        // The list's own refresh is off; pull-to-refresh is driven by fmActRefresh, which calls
        // welfareList.refreshNoProgress.
        welfareList.setRefreshEnable(false);
        welfareList.setLoadMore();

        //设置分享弹窗
        mShareDialog = new ShareDialog(mContext);
        mShareDialog.setShareType(3);
        vActionBar.setOnWgActionBarBaseListener(position -> {

        });
        fmActRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        fmActRefresh.setOnRefreshListener(refreshLayout -> welfareList.refreshNoProgress());
        fmActRefresh.setEnableLoadMore(false);
    }

    /**
     * 弹出未绑定的提示弹框
     */
    private void showWarningDialog(int type) {
        // Only types 1 and 0 set a message and buttons; the click handler passes only those two
        // values.
        WarningDialog dialog = new WarningDialog(getContext());
        dialog.setTitle(getResources().getString(R.string.warning));
        dialog.setCancelVisibility(true);
        if (type == 1) {//type为1代表已绑定未打开消息推送
            dialog.setMessage(getString(R.string.warning_dialog_remind));
            dialog.setDetermineBtnText(getResources().getString(R.string.warning_dialog_copy));
            dialog.setCancelBtnText(getResources().getString(R.string.warning_dialog_opened));
            dialog.setMessageMarginTop(getResources().getDimensionPixelOffset(R.dimen.new_112px));
            dialog.setOnButtonClickListener(shareType -> {
                // Button value 1 copies the account name to the clipboard; any other value
                // subscribes anyway and clears the alert, as the direct path does.
                if (shareType == 1) {//复制公众号
                    StringUtils.copy2Clipboard(getContext(), getString(R.string.f_personal_welfare));
                    DisplayToast(getString(R.string.copy_success));
                } else {//不提醒
                    LogicRequest.subscribeWelfare(ID_SUBSCRIBE_WELFARE, mInfo.getId(), getHttpHelper());
                    LogicRequest.removeAlert(ID_REMOVE_ALERT, getHttpHelper());
                }
                dialog.dismiss();
            });
            //未绑定微信，type=0
        } else if (type == 0) {
            dialog.setMessage(getString(R.string.go_to_bind_wx));
            dialog.setDetermineBtnText(getResources().getString(R.string.to_bind));
            dialog.setCancelBtnText(getResources().getString(R.string.bind_later));
            dialog.setMessageMarginTop(getResources().getDimensionPixelOffset(R.dimen.new_123px));
            dialog.setOnButtonClickListener(shareType -> {
                // Any value other than 1 only closes the dialog.
                if (shareType == 1) {//去绑定
                    goToActivity(PersonalInfoActivity.class);
                }
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * 标签选中后重置，清空list和拼接字符串
     */
    private void resetChosen() {
        // Clears every chosen flag in the grid as well as the saved ids, but does not reload the
        // welfare list.
        typeChosenList.clear();
        typeChosenStr = new StringBuilder();
        for (int i = 0; i < vList.getList().size(); i++) {
            for (int j = 0; j < ((TitleBean) vList.getList().get(i)).getList().size(); j++) {
                ((TitleBean) vList.getList().get(i)).getList().get(j).setChosen(false);
            }
        }
        vList.notifyDataSetChanged();
        mDrop.setTypeChosen(false);
    }

    /**
     * 标签选中后的完成，得到选中的标签id
     */

    private void selectChosen() {
        // Leaves typeChosenStr empty; setTypeChosenStr must run afterwards to rebuild it from
        // typeChosenList.
        typeChosenList.clear();
        typeChosenStr = new StringBuilder();
        for (int i = 0; i < vList.getList().size(); i++) {
            for (int j = 0; j < ((TitleBean) vList.getList().get(i)).getList().size(); j++) {
                if (((TitleBean) vList.getList().get(i)).getList().get(j).isChosen()) {
                    typeChosenList.add(((TitleBean) vList.getList().get(i)).getList().get(j).getTag_id());
                }
            }
        }
    }

    /**
     * 获取筛选条件
     */
    private void select() {
        // Builds a readable summary of the filters for the log only; the request arguments are
        // taken in the loader, not from here.
        String r = String.valueOf(recommend);
        String s = String.valueOf(statusChosen);
        StringBuilder c = new StringBuilder();
        for (int j = 0; j < typeChosenList.size(); j++) {
            //拼接标签id的类型
            c.append(typeChosenList.get(j));
            if (j < typeChosenList.size() - 1) {
                c.append(",");
            }
        }
        String u = hasFollow ? "1" : "0";
        LogUtils.i("OkHttpClient筛选条件为:" + "recommend=" + r + ";status=" + s + ";category=" + c.toString() + ";unSubscribe=" + u);
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        // Layout inflated for this fragment, set after the base call.
        rootViewId = R.layout.a_act;
    }

    @Override
    protected void initListener() {
        super.initListener();


        //推荐排序
        recommendView.setOnItemClickListener((adapterView, view, position, id) -> {
            //推荐适配器监听器
            recommendAdapter.setCheckItem(position);
            //设置drop的tab文字
            mDrop.setTabText((position == 0 ? recommendList.get(0) : recommendList.get(position)).substring(0, 2));
            // Position 0 maps to 1 (recommended) and position 1 maps to 0 (newest first).
            recommend = position == 0 ? 1 : 0;
            mDrop.setRecommend(recommend);//保存选中状态
            //重置状态和标签选项
            statusChosen = -1;
            mDrop.setStatus(-1);
            statusAdapter.setCheckItem(0);
            mDrop.setOtherTabText(typeChosenStr.toString());
            mDrop.closeMenu();
            refreshWelfareList();
        });

        //状态
        statusView.setOnItemClickListener((adapterView, view, position, id) -> {
            statusAdapter.setCheckItem(position);
            mDrop.setTabText(position == 0 ? statusList.get(0) : statusList.get(position));
            statusChosen = position;
            mDrop.setStatus(statusChosen);//保存选中状态
            //重置推荐排序
            recommend = 1;
            mDrop.setRecommend(recommend);
            recommendAdapter.setCheckItem(0);
            mDrop.setOtherTabText(typeChosenStr.toString());
            mDrop.closeMenu();
            refreshWelfareList();
        });

        //标签
        reset.setOnClickListener(v -> //重置按钮
                resetChosen());
        // The ids are collected, the tab header is updated, then typeChosenStr is rebuilt, all
        // before the refresh, so the request carries the new tag ids.
        complete.setOnClickListener(v -> {
            //完成按钮
            selectChosen();
            if (typeChosenList.size() > 0) {//选中时设置标题
                mDrop.setTypeChosen(true);
                //保存推荐和状态的选中状态
                mDrop.setRecommend(recommend);
                mDrop.setStatus(statusChosen);
                mDrop.setOtherTabText(typeChosenStr.toString());
            } else {//取消选中时设置标题
                mDrop.setTypeChosen(false);
            }
            mDrop.closeMenu();
            setTypeChosenStr();
            refreshWelfareList();
        });

        //标签选中
        mDrop.setOnResultListener((isChosen) -> {
            this.isChosen = isChosen;
            refreshWelfareList();
        });

        //仅看已关注监听器
        mDrop.setOnFollowListener(isFollow -> {
            LogUtils.i("isFollow=" + isFollow);
            // The loader sends 1 or 0 from this flag on the next refresh.
            this.hasFollow = isFollow;
            refreshWelfareList();
        });
        //背景点击时，如果没有选中的标签，重置筛选状态
        mDrop.setOnMaskViewClickListener(() -> {
            if (typeChosenList.size() == 0) {
                resetChosen();
            }
        });
    }

    private void refreshWelfareList() {
        welfareList.refreshNoProgress();
    }


    /**
     * 设置选中的选项拼接的字符串，用于标题显示（分类）
     */
    private void setTypeChosenStr() {
        // Appends to the existing builder, so it relies on selectChosen having replaced it first;
        // otherwise ids would repeat, e.g. "3,73,7".
        for (int j = 0; j < typeChosenList.size(); j++) {
            //拼接标签id的类型
            typeChosenStr.append(typeChosenList.get(j));
            if (j < typeChosenList.size() - 1) {
                typeChosenStr.append(",");
            }
        }
    }


    @Override
    protected void loadData() {
        super.loadData();
        // Reloads both the tag grid and the welfare list from their first page.
        vList.refreshNoProgress();
        welfareList.refreshNoProgress();
    }


    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            //预约成功刷新该对象
            case ID_SUBSCRIBE_WELFARE:
                // Flips the row locally instead of reloading: 0 becomes 1 with a success toast,
                // and any other value becomes 0 with a cancel toast.
                if (currentPos != -1) {
                    String toast;
                    if (welfareList.getList().get(currentPos).getIs_subscribe() == 0) {
                        UMEventUtil.report(getContext(),"activity012");
                        welfareList.getList().get(currentPos).setIs_subscribe(1);
                        toast = getString(R.string.subscribe_success);
                    } else {
                        welfareList.getList().get(currentPos).setIs_subscribe(0);
                        toast = getString(R.string.subscribe_cancel);
                    }
                    DisplayToast(toast);
                    welfareList.notifyDataSetChanged();
                }
                break;
            //移除红点
            case ID_REMOVE_ALERT:
                // Clears sendstatus in memory and saves the updated user info through
                // updateUserInfo.
                mApp.getUserInfo().setSendstatus(0);
                mApp.updateUserInfo();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.a_act_share})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.a_act_share) {//分享福利
            // Share dialog built in initView with share type 3.
            mShareDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Returning from a screen opened with 100 reloads the tags and the welfare list.
            case 100://刷新活动页数据
                loadData();
                break;
        }
    }
}
