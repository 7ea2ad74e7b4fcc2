/*
 * Shows one lottery goods round: a header block with its detail, calculation sheet and win
 * history, above a paged list of hot goods, with a bottom button whose action depends on a derived
 * status. handleObject sets goodsId and the mode flags from the launch argument, and loadData uses
 * them to fetch either the current detail or a past round. onHttpCallBack routes every response by
 * request id and often chains further requests from it. A bet goes from BetDialog to a bet
 * request; an extra code needs an order request and then a signed confirmation, started by a
 * finished reward video or by a share. A one-second timer starts once the visit report returns a
 * record id, reports elapsed time every ten seconds, and reports once more when paused or
 * destroyed.
 */
package com.store.morecandy.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dtlr.and.wxapi.WXEntryActivity;
import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lrsmallsdk.utils.LogUtil;
import com.store.morecandy.R;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.personal.MyLotteryActivity;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.GoodsDetailInfo;
import com.store.morecandy.bean.GoodsInfo;
import com.store.morecandy.bean.HistoryWinInfo;
import com.store.morecandy.bean.RecentInfo;
import com.store.morecandy.bean.WelfareDialogInfo;
import com.store.morecandy.dialog.BetCodeDialog;
import com.store.morecandy.dialog.BetDialog;
import com.store.morecandy.dialog.LotteryResultDialog;
import com.store.morecandy.dialog.ResultDialog;
import com.store.morecandy.dialog.ShareDialog;
import com.store.morecandy.dialog.WarningDialog;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AdConstants;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.block.BlockDetail;
import com.store.morecandy.view.item.ItemGoods;
import com.store.morecandy.view.widget.WgBackActionBar;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.Log;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base list class pages the hot goods through loadData(page, http), while the goods detail
 * block sits in the list header and loads through loadData().
 */
public class GoodsDetailActivity extends BaseListActivity<GoodsInfo> {

    /**
     * Request ids passed with each LogicRequest call; onHttpCallBack and onHttpErrorCallBack
     * switch on them to route each response.
     */
    private static final int ID_HOT_GOODS = 1;
    private static final int ID_GOODS_DETAIL = 2;
    private static final int ID_HISTORY_WIN = 3;
    private static final int ID_COLLECT = 4;
    private static final int ID_GET_SHEET = 5;
    private static final int ID_BET = 6;
    private static final int ID_GET_PAST = 7;
    private static final int ID_ORDER = 8;
    private static final int ID_INCREASE = 9;
    private static final int ID_NEW_BET = 10;
    private static final int ID_REPORT_VISIT = 11;
    /**
     * Serves both as the request code when opening login and as the result code expected back; it
     * is also passed as the argument when opening MyLotteryActivity after a win.
     */
    public static final int LOGIN_SUCCESS = 10086;
    /**
     * Request code for screens whose return, with any result code, finishes this activity (see
     * onActivityResult).
     */
    private static final int TASK_FINISH = 10001;

    @BindView(R.id.a_list_actionbar)
    WgBackActionBar actionBar;
    @BindView(R.id.block_detail_bottom_btn_view)
    View bottomBtnView;
    @BindView(R.id.block_detail_bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.a_goods_detail_collect_img)
    ImageView collectImg;
    @BindView(R.id.a_goods_detail_collect_tv)
    TextView collectTv;

    private BetDialog betDialog;
    private LotteryResultDialog lotteryResultDialog;
    private ResultDialog resultDialog;

    private BlockDetail blockDetail;
    private ShareDialog mShareDialog;
    private WarningDialog mWarningDialog;

    /**
     * Taken from the launch argument and sent with every goods request.
     */
    private int goodsId;
    private GoodsDetailInfo goodsDetailInfo;

    /**
     * Starts from the launch argument and is overwritten by each detail or past response; the bet
     * request sends the latest value.
     */
    private int period_get;

    /**
     * Only a RecentInfo argument sets this. It sends loadData to the past-goods request and
     * changes the share label and event reports.
     */
    private boolean isPast = false;
    private boolean isCollect = false;
    /**
     * Set after a confirmation when the pool is not down to its last code, so the next detail
     * response shows the reward result dialog once and then clears it.
     */
    private boolean showDialog = false;
    private boolean isNewUserWelfare = false;

    /**
     * Count from the most recent bet dialog confirmation; the ID_BET response uses it for the
     * dialog text and the local gold deduction.
     */
    private int betCount = 0;
    /**
     * Set by updateStatusInfo and the past-goods response, and read by setActionBarTitle and the
     * bottom-button click.
     */
    private int status = 1;//1.可以投注2.投注中可以追投3.已开奖

