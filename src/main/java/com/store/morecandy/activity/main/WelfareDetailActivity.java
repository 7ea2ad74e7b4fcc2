/*
 * Welfare detail screen built on BaseListActivity: loadData requests the detail once into
 * BlockWelfare, while the list pages comments below three headers (the block, the count line and
 * the empty view). Every other reply comes back to onHttpCallBack keyed by the ID_ constants: the
 * detail fills the block and the like and join buttons, a like refreshes the like button and pays
 * out any reward, and a join or a follow updates its button. All four buttons need a login; the
 * comment box opens CommentActivity for a result, and the returned text is submitted before the
 * list reloads.
 */
package com.store.morecandy.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.activity.comment.CommentActivity;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.CommentInfo;
import com.store.morecandy.bean.WelfareDetailInfo;
import com.store.morecandy.bean.WinInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.block.BlockWelfare;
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

/**
 * 活动详情: one welfare (banner, sponsor, remark, tags) above its paged comments, with the comment
 * box of the sheet detail. The first extra is the welfare id; a second one, the page it was opened
 * from, is not used here.
 */
public class WelfareDetailActivity extends BaseListActivity<CommentInfo> {

    /**
     * Request ids passed with each LogicRequest call and matched in onHttpCallBack's switch.
     */
    private static final int ID_GET_DETAIL = 1;
    private static final int ID_SUBMIT = 2;
    private static final int ID_FABULOUS = 3;
    private static final int ID_BET = 4;
    private static final int ID_FOLLOW = 5;

    /**
     * Request code for CommentActivity, checked in onActivityResult.
     */
    private static final int TASK_COMMENT = 100;
    // Comment types seen in the tree: 1 search, 2 sheet; welfare comments take the next one.
    private static final int COMMENT_TYPE = 3;

    private int welfareId;
    private BlockWelfare blockWelfare;
    private TextView countTv;
    private View emptyView;
    /**
     * Set once the bottom footer is added; it keeps the footer single and keeps the empty view
     * collapsed after the first page that has rows.
     */
    private boolean hasFooter = false;

    @BindView(R.id.a_welfare_detail_like)
    TextView likeBtn;

    @BindView(R.id.a_welfare_detail_join)
    TextView joinBtn;

