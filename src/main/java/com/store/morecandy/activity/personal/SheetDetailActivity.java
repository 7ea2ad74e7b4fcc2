/*
 * Shows one shared-order sheet as a list: header views on top (the sheet block, an info-stream ad,
 * a welfare list, a comment-count header and an empty placeholder) and the sheet's comments as
 * paged rows. The SheetInfo handed to handleObject supplies sheetId, which every request then
 * uses. Responses come back through onHttpCallBack and are told apart by request id. The detail
 * response fills sheetInfo and, for a logged-in user, requests a mission that may open a dialog.
 * Like and comment-submit responses can grant gold.
 */
package com.store.morecandy.activity.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.activity.comment.CommentActivity;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.AssemblyInfo;
import com.store.morecandy.bean.CFMissionInfo;
import com.store.morecandy.bean.CommentInfo;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.bean.WinInfo;
import com.store.morecandy.dialog.MissionDialog;
import com.store.morecandy.dialog.WarningDialog;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AdConstants;
import com.store.morecandy.utils.AssemblyUtil;
import com.store.morecandy.view.block.BlockSheet;
import com.store.morecandy.view.block.BlockWelfareList;
import com.store.morecandy.view.item.ItemComment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class SheetDetailActivity extends BaseListActivity<CommentInfo> {

    /**
     * Request ids that onHttpCallBack switches on; comment pages use id 0 and are handled by the
     * list's data listener instead.
     */
    private static final int ID_FABULOUS = 1;
    private static final int ID_SUBMIT = 2;
    private static final int ID_GET_MISSION = 3;
    private static final int ID_GET_DETAIL = 4;

    /**
     * Request code for CommentActivity, matched in onActivityResult.
     */
    public static final int TASK_COMMENT = 100;

    @BindView(R.id.a_comment_et)
    EditText commentEt;

    private BlockSheet blockSheet;
    private BlockWelfareList blockWelfareList;
    private TextView countTv;
    //信息流广告
    private AdViewGroup blockInfoFlow;
    /**
     * Stays 0 until handleObject reads it from the passed-in sheet.
     */
    private int sheetId = 0;

    /**
     * Sheet handed in by the caller; its goods fields fill in the detail when the server's copy
     * has an empty title.
     */
    private SheetInfo goodsInfo;
    /**
     * Server copy of the sheet, set by the ID_GET_DETAIL response; like handling reads and flips
     * its is_fabu flag.
     */
    private SheetInfo sheetInfo;
    private View emptyView;
    private MissionDialog missionDialog;

    /**
     * Keeps the bottom footer from being added again when later pages arrive.
     */
    private boolean hasFooter = false;


    /**
     * 检查用户登录状态
     */
    private boolean checkLoginStatus() {
        // Returns true when logged in; otherwise shows a one-button warning that opens
        // LoginActivity and returns false, so callers skip the action.
        if (!mApp.isLogin()) {
            WarningDialog dialog = new WarningDialog(this);
            dialog.setTitle(getResources().getString(R.string.warning));
            dialog.setMessage(getString(R.string.u_should_login_first, ""));
            dialog.setCancelVisibility(false);
            dialog.setDetermineBtnText(getResources().getString(R.string.to_login));
            dialog.setMessageMarginTop(getResources().getDimensionPixelOffset(R.dimen.new_123px));
            dialog.setOnButtonClickListener(v -> {
                goToActivity(LoginActivity.class, -1, "晒单详情");
                dialog.dismiss();
            });
            dialog.show();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initList(WgList<CommentInfo> list) {
        super.initList(list);
        blockSheet = new BlockSheet(this);
        // Type 0 is a like and type 1 opens the comment page; other types do nothing, and both
        // actions need a login first.
        blockSheet.setCallBack((type, index, value) -> {
            if (checkLoginStatus()) {
                if (type == 0) {
                    fabulous();
                } else if (type == 1) {
                    toComment();
                }
            }
        });
        blockWelfareList = new BlockWelfareList(this, "晒单详情");
        blockWelfareList.findViewById(R.id.block_welfare_list).setBackgroundResource(R.color.white);
        blockInfoFlow = new AdViewGroup(this);
        UIHelper.setView(blockInfoFlow, -1, -2);
        // Header order is sheet block, ad, welfare list, count header, and finally the empty
        // placeholder added at the end of this method.
        list.addHeader(blockSheet);
        list.addHeader(blockInfoFlow);
        list.addHeader(blockWelfareList);
        blockWelfareList.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.new_20px));
        View v = LayoutInflater.from(this).inflate(R.layout.header_comment_count, null);
        UIHelper.setView(v, -1, -2);
        countTv = v.findViewById(R.id.header_welfare_comment_count);
        list.addHeader(v);
        list.setLoadMore();
        list.setDividerDecration(
                new HorizontalDividerItemDecoration.Builder(mContext)
                        .colorResId(R.color.color_f5f5f5)
                        .sizeResId(R.dimen.new_1px)
                        .marginResId(R.dimen.new_30px)
                        .build());
        // Ad height is 0.336 of the screen width, truncated to an int: a 1080 px wide screen gives
        // 362 px.
        int width = UIHelper.scrW;
        int height = (int) (width * 0.336f);
        // An error code of -1 from the ad SDK collapses the ad slot.
        LrAdApi.showInfoStreamAd(mContext, AdConstants.info_flow_id, "", width, height, blockInfoFlow, (i, s) -> {
            //错误状态下：隐藏广告
            if (-1 == i) {
                setHideAd();
            }
        });
        //广告位显示开关
        if (AssemblyUtil.getAssemblyInfos().size() > 9) {
            if (((AssemblyInfo) AssemblyUtil.getAssemblyInfos().get(9)).getIs_display() == 0) {
                setHideAd();
            }
        }
        // The placeholder starts at full height and is collapsed by the data listener once
        // comments arrive.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_comment, null);
        UIHelper.setView(emptyView, -1, getResources().getDimensionPixelOffset(R.dimen.new_568px));
        list.addHeader(emptyView);
    }

    /**
     * 隐藏广告
     */
    private void setHideAd() {
        // Collapses the ad by setting its height to 0, which leaves the header in the list.
        ViewGroup.LayoutParams layoutParams = blockInfoFlow.getLayoutParams();
        layoutParams.height = 0;
        blockInfoFlow.setLayoutParams(layoutParams);
    }

    /**
     * 跳转评论页
     */
    private void toComment() {
        // Passes 2 to CommentActivity; the typed text comes back through onActivityResult under
        // TASK_COMMENT.
        goToActivity(CommentActivity.class, "", new Object[]{2}, TASK_COMMENT);
    }

    /**
     * 点赞
     */
    private void fabulous() {
        // The response handler, not this call, flips the local like state.
        LogicRequest.sheetFabulous(ID_FABULOUS, sheetId, getHttpHelper());
    }

    @Override
    public void handleObject(String action, Object... obj) {
        super.handleObject(action, obj);
        // obj[0] must be a SheetInfo, or the cast throws.
        goodsInfo = (SheetInfo) obj[0];
        sheetId = goodsInfo.getId();
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_sheet_detail;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    @SuppressLint("InflateParams")
    protected AdapterBaseList<CommentInfo> setAdapter() {
        return new WgAdapter<CommentInfo>(mContext) {
            @Override
            protected ItemBase<CommentInfo> createItem(Context mContext) {
                return new ItemComment(mContext);
            }
        };
    }

    @Override
    protected String setActionTitle() {
        return getResources().getString(R.string.a_sheet_detail_title);
    }

    @Override
    protected void loadData() {
        // Refreshes the welfare list and requests the sheet detail; comment pages are fetched by
        // the paged overload below.
        super.loadData();
        blockWelfareList.loadData();
        LogicRequest.getSheetDetail(ID_GET_DETAIL, sheetId, getHttpHelper());
    }

    @Override
    protected void loadData(int pageIndex, HttpHelper httpHelper) {
        super.loadData(pageIndex, httpHelper);
        LogicRequest.getSheetComment(0, pageIndex, sheetId, httpHelper);
    }

    @Override
    protected WgList.OnHandleDataListener<CommentInfo> setOnHandleDataListener() {
        // Runs for each comment page. It updates the count header and the sheet block with the
        // server total, collapses the placeholder and adds the footer once when the page has rows,
        // and restores the placeholder height when it has none.
        return result -> {
            BaseListResult results = com.store.morecandy.http.HttpResult.getResults(result);
            // A total of 5 shows the all_comments text followed by （5）.
            countTv.setText(getResources().getString(R.string.all_comments) + "（" + results.getTotal() + "）");
            blockSheet.setCommentCount(results.getTotal());
            if (results.getData().size() > 0) {
                //有评论数据则隐藏空属性视图
                ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                layoutParams.height = 0;
                emptyView.setLayoutParams(layoutParams);
                if (!hasFooter) {
                    View v = LayoutInflater.from(this).inflate(R.layout.footer_bottom, null);
                    UIHelper.setView(v, -1, -2);
                    vList.addFooter(v);
                    hasFooter = true;
                }
            } else {
                //显示空属性视图
                ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.new_568px);
                emptyView.setLayoutParams(layoutParams);
            }
            return results.getData();
        };
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_FABULOUS:
                // Flips is_fabu between 0 and 1 together with the like button; any other value is
                // left unchanged.
                if (sheetInfo.getIs_fabu() == 0) {
                    blockSheet.setLikeBtn(1);
                    sheetInfo.setIs_fabu(1);
                } else if (sheetInfo.getIs_fabu() == 1) {
                    blockSheet.setLikeBtn(0);
                    sheetInfo.setIs_fabu(0);
                }
                //通知上个Activity
                setResult(RESULT_OK);
                //处理赠送
                WinInfo winInfo = com.store.morecandy.http.HttpResult.getResults(result);
                if (winInfo != null) {
                    getReward(winInfo);
                }
                break;
            case ID_GET_MISSION:
                CFMissionInfo missionInfo = com.store.morecandy.http.HttpResult.getResults(result);
                if (missionInfo != null) {
                    setDialogData(missionInfo);
                }
                break;
            case ID_GET_DETAIL:
                sheetInfo = com.store.morecandy.http.HttpResult.getResults(result);
                // An empty title means the detail lacks goods data, so it is copied from the
                // passed-in sheet before the block is filled.
                if (TextUtils.isEmpty(sheetInfo.getTitle())) {
                    setGoodsInfo();
                }
                blockSheet.setInfo(sheetInfo);
                if (mApp.isLogin()) {
                    // The mission request carries the sheet's past-like and comment flags, so the
                    // dialog only opens for a logged-in user.
                    LogicRequest.getCFMission(ID_GET_MISSION, sheetInfo.getIs_past_fabu(), sheetInfo.getIs_comment(), getHttpHelper());
                }
                break;
            case ID_SUBMIT:
                DisplayToast(getResources().getString(R.string.submit_success));
                // Reloads the comments so the new one and the new total appear.
                vList.refreshNoProgress();
                //处理赠送
                WinInfo contentInfo = com.store.morecandy.http.HttpResult.getResults(result);
                if (contentInfo != null) {
                    getReward(contentInfo);
                }
                break;
        }
    }

    /**
     * 处理赠送
     */
    private void getReward(WinInfo winInfo) {
        // Each amount in the win list shows a toast and is added to the user's gold, saved after
        // every step: a win list of 5 and 10 gives two toasts and 15 more gold.
        if (winInfo.getWin().size() > 0) {
            for (int gold : winInfo.getWin()) {
                DisplayToast(getString(R.string.get_reward, gold));
                //更新CF币的数量
                mApp.getUserInfo().setGold(mApp.getUserInfo().getGold() + gold);
                mApp.updateUserInfo();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void setDialogData(CFMissionInfo missionInfo) {
        missionDialog = new MissionDialog(this);
        missionDialog.setMissionBean(missionInfo);
        missionDialog.setOnClickListener(() -> {
            // A task name equal to the localized like string triggers a like; any other task opens
            // the comment page.
            if (missionInfo.getTaskname().equals(getString(R.string.fabulous))) {
                fabulous();
            } else {
                toComment();
            }
            missionDialog.dismiss();
        });
        missionDialog.setOnLaterClickListener(() -> missionDialog.dismiss());
        missionDialog.show();
    }

    /**
     * 将商品信息进行重新赋值
     */
    private void setGoodsInfo() {
        sheetInfo.setPeriod_get(goodsInfo.getPeriod_get());
        sheetInfo.setPrice(goodsInfo.getPrice());
        sheetInfo.setTitle(goodsInfo.getTitle());
        sheetInfo.setCover(goodsInfo.getCover());
        sheetInfo.setStatus(goodsInfo.getStatus());
    }

    @OnClick({R.id.a_comment_et})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.a_comment_et) {
            if (checkLoginStatus()) {
                toComment();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == TASK_COMMENT) {
                // CommentActivity returns code 100 with the text in the "data" extra. That text is
                // submitted, and the list then scrolls to position 3.
                if (resultCode == 100) {
                    String str = data.getStringExtra("data");
                    LogicRequest.submitSheetComment(ID_SUBMIT, sheetId, str, getHttpHelper());
                    vList.goToPosition(3);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad view is created in initList, so each lifecycle forward checks it for null.
        if (blockInfoFlow != null) {
            blockInfoFlow.onDestory();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (blockInfoFlow != null) {
            blockInfoFlow.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (blockInfoFlow != null) {
            blockInfoFlow.onResume();
        }
    }
}