    /**
     * Seconds counted since the timer last started; startTimeCount resets it to 0.
     */
    private int totalTime = 0;
    /**
     * Record id returned by the first visit report; while it is 0, no periodic or final report is
     * sent.
     */
    private int pageId = 0;
    /**
     * 1 on the reward-video path and 2 on the share path. Order and confirmation requests send it,
     * and the next detail response uses it to pick the dialog text.
     */
    private int type = 0;

    /**
     * Non-null only while the timer runs; startTimeCount checks it so a second interval is never
     * subscribed.
     */
    private Disposable timeDisposable;
    /**
     * Millisecond timestamp refreshed before each order or confirmation request and included in
     * that request's digest.
     */
    private String time = "";
    /**
     * Both values are captured once in initView and go into every digest, so a later login or day
     * change does not update them here.
     */
    private String currentDate = "";
    private String userToken = "";
    private String newCode = "";
    /**
     * 上报页面使用时间时的页面名（计时中每10秒上报一次）
     */
    private String pageName = "";

    @Override
    protected void setRootView() {
        super.setRootView();
        // Assigned after the super call, so this layout replaces any value the base call set.
        rootViewId = R.layout.activity_goods_detail;

        // 设置状态栏字体为黑色
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void initView() {
        super.initView();

        // Eight-digit year, month and day string, formatted in the device's default time zone.
        currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        userToken = mApp.getUserInfo().getToken();
    }

    @Override
    protected void initList(WgList<GoodsInfo> wgList) {
        super.initList(wgList);
        blockDetail = new BlockDetail(this);
        // A non-zero id comes from a child view. For bet_code_count_info, obj[0] holds a Boolean:
        // a win opens MyLotteryActivity with TASK_FINISH so this screen closes on return, and
        // otherwise a fresh detail screen opens for the same goods. An id of 0 asks for the past
        // round instead.
        blockDetail.setCallBack((id, index, obj) -> {
            if (id != 0) {
                switch (id) {
                    case R.id.bet_code_count_info:
                        boolean win = (Boolean) obj[0];
                        if (win) {
                            goToActivity(MyLotteryActivity.class, "", new Object[]{2}, TASK_FINISH);
                        } else {
                            GoodsInfo goodsInfo = new GoodsInfo();
                            goodsInfo.setId(goodsId);
                            goToActivity(GoodsDetailActivity.class, goodsInfo);
                        }
                        break;
                }
            } else {
                LogicRequest.getPastGoods(ID_GET_PAST, goodsId, getHttpHelper());
            }
        });

        wgList.addHeader(blockDetail);
        // Footer spacer one new_30px tall in the page background colour, so the last rounded card
        // does not touch the bottom edge.
        LinearLayout view = new LinearLayout(this);
        view.setBackgroundColor(getResources().getColor(R.color.color_f7f9fc));
        UIHelper.setView(view, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.new_30px));
        wgList.addFooter(view);
    }