    @BindView(R.id.a_welfare_detail_follow)
    TextView followBtn;

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_welfare_detail;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    public void handleObject(String action, Object... objs) {
        super.handleObject(action, objs);
        // The welfare id must come as an Integer in the first extra; every request below sends it.
        welfareId = (int) objs[0];
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initList(WgList<CommentInfo> list) {
        super.initList(list);
        blockWelfare = new BlockWelfare(this);
        // Header order is fixed: detail block, count line, then the empty view, which therefore
        // sits just above the comments.
        list.addHeader(blockWelfare);
        View v = LayoutInflater.from(this).inflate(R.layout.header_comment_count, null);
        UIHelper.setView(v, -1, -2);
        countTv = v.findViewById(R.id.header_welfare_comment_count);
        list.addHeader(v);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_comment, null);
        // Starts at full height, so the empty view shows until the first page arrives.
        UIHelper.setView(emptyView, -1, getResources().getDimensionPixelOffset(R.dimen.new_568px));
        list.addHeader(emptyView);
        list.setLoadMore();
        list.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.new_1px)
                .marginResId(R.dimen.new_30px)
                .build());
    }

    @Override
    protected AdapterBaseList<CommentInfo> setAdapter() {
        return new WgAdapter<CommentInfo>(mContext) {
            @Override
            protected ItemBase<CommentInfo> createItem(Context context) {
                return new ItemComment(context);
            }
        };
    }

    @Override
    protected WgList.OnHandleDataListener<CommentInfo> setOnHandleDataListener() {
        return result -> {
            BaseListResult<CommentInfo> results = com.store.morecandy.http.HttpResult.<BaseListResult<CommentInfo>>getResults(result);
            // The count comes from the server's total, not from the rows loaded so far.
            countTv.setText(getResources().getString(R.string.all_comments) + "（" + results.getTotal() + "）");
            // The empty view stays as a header and is shown or hidden through its height.
            ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
            // Example: a first page with no rows and no footer sets the height to new_568px. Any
            // rows, or a footer already added, set it to 0, so a later empty page does not bring
            // it back.
            layoutParams.height = results.getData().size() > 0 || hasFooter ? 0 : getResources().getDimensionPixelOffset(R.dimen.new_568px);
            emptyView.setLayoutParams(layoutParams);
            // The footer is added only once, on the first page that has rows.
            if (results.getData().size() > 0 && !hasFooter) {
                View v = LayoutInflater.from(this).inflate(R.layout.footer_bottom, null);
                UIHelper.setView(v, -1, -2);
                vList.addFooter(v);
                hasFooter = true;
            }
            return results.getData();
        };
    }

    @Override
    protected String setActionTitle() {
        return "活动详情";
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The detail goes through the Activity's own helper, apart from the comment pages, which
        // use the list's helper.
        LogicRequest.getWelfareDetail(ID_GET_DETAIL, welfareId, getHttpHelper());
    }

    @Override
    protected void loadData(int page, HttpHelper helper) {
        super.loadData(page, helper);
        // Id 0 matches no case in onHttpCallBack; each page reaches the list through the
        // handle-data listener.
        LogicRequest.getWelfareComment(0, page, welfareId, helper);
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_GET_DETAIL:
                // A null detail leaves the block and the buttons as they were.
                WelfareDetailInfo info = HttpResult.getResults(result);
                if (info != null) {
                    blockWelfare.setWelfareDetailInfo(info);
                    showLike();
                    // 状态，1为报名中，2为进行中，3为结束: only a running welfare takes an entry
                    joinBtn.setEnabled(info.getStatus() == 2);
                    // Only the ended state changes the text; other states keep the layout's label.
                    if (info.getStatus() == 3) {
                        joinBtn.setText(getString(R.string.act_status_end));
                    }
                }
                break;
            case ID_FABULOUS:
                // The block's stored detail is updated first, so showLike reads the new state and
                // count.
                blockWelfare.setIsFabulous();
                showLike();
                // A like may also carry a reward; no WinInfo means none.
                WinInfo winInfo = HttpResult.getResults(result);
                if (winInfo != null) {
                    getReward(winInfo);
                }
                break;
            case ID_BET:
                DisplayToast(result.getMsg());
                // A join is one-shot: the button stays disabled for the rest of this screen.
                joinBtn.setEnabled(false);
                joinBtn.setText("已参与");
                break;
            case ID_FOLLOW:
                DisplayToast(result.getMsg());
                // A reply result of "1" means followed; anything else shows the follow label
                // again.
                followBtn.setText("1".equals(HttpResult.getResults(result)) ? "已关注" : "关注");
                break;
            case ID_SUBMIT:
                DisplayToast(getResources().getString(R.string.submit_success));
                // Reloads the comments so the new one shows; the detail is not requested again.
                vList.refreshNoProgress();
                break;
        }
    }

    /** The like button shows the count and whether the user likes the welfare. */
    private void showLike() {
        WelfareDetailInfo info = blockWelfare.getWelfareDetailInfo();
        // Example: a liked welfare with 12 likes shows 已, the fabulous string, then " 12";
        // unliked, the prefix is dropped. Called only once the detail is set, since info is read
        // without a null check.
        likeBtn.setText((info.getIs_fabu() == 1 ? "已" : "") + getString(R.string.fabulous) + " " + info.getFabulous());
    }

    /**
     * Each win entry is an amount of gold, as on the sheet detail: a toast each and added to the
     * stored balance.
     */
    private void getReward(WinInfo winInfo) {
        // Example: win [5, 10] shows two toasts and raises the balance by 15, which is stored
        // after each amount.
        for (int gold : winInfo.getWin()) {
            DisplayToast(getString(R.string.get_reward, gold));
            mApp.getUserInfo().setGold(mApp.getUserInfo().getGold() + gold);
            mApp.updateUserInfo();
        }
    }

    @OnClick({R.id.a_comment_et, R.id.a_welfare_detail_like, R.id.a_welfare_detail_join, R.id.a_welfare_detail_follow})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.a_comment_et || v.getId() == R.id.a_welfare_detail_like
                || v.getId() == R.id.a_welfare_detail_join || v.getId() == R.id.a_welfare_detail_follow) {
            // Logged out: any of the four buttons goes to the login screen instead, with 1 and
            // this screen's title as extras.
            if (!mApp.isLogin()) {
                DisplayToast("请先登录");
                goToActivity(LoginActivity.class, 1, "活动详情");
            } else if (v.getId() == R.id.a_comment_et) {
                // COMMENT_TYPE reaches CommentActivity as its first extra, and the answer comes
                // back to onActivityResult under TASK_COMMENT.
                goToActivity(CommentActivity.class, "", new Object[]{COMMENT_TYPE}, TASK_COMMENT);
            } else if (v.getId() == R.id.a_welfare_detail_like && blockWelfare.getWelfareDetailInfo() != null) {
                // The reply toggles the detail's like state, so the detail must be there
                LogicRequest.fabulous(ID_FABULOUS, welfareId, getHttpHelper());
            } else if (v.getId() == R.id.a_welfare_detail_join) {
                LogicRequest.welfareBet(ID_BET, welfareId, getHttpHelper());
            } else if (v.getId() == R.id.a_welfare_detail_follow) {
                LogicRequest.welfareFollow(ID_FOLLOW, welfareId, getHttpHelper());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press in CommentActivity ends it without RESULT_COMMENT, so nothing is sent.
        if (requestCode == TASK_COMMENT && resultCode == CommentActivity.RESULT_COMMENT && data != null) {
            // The comment text is sent as returned; the reply to ID_SUBMIT reloads the list.
            LogicRequest.submitComment(ID_SUBMIT, welfareId, data.getStringExtra("data"), getHttpHelper());
        }
    }
}