    @Override
    protected AdapterBaseList<GoodsInfo> setAdapter() {
        WgAdapter wgAdapter = new WgAdapter<GoodsInfo>(mContext) {
            @Override
            protected ItemBase<GoodsInfo> createItem(Context mContext) {
                // Each goods card gets start and end margins of new_30px so the rounded
                // backgrounds line up with the header.
                ItemGoods item = new ItemGoods(mContext, "抽奖详情");
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.new_30px));
                layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.new_30px));
                item.setLayoutParams(layoutParams);
                return item;
            }

            @Override
            protected void setData(View view, int position) {
                // Picks the corner shape from the position so the list reads as one card. With
                // three items, position 0 gets rounded top corners, 1 is plain white and 2 gets
                // rounded bottom corners; a single item is rounded on all sides.
                if (mList.size() == 1)
                    view.setBackgroundResource(R.drawable.white_bg_small_round_corner);
                else if (position == 0)
                    view.setBackgroundResource(R.drawable.white_bg_small_round_corner_top);
                else if (position == mList.size() - 1)
                    view.setBackgroundResource(R.drawable.white_bg_small_round_corner_bottom);
                else
                    view.setBackgroundResource(R.color.white);

                super.setData(view, position);
            }
        };
        return wgAdapter;
    }

    @Override
    protected void loadData(int page, HttpHelper http) {
        super.loadData(page, http);
        // Pages of hot goods fill the list below the header.
        LogicRequest.getHotGoodsList(ID_HOT_GOODS, page, http);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Only the header content depends on isPast; the hot-goods list loads the same way in both
        // cases.
        if (!isPast) LogicRequest.getGoodsDetail(ID_GOODS_DETAIL, goodsId, getHttpHelper());
        else LogicRequest.getPastGoods(ID_GET_PAST, goodsId, getHttpHelper());
    }

    @Override
    protected WgList.OnHandleDataListener<GoodsInfo> setOnHandleDataListener() {
        // Unwraps the server's list result so the base list receives only the goods items.
        return baseResult -> {
            BaseListResult<GoodsInfo> listResult = HttpResult.getResults(baseResult);
            return listResult.getData();
        };
    }

    @Override
    public void handleObject(String msg, Object... args) {
        super.handleObject(msg, args);

        // Only args[0] is inspected. Each of the three argument types supplies goodsId and
        // period_get, and an argument of any other type leaves both unchanged.
        if (args[0] instanceof GoodsInfo) {
            GoodsInfo goodsInfo = (GoodsInfo) args[0];
            goodsId = goodsInfo.getId();
            period_get = goodsInfo.getPeriod_get();
        } else if (args[0] instanceof RecentInfo) {
            isPast = true;
            RecentInfo recentInfo = (RecentInfo) args[0];
            goodsId = recentInfo.getShop_id();
            period_get = recentInfo.getPeriod_get();
        } else if (args[0] instanceof WelfareDialogInfo) {
            UMEventUtil.report(mContext, "index007");
            isNewUserWelfare = true;
            WelfareDialogInfo info = (WelfareDialogInfo) args[0];
            goodsId = info.getId();
            period_get = info.getPeriod_get();
        }

        // The share dialog is built here, and getSheetAndHistoryInfo and the share buttons use it,
        // so handleObject must run before any detail or past response arrives.
        mShareDialog = new ShareDialog(mContext);
        mShareDialog.setShareType(1);
        mShareDialog.setPast(isPast);
        // When a share finishes and the server reports fewer than 1 share, this starts an order
        // with type 2. Because type is not 1, the ID_ORDER response shows no video.
        mShareDialog.setOnShareListener(() -> {
            if (goodsDetailInfo != null && goodsDetailInfo.getSharecount() < 1) {
                type = 2;
                betBeforeWatch();
            }
        });

        // An optional second argument names the page that launched this screen, for event
        // reporting.
        if (args.length > 1) {
            String eventPage = (String) args[1];
            LogUtil.i("当前位置是:" + eventPage);
            UMEventUtil.reportObject(mContext, "lottery007", eventPage);
        }
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_GOODS_DETAIL:// 商品详情
                goodsDetailInfo = HttpResult.getResults(result);
                // Copies id into shop_id, so the page name and later consumers read the same field
                // that past results carry.
                goodsDetailInfo.setShop_id(goodsDetailInfo.getId());
                period_get = goodsDetailInfo.getPeriod_get();

                blockDetail.setInfo(goodsDetailInfo);
                // updateStatusInfo must run before setActionBarTitle, because the title reads the
                // status field it sets.
                updateStatusInfo();
                isCollect = goodsDetailInfo.getIs_collect() != 0;
                changeCollectionUI();
                setActionBarTitle();

                // Every detail response, including reloads after a bet or confirmation, requests
                // the sheet and history again.
                getSheetAndHistoryInfo(goodsDetailInfo);
                // Consumes the flag set by a confirmation: type 1 shows the finished-video text
                // and type 2 the finished-share text, each for one code.
                if (showDialog) {
                    if (type == 1)
                        showResultDialog(getString(R.string.result_dialog_finish_watch), getString(R.string.result_dialog_get_one_code, 1));
                    else if (type == 2)
                        showResultDialog(getString(R.string.result_dialog_finish_share), getString(R.string.result_dialog_get_one_code, 1));
                    showDialog = false;
                }
                // Each detail response opens a new visit record with id 0 and 0 seconds. Its
                // response replaces pageId and restarts the count from 0.
                pageName = getString(R.string.str_good_detail) + goodsDetailInfo.getShop_id();
                LogicRequest.reportVisit(ID_REPORT_VISIT, 0, pageName, 0, getHttpHelper());
                break;

            case ID_HISTORY_WIN:// 历史中奖纪录
                HistoryWinInfo historyWinInfo = HttpResult.getResults(result);

                blockDetail.setHistoryWin(historyWinInfo);
                break;

            case ID_COLLECT:// 收藏
                // Flips the local flag on success instead of reading the server state, so two
                // quick taps toggle it twice.
                isCollect = !isCollect;
                changeCollectionUI();
                break;

            case ID_GET_SHEET:// 计算方式
                BaseListResult sheetInfoBaseListResult = HttpResult.getResults(result);

                blockDetail.setSheetInfo(sheetInfoBaseListResult);
                break;

            case ID_BET:// 下注
                // Uses the detail fetched before this bet. For example, with a pool of 100, 97
                // used and a bet of 3, total is 3, which equals betCount, so the last-codes dialog
                // appears instead of the result dialog.
                int total = goodsDetailInfo.getPool_total() - goodsDetailInfo.getPool_use();
                if (total == betCount) {
                    showLastOneDialog(betCount);
                } else {
                    showResultDialog(getString(R.string.result_dialog_finish_bet), getString(R.string.result_dialog_get_one_code, betCount));
                }

                // Reloads the detail so the pool numbers and status reflect the new bet.
                LogicRequest.getGoodsDetail(ID_GOODS_DETAIL, goodsId, getHttpHelper());

                // Deducts locally 100 gold per bet: 3 bets subtract 300. The stored user info is
                // then updated.
                mApp.getUserInfo().setGold(mApp.getUserInfo().getGold() - betCount * 100);
                mApp.updateUserInfo();
                break;

            case ID_GET_PAST:// 往期商品
                // A past round is always treated as drawn, so the bottom button shows join-next,
                // and a tap opens the current round.
                status = 3;
                GoodsDetailInfo pastGoodsDetailInfo = HttpResult.getResults(result);
                setPastGoodsInfo(pastGoodsDetailInfo);

                updateBottomBtnUI(true, getResources().getString(R.string.join_next), 0, View.GONE);
                getSheetAndHistoryInfo(pastGoodsDetailInfo);
                break;

            case ID_ORDER:// 定单
                // Only the reward-video path continues from an order to the ad; a share-path order
                // (type 2) stops here.
                if (type == 1) {
                    showRewardVideo();
                }
                break;

            case ID_INCREASE:// 定单确认
                if (type == 1)
                    UMEventUtil.report(mContext, "lottery011");
                // Uses the pre-confirmation detail. A remaining count of 1 means this code was the
                // last, so the last-one dialog shows and showDialog stays false; otherwise the
                // result dialog waits for the reload.
                int remaining = goodsDetailInfo.getPool_total() - goodsDetailInfo.getPool_use();
                if (remaining == 1) {
                    showLastOneDialog(1);
                } else showDialog = true;
                newCode = HttpResult.getResults(result);

                LogicRequest.getGoodsDetail(ID_GOODS_DETAIL, goodsId, getHttpHelper());
                break;

            case ID_NEW_BET:// 新人好礼
                // On success for the new-user reward, opens the lottery list with TASK_FINISH so
                // this screen closes when it returns.
                goToActivity(MyLotteryActivity.class, "", new Object[]{2}, TASK_FINISH);
                break;

            case ID_REPORT_VISIT:// 页面使用时间上报
                // The visit response carries the record id as a string, which is parsed as an int.
                // startTimeCount resets the count but reuses a timer that is already running.
                if (HttpResult.getResults(result) != null) {
                    String recordId = HttpResult.getResults(result);
                    if (!TextUtils.isEmpty(recordId)) {
                        pageId = Integer.parseInt(recordId);
                        startTimeCount();
                    }
                }
                break;
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpErrorCallBack(what, id, url, tag, result);
        // With no result object, no retry, close or reload happens.
        if (result == null) return;

        // A code 1 on the past request sends the same request again, with no count of attempts.
        if (id == ID_GET_PAST && result.getCode() == 1)
            LogicRequest.getPastGoods(ID_GET_PAST, goodsId, getHttpHelper());
        // A code 1 on the detail request closes the screen.
        if (id == ID_GOODS_DETAIL && result.getCode() == 1) {
            finish();
        }
        // Code 3 on an order confirmation shows the bet-failed warning. Any other error, from any
        // request except the detail itself and the visit report, reloads the detail.
        if (id == ID_INCREASE && result.getCode() == 3) {
            showWarningDialog(false, getString(R.string.bet_fail), getString(R.string.bet_fail_msg), getString(R.string.bet_fail_btn), "", 0, 1);
        } else if (id != ID_GOODS_DETAIL && id != ID_REPORT_VISIT)
            LogicRequest.getGoodsDetail(ID_GOODS_DETAIL, goodsId, getHttpHelper());
        // Runs as well as the detail reload above. Code 2 means the reward was already received,
        // and the warning's button (type 3) returns to MainActivity, clearing the activities above
        // it.
        if (id == ID_NEW_BET && result.getCode() == 2) {
            showWarningDialog(false, getString(R.string.warning), getString(R.string.has_receive_new_user_reward), getString(R.string.mission_to_turnable), "", 0, 3);
        }
    }

    /**
     * Points the share dialog at the given info, then fetches the first page of win history and
     * the calculation sheet for goodsId.
     */
    private void getSheetAndHistoryInfo(GoodsDetailInfo info) {
        mShareDialog.setGoodsInfo(info);

        LogicRequest.getGoodsHistoryWin(ID_HISTORY_WIN, goodsId, 1, getHttpHelper());
        LogicRequest.getGoodsSheet(ID_GET_SHEET, goodsId, getHttpHelper());
    }

    private void setPastGoodsInfo(GoodsDetailInfo info) {
        // The title always reads as drawn for a past result, whatever status the detail response
        // would give.
        actionBar.setTitle(getString(R.string.period, info.getPeriod_get()) + "已开奖");

        int isJoin = info.getIs_join();
        // This local isPast is the server's flag for the round; this.isPast below is the screen's
        // launch mode.
        int isPast = info.getIs_past();
        int isWin = info.getIs_win();
        // Compares the round's winner id with the current user id to decide winner-specific
        // display.
        boolean isWinner = info.getWin_user_id() == mApp.getUserInfo().getId();

        // When opened as a past round, the code is replaced by an empty CodeBean and pool_use is
        // set to pool_total, so the block renders a full, drawn pool. When the past request comes
        // from the header callback instead, the block is not given this info.
        if (this.isPast) {
            info.setCode(new GoodsDetailInfo.CodeBean());
            info.setPool_use(info.getPool_total());

            blockDetail.setInfo(info);
        }
        // The winning code is shown only when the server sends a non-empty one.
        if (!TextUtils.isEmpty(info.getWin_code()))
            blockDetail.setWinCode(info.getWin_code(), isJoin, isWinner);
        // A win dialog needs both the user-id match and is_win == 1; otherwise a past round shows
        // the losing dialog, and with neither nothing appears.
        if (isWinner && isWin == 1) showLotteryResultDialog(1);
        else if (isPast == 1) showLotteryResultDialog(0);
    }

    private void updateStatusInfo() {
        // Server status 1 means the round is open. No code and a zero countdown gives status 1
        // (bet now). If the pool is not full or a countdown runs, status is 2. A user with a code,
        // a full pool and a zero countdown matches neither branch, and status keeps its previous
        // value.
        if (goodsDetailInfo.getStatus() == 1) {
            if (goodsDetailInfo.getCode() == null && goodsDetailInfo.getLottery_rest_time() == 0) {
                status = 1;
                updateBottomBtnUI(true, getResources().getString(R.string.bet_now), 0, View.GONE);
            } else if (goodsDetailInfo.getPool_total() != goodsDetailInfo.getPool_use() || goodsDetailInfo.getLottery_rest_time() != 0) {
                status = 2;
                // In status 2, without a code of their own the user can still bet. With a code,
                // the button offers extra probability, except in new-user mode, where it is
                // disabled.
                if (goodsDetailInfo.getCode() == null) {
                    updateBottomBtnUI(true, getResources().getString(R.string.bet_now), 0, View.GONE);
                } else {
                    if (!isNewUserWelfare) updateBottomBtnUI(true, getResources().getString(R.string.add_probability), 0, View.VISIBLE);
                    else updateBottomBtnUI(false, getResources().getString(R.string.bet_now), 0, View.GONE);
                }

                // An empty text with resId 0 only changes the enabled state: the button is
                // disabled while the lottery countdown is non-zero.
                if (goodsDetailInfo.getLottery_rest_time() == 0) updateBottomBtnUI(true, "", 0, -1);
                else updateBottomBtnUI(false, "", 0, -1);
            }
        } else  {
            // Any status other than 1 disables the button and greys it, without changing the
            // status field.
            updateBottomBtnUI(false, getResources().getString(R.string.goods_status_end), R.drawable.shape_gray_corner_16, View.GONE);
        }
    }

    /**
     * An empty text leaves the label unchanged and resId 0 leaves the background unchanged, so
     * callers can toggle just the enabled state.
     */
    private void updateBottomBtnUI(boolean isEnable, String bottomBtnText, int resId, int visibility) {
        bottomBtnView.setEnabled(isEnable);
        bottomBtn.setEnabled(isEnable);
        if (!TextUtils.isEmpty(bottomBtnText)) bottomBtn.setText(bottomBtnText);
        if (resId != 0) bottomBtnView.setBackgroundResource(resId);
    }

    private void showLastOneDialog(int count) {
        // Shows how many codes were taken when they were the last in the pool; its button only
        // dismisses it.
        BetCodeDialog lastOneDialog = new BetCodeDialog(this);
        lastOneDialog.setCodeCount(count);
        lastOneDialog.setLayoutSize(getResources().getDimensionPixelOffset(R.dimen.new_560px), getResources().getDimensionPixelOffset(R.dimen.new_700px));
        lastOneDialog.setListener(() -> lastOneDialog.dismiss());
        lastOneDialog.show();
    }

    private void showRewardVideo() {
        // Only the callback code 201 sets type 1 and sends the confirmation; every callback is
        // logged.
        LrAdApi.showRewardVideoAd(this, AdConstants.reward_video_id, "", (i, s) -> {
            Log.i(TAG, i + " " + s.toString());
            if (i == 201) {
                type = 1;
                determineOrder();
            }
        });
    }

    private void changeCollectionUI() {
        if (isCollect) {
            setCollectStatus();
        } else {
            setUnCollectStatus();
        }
    }

    private void setUnCollectStatus() {
        // Glide loads the icon into collectImg, and the text and colour change with it, so the two
        // views always match isCollect.
        Glide.with(this).load(R.mipmap.block_detail_uncollect).into(collectImg);
        collectTv.setText(getResources().getString(R.string.collect));
        collectTv.setTextColor(getResources().getColor(R.color.color_343434));
    }

    private void setCollectStatus() {
        Glide.with(this).load(R.mipmap.block_detail_collect).into(collectImg);
        collectTv.setText(getResources().getString(R.string.had_collect));
        collectTv.setTextColor(getResources().getColor(R.color.color_ff1c2a));
    }

    private void setActionBarTitle() {
        String statusText = "";
        // Status 1, 2 and 3 each map to a suffix; any other value gives an empty suffix.
        if (status == 1) statusText = getResources().getString(R.string.item_goods_status_buying);
        else if (status == 2) statusText = getResources().getString(R.string.item_goods_status_opening);
        else if (status == 3) statusText = getResources().getString(R.string.item_lottery_opened);

        // A server status of 0 replaces the period title with the ended text; any other value,
        // including ones updateStatusInfo treats as ended, keeps the period title.
        if (goodsDetailInfo.getStatus() != 0) {
            actionBar.setTitle(getString(R.string.period, goodsDetailInfo.getPeriod_get()) + statusText);
        } else {
            actionBar.setTitle(getString(R.string.goods_status_end));
        }
    }

    private void startTimeCount() {
        totalTime = 0;
        // The interval ticks on a background scheduler but is observed on the main thread, so
        // totalTime and the report request are handled there. At 10, 20 and 30 seconds it sends
        // the running total under the current pageId.
        if (timeDisposable == null) {
            timeDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        totalTime += 1;
                        if (totalTime != 0 && totalTime % 10 == 0 && pageId != 0) {
                            LogicRequest.reportVisit(ID_REPORT_VISIT, pageId, pageName, totalTime, getHttpHelper());
                        }
                    });
        }
    }

    /**
     * Disposes the timer and clears the field so startTimeCount can create a new one. The final
     * total is sent only if a timer was running, so onPause followed by onDestroy reports once.
     */
    private void stopTimeCount() {
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
            timeDisposable = null;

            if (pageId != 0) LogicRequest.reportVisit(ID_REPORT_VISIT, pageId, pageName, totalTime, getHttpHelper());
        }
    }

    @Override
    @OnClick({R.id.a_goods_detail_collect_img, R.id.a_goods_detail_collect_tv, R.id.block_detail_share, R.id.block_detail_share_tv,
            R.id.a_goods_detail_rule_img, R.id.a_goods_detail_rule_tv, R.id.block_detail_bottom_btn, R.id.block_detail_bottom_btn_view})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.a_goods_detail_collect_img:
            case R.id.a_goods_detail_collect_tv:
                // Collecting requires login; without it, isLogin opens the login screen and
                // nothing is sent.
                if (!isLogin()) return;
                LogicRequest.collect(ID_COLLECT, goodsId, getHttpHelper());
                if (isPast) UMEventUtil.report(mContext, "lottery005");
                else UMEventUtil.report(mContext, "lottery013");
                break;

            case R.id.a_goods_detail_rule_img:
            case R.id.a_goods_detail_rule_tv:
                // Opens the rules screen with argument 0.
                goToActivity(RuleActivity.class, new Object[]{0});
                break;

            case R.id.block_detail_bottom_btn:
            case R.id.block_detail_bottom_btn_view:
                // In new-user mode the tap opens the bet dialog in mode 2 without a login check.
                // Otherwise status decides: 1 opens the bet dialog, 2 shows how many codes the
                // user holds, and 3 opens the current round.
                if (!isNewUserWelfare) {
                    if (!isLogin()) return;
                    if (status == 1) {
                        UMEventUtil.report(mContext, "lottery008");
                        showBetDialog(1);
                    } else if (status == 2) {
                        // Counts the user's codes by splitting on commas: "12,34,56" gives 3. This
                        // needs a non-null code, which status 2 does not guarantee.
                        String[] s = goodsDetailInfo.getCode().getLottery_code().split(",");
                        showResultDialog(getString(R.string.result_dialog_finish_increase), getString(R.string.result_dialog_get_total_code, s.length));
                    } else if (status == 3) {
                        UMEventUtil.report(mContext, "lottery006");
                        GoodsInfo goodsInfo = new GoodsInfo();
                        goodsInfo.setId(goodsId);
                        // Passes only the goods id, so the new screen is not in past mode and
                        // loads the current round.
                        goToActivity(GoodsDetailActivity.class, goodsInfo);
                    }
                } else {
                    showBetDialog(2);
                }
                break;

            case R.id.block_detail_share:
            case R.id.block_detail_share_tv:
                if (isPast) {
                    UMEventUtil.report(mContext, "lottery004");
                    // Sets a static label on the share callback activity before the dialog opens,
                    // so the share result is tagged with this page type.
                    WXEntryActivity.page = "往期商品详情";
                } else if (isNewUserWelfare) {
                    WXEntryActivity.page = "新手好礼商品详情";
                } else {
                    UMEventUtil.report(mContext, "lottery012");
                    WXEntryActivity.page = "商品详情";
                }
                mShareDialog.show();
                break;
        }
    }

    private boolean isLogin() {
        if (!mApp.isLogin()) {
            // Shows a toast and opens login with the caller tag; returning false makes the calling
            // click handler stop.
            DisplayToast("请先登录");
            goToActivity(LoginActivity.class, new Object[]{1, "抽奖详情"});
            return false;
        }
        return true;
    }

    /**
     * 下注前观看，生成订单
     */
    private void betBeforeWatch() {
        // The timestamp is refreshed before the digest is built, so the time sent and the time
        // hashed are the same value.
        time = String.valueOf(System.currentTimeMillis());
        LogicRequest.goodBetOrder(ID_ORDER, time, getMD5(), goodsId, goodsDetailInfo.getPeriod_get(), type, getHttpHelper());
    }

    /**
     * 下注后定单确认
     */
    private void determineOrder() {
        time = String.valueOf(System.currentTimeMillis());
        LogicRequest.goodBetIncrease(ID_INCREASE, time, getMD5(), goodsId, goodsDetailInfo.getPeriod_get(), type, getHttpHelper());
    }

    private String getMD5() {
        // Lowercase hex MD5 of the date, the token and the timestamp joined in that order; the
        // time is sent alongside it in the request.
        return EncryptUtils.encryptMD5ToString(currentDate + userToken + time).toLowerCase();
    }

    /**
     * 显示投注dialog
     *
     * @param mode：1.投注2.新人好礼
     */
    private void showBetDialog(int mode) {
        // Mode 1 sends a bet with the chosen count; mode 2 skips any request and shows the win
        // dialog that leads to claiming the new-user reward.
        betDialog = new BetDialog(this, mode);

        // The dialog receives the user's gold and the pool figures, which read from
        // goodsDetailInfo, so the detail must have loaded.
        betDialog.setCandyNum(mApp.getUserInfo().getGold());
        betDialog.setTotal(goodsDetailInfo.getPool_total());
        betDialog.setCurrentUse(goodsDetailInfo.getPool_use());

        betDialog.setOnCloseClickListener(() -> betDialog.dismiss());
        betDialog.setOnDetermineClickListener(count -> {
            if (mode == 1) {
                betCount = count;
                LogUtils.i("投注：本期为第" + period_get + "期");
                LogicRequest.bet(ID_BET, goodsId, count, period_get, getHttpHelper());
                UMEventUtil.report(mContext, "lottery009");
            } else if (mode == 2) {
                showLotteryResultDialog(1);
            }

            betDialog.dismiss();
        });
        betDialog.show();
    }

    /**
     * The type parameter hides the field of the same name: 2 opens login with LOGIN_SUCCESS as the
     * request code, 3 returns to MainActivity, and any other value only dismisses the dialog.
     */
    private void showWarningDialog(boolean cancelBtnVisibility, String title, String msg, String determineBtnText, String cancelBtnText, int marginTop, int type) {
        mWarningDialog = new WarningDialog(this);
        mWarningDialog.setCancelVisibility(cancelBtnVisibility);
        mWarningDialog.setTitle(title);
        mWarningDialog.setMessage(msg);
        mWarningDialog.setDetermineBtnText(determineBtnText);
        if (!TextUtils.isEmpty(cancelBtnText)) mWarningDialog.setCancelBtnText(cancelBtnText);
        if (marginTop != 0) mWarningDialog.setMessageMarginTop(marginTop);
        mWarningDialog.setOnButtonClickListener(dialog -> {
            if (type == 2) goToActivity(LoginActivity.class, "", new Object[]{0, "新人好礼详情"}, LOGIN_SUCCESS);
            if (type == 3) goToActivity(MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);

            mWarningDialog.dismiss();
        });
        mWarningDialog.show();
    }

    /**
     * 中奖结果显示
     */
    private void showLotteryResultDialog(int isWin) {
        lotteryResultDialog = new LotteryResultDialog(this);
        lotteryResultDialog.setBackground(isWin);
        lotteryResultDialog.setOnClickListener(() -> {
            // In new-user mode, a logged-in user claims the reward with a request. Otherwise the
            // warning leads to login, and onActivityResult sends the claim after a successful
            // return.
            if (isNewUserWelfare) {
                if (mApp.isLogin())
                    LogicRequest.newBet(ID_NEW_BET, goodsId, getHttpHelper());
                else {
                    DisplayToast(getString(R.string.u_should_login_first, "领奖"));
                    showWarningDialog(false, getString(R.string.warning), getString(R.string.u_should_login_first, "领奖"), getString(R.string.to_login), "", 0, 2);
                }
            } else {
                // A win opens the lottery list, passing LOGIN_SUCCESS as its argument and
                // TASK_FINISH as the request code; a loss opens the current round of the same
                // goods.
                if (isWin == 1) {
                    UMEventUtil.report(mContext, "lottery003");
                    goToActivity(MyLotteryActivity.class, "", new Object[]{LOGIN_SUCCESS}, TASK_FINISH);
                } else if (isWin == 0) {
                    GoodsInfo goodsInfo = new GoodsInfo();
                    goodsInfo.setId(goodsId);
                    goToActivity(GoodsDetailActivity.class, goodsInfo);
                }
            }

            lotteryResultDialog.dismiss();
        });
        lotteryResultDialog.show();
    }

    private void showResultDialog(String title, String second) {
        resultDialog = new ResultDialog(this);
        // Share and ad counts come from the loaded detail; the dialog offers the follow-up actions
        // for those channels.
        resultDialog.setResultDialogInfo(title, second, goodsDetailInfo.getSharecount(), goodsDetailInfo.getAdcount());
        resultDialog.setOnShareClickListener(() -> {
            mShareDialog.show();
            closeResultDialog();
        });
        // Watching an ad starts with an order (type 1); its response shows the video, and a
        // finished video sends the confirmation.
        resultDialog.setOnAdClickListener(() -> {
            UMEventUtil.report(mContext, "lottery010");
            type = 1;
            betBeforeWatch();
            closeResultDialog();
        });
        // Clears the field however the dialog closes, and closeResultDialog clears it as well
        // after its own dismiss.
        resultDialog.setOnDismissListener(dialog -> resultDialog = null);
        resultDialog.show();
        // Called after show, once the dialog is already displayed.
        resultDialog.setBetCount(goodsDetailInfo.getPool_total(), goodsDetailInfo.getPool_use());
    }

    private void closeResultDialog() {
        resultDialog.dismiss();
        resultDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp baseResp) {
        // Any successful share result from the event bus counts, but only once the detail has
        // loaded and while the server's share count is below 1, using type 2.
        if (baseResp.errCode == 0 && goodsDetailInfo != null) {
            if (goodsDetailInfo.getSharecount() < 1) {
                type = 2;
                determineOrder();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the detail block and sends the final time report before the screen goes away.
        if (blockDetail != null) blockDetail.destory();
        stopTimeCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (blockDetail != null) blockDetail.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the timer and sends the total so far; the timer is not restarted from
        // onResume.
        if (blockDetail != null) blockDetail.pause();
        stopTimeCount();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After a restart the count begins again from 0 under the same pageId, since totalTime is
        // reset and the id is kept.
        startTimeCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return to TASK_FINISH closes this screen, whatever the result code.
        if (requestCode == TASK_FINISH) finish();
        // A successful login started from the warning dialog sends the new-user reward claim for
        // this goods.
        if (requestCode == LOGIN_SUCCESS && resultCode == LOGIN_SUCCESS)
            LogicRequest.newBet(ID_NEW_BET, goodsId, getHttpHelper());
    }

    @Override
    protected String setActionTitle() {
        // Returns an empty title; setActionBarTitle and setPastGoodsInfo set the real title once
        // data arrives.
        return "";
    }
}
