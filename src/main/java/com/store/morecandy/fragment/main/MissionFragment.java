/*
 * Shows the task screen: a header with the candy balance and latest-news text, a sign-in block,
 * and server tasks grouped under limited-time and main titles. Each load runs through vList's load
 * listener, which requests the mission list, the latest news and, while showSignDialog is true,
 * the sign list. The handle listener turns the mission reply into title groups for the expandable
 * adapter, and the other replies reach onHttpCallBack, where they are routed by the ID_ constants.
 * Sign-in and task rewards add gold through updateUserGold. A double sign-in or a video task plays
 * a rewarded video, and when it completes a request is sent with time and an MD5 of currentDate,
 * userToken and time.
 */
package com.store.morecandy.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.galtetec.lradsdk.api.LrAdApi;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.store.morecandy.R;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.main.StoreActivity;
import com.store.morecandy.activity.main.TurntableActivity;
import com.store.morecandy.activity.main.WelfareActivity;
import com.store.morecandy.activity.personal.AchievementWallActivity;
import com.store.morecandy.activity.personal.MyLotteryActivity;
import com.store.morecandy.activity.personal.PersonalInfoActivity;
import com.store.morecandy.base.BaseActivity;
import com.store.morecandy.base.BaseFragment;
import com.store.morecandy.bean.LatestInfo;
import com.store.morecandy.bean.MissionInfo;
import com.store.morecandy.bean.SignInfo;
import com.store.morecandy.bean.TaskInfo;
import com.store.morecandy.dialog.ShareDialog;
import com.store.morecandy.dialog.SignDialog;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AdConstants;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.block.BlockSign;
import com.store.morecandy.view.block.BlockWater;
import com.store.morecandy.view.item.ItemMission;
import com.store.morecandy.view.item.ItemMissionTitle;
import com.store.morecandy.view.widget.WgBackActionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.frame.adapter.WgExpandableAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.utils.Log;
import lib.frame.utils.PictureUtil;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class MissionFragment extends BaseFragment {

    /**
     * Request ids passed to LogicRequest and matched against id in onHttpCallBack, so they must
     * stay distinct from one another.
     */
    private static final int ID_GET_MISSION = 1;
    private static final int ID_GET_SIGN = 2; //获取签到列表
    private static final int ID_SIGN_IN = 3; // 进行签到
    private static final int ID_GET_LATEST = 4; // 获取最新动态
    private static final int ID_VIDEO = 5; // 视频奖励回调

    private static final int ID_AD_CLICK = 6; // 广告点击上报
    private static final int ID_TASK_FINISH = 7; // 领取任务奖励


    @BindView(R.id.a_list_actionbar)
    WgBackActionBar vActionBar;
    @BindView(R.id.a_list_list)
    WgList vList;

    /**
     * Group rows are MissionInfo.TitleBean and child rows are MissionInfo.MissionInfoBean, filled
     * from the list returned by the handle-data listener.
     */
    private WgExpandableAdapter mAdapter;

    /**
     * Request code for task screens opened from the list; onActivityResult reloads the data when a
     * screen opened with this code returns.
     */
    private static final int TASK_MISSION = 100; // 前往需要对应的任务
    private static final int TASK_COMPLETE_PERSONAL_INFO = 101;
    private BlockSign blockSign;
    private BlockWater blockWater;
    private SignInfo signInfo;
    /**
     * Set from the sign dialog's callback and credited on the ID_SIGN_IN reply, either once or
     * twice depending on whether time is empty.
     */
    private int candyNum = 0; // 签到获得的甜豆数
    private boolean showBackIcon = false;

    /**
     * Turned false when a type 13 task starts its video, which stops the sign list being requested
     * on reloads; only the ID_SIGN_IN reply turns it back on.
     */
    private boolean showSignDialog = true;
    /**
     * Captured once in initView as yyyyMMdd and used only as the first part of the MD5 input.
     */
    private String currentDate = "";
    private String userToken = "";
    /**
     * An empty value marks a single sign-in reward. It is set to the current milliseconds when a
     * rewarded video completes and is sent with the sign-in and video requests.
     */
    private String time = ""; // 时间戳

    private SignDialog signDialog; // 签到弹窗

    /**
     * Limits the automatic sign popup to the first sign-list reply that reports today unsigned,
     * for each instance of this fragment.
     */
    private boolean isShowSignDialog = true;
    /**
     * Gate for task taps: cleared when a tap starts and set again when the tap finishes locally,
     * or when the task-finish reply or its error arrives.
     */
    private boolean isEnable = true;

    @BindView(R.id.fm_mission_refresh)
    SmartRefreshLayout fmMissionRefresh;
    @BindView(R.id.fm_mission_top_bg)
    ImageView fmMissionTopBg;

    /**
     * Alpha is the scroll offset scaled so that one new_100px of scrolling gives full opacity. For
     * example, if new_100px is 200px and the offset is 100, alpha = 100*255/200 = 127, so the
     * background is half-white and the title stays hidden. At 200px or more, alpha is clamped to
     * 255 and the title is shown in black.
     */
    private void setBiger(View v, int height) {
        int alpha = (height * 255 / mContext.getResources().getDimensionPixelOffset(R.dimen.new_100px));
        Log.i("biger", height + " " + alpha);
        v.setBackgroundColor(Color.argb(Math.min(alpha, 255), 255, 255, 255));
        if(alpha >= 255) {
            vActionBar.setTextColor(getResources().getColor(R.color.black));
            vActionBar.setTitle(getString(R.string.mission_title));
        } else {
            vActionBar.setTextColor(getResources().getColor(R.color.white));
            vActionBar.setTitle("");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Uses the device's local date, so the MD5 input follows the phone's clock and time zone.
        currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));

        userToken = mApp.getUserInfo().getToken();

        // Grows the action bar by the status-bar height and pads its top by the same amount, so
        // the bar sits behind the status bar while its content stays below it.
        ViewGroup.LayoutParams layoutParams = vActionBar.getLayoutParams();
        layoutParams.height += UIHelper.statusBarH;
        vActionBar.setLayoutParams(layoutParams);
        vActionBar.setPadding(0, UIHelper.statusBarH, 0, 0);
        vActionBar.setTextColor(getResources().getColor(R.color.white));

        // Sizes the top background to cover the status bar plus the new_89px bar area.
        ViewGroup.LayoutParams layoutParamsTopBg = fmMissionTopBg.getLayoutParams();
        layoutParamsTopBg.height = UIHelper.statusBarH + getResources().getDimensionPixelOffset(R.dimen.new_89px);
        fmMissionTopBg.setLayoutParams(layoutParamsTopBg);

        vList.getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // computeVerticalScrollOffset gives the total distance scrolled rather than the
                // per-event dy, so the fade depends only on the list's position.
                setBiger(vActionBar, recyclerView.computeVerticalScrollOffset());
            }
        });

        mAdapter = new WgExpandableAdapter<MissionInfo.TitleBean, MissionInfo.MissionInfoBean>(mContext) {
            @Override
            protected int getGroupCount() {
                return mList.size();
            }

            @Override
            protected int getItemCount(int groupPosition) {
                return mList.get(groupPosition).getList().size();
            }

            @Override
            protected ItemBase<MissionInfo.TitleBean> createItem(Context context, int viewType) {
                return new ItemMissionTitle(context);
            }

            @Override
            protected ItemBase<MissionInfo.MissionInfoBean> createSubItem(Context context, int viewType) {
                return new ItemMission(context).setCallBack((type, position, values) -> {

                        // The flag is cleared before any work is done, so a second tap that
                        // arrives while the first is still pending is dropped.
                        if(!isEnable) {
                            return;
                        } else {
                            isEnable = false;
                        }

                        MissionInfo.MissionInfoBean bean = (MissionInfo.MissionInfoBean) values[0];

                        // A task is still open if its class is 1 and checkcount is 0, or if its
                        // class is 2 and checkcount has not reached repeat_time. For example, a
                        // class 2 task with repeat_time 3 and checkcount 1 is open; with
                        // checkcount 3 it is not.
                        if (
                                (bean.getClassX() == 1 && bean.getCheckcount() == 0) ||
                                ((bean.getClassX() == 2 && bean.getCheckcount() != bean.getRepeat_time()))
                        ) {
                            // An open task with is_get 0 only sends the user to where the task is
                            // done. Types not listed in the switch do nothing, but the gate is
                            // still reopened before returning.
                            if(bean.getIs_get() == 0) {
                                UMEventUtil.report(mContext, "task004");
                                switch (bean.getType()) {
                                    case 1:
                                    case 14:
                                    case 16:
                                    case 18:
                                        goToMission(StoreActivity.class);
                                        break;
                                    case 2:
                                    case 3:
                                        goToMission(MyLotteryActivity.class, new Object[]{2});
                                        break;
                                    case 4: // 去领取一次福利的领取
                                        goToMission(WelfareActivity.class);
                                        break;
                                    case 5:
                                    case 6:
                                        goToActivity(MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        break;
                                    case 7: // 去转盘抽奖
                                        goToMission(TurntableActivity.class);
                                        break;
                                    case 9: // 去完善个人资料
                                        goToMission(PersonalInfoActivity.class);
                                        break;
                                    case 10:
                                        ShareDialog shareDialog = new ShareDialog(mContext);
                                        shareDialog.setShareType(3);
                                        shareDialog.show();
                                        break;
                                    case 11: // 去成就墙
                                        goToMission(AchievementWallActivity.class);
                                        break;
                                    // The ad click is reported and the video is played with tag 1,
                                    // so completing it calls videoCallback instead of sign-in.
                                    // Sign-list fetching stays off until a later sign-in reply.
                                    case 13:
                                        showSignDialog = false;
                                        LogicRequest.adClick(ID_AD_CLICK, 3, getHttpHelper());
                                            showRewardVideo(1);
                                        break;
                                    case 15:
                                    case 17:
                                    case 19:
                                        ((MainActivity)getActivity()).goToActFragment();
                                        break;
                                }

                                isEnable = true;
                                return;
                            }
                        }

                        // Reached for closed tasks and for open tasks with is_get non-zero. A
                        // non-zero is_get requests the reward and leaves the gate closed until the
                        // ID_TASK_FINISH reply or its error.
                        if (bean.getIs_get() != 0) {
                            UMEventUtil.report(mContext, "task009");
                            LogicRequest.taskFinish(ID_TASK_FINISH, bean.getId(), getHttpHelper()); // 领取奖励
                        } else {
                            isEnable = true;
                        }
                });
            }

            @Override
            protected MissionInfo.TitleBean getItem(int groupPosition) {
                return mList.get(groupPosition);
            }

            @Override
            protected MissionInfo.MissionInfoBean getSubItem(int groupPosition, int childPosition) {
                return mList.get(groupPosition).getList().get(childPosition);
            }

            // The last child of a group, including a lone child, gets the bottom-rounded
            // background that closes the group's card; every other child is plain white.
            @Override
            protected void setSubItemData(View subView, int groupPosition, int childPosition) {
                super.setSubItemData(subView, groupPosition, childPosition);
                if(mList.get(groupPosition).getList().size() == 1) {
                    subView.setBackgroundResource(R.drawable.shape_white_corner_20_bottom);
                } else if(childPosition == mList.get(groupPosition).getList().size() - 1) {
                    subView.setBackgroundResource(R.drawable.shape_white_corner_20_bottom);
                } else {
                    subView.setBackgroundResource(R.color.white);
                }
            }
        };
        vList.setAdapter(mAdapter);


        // Headers are added in this order: balance block first, then the sign block.
        blockSign = new BlockSign(mContext);
        blockSign.setCallBack((type, position, values) -> showSignDialog());
        blockWater = new BlockWater(mContext);
        blockWater.setCandyNum(mApp.getUserInfo().getGold());
        vList.addHeader(blockWater);
        vList.addHeader(blockSign);
        vList.getListView().setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.new_30px));
        vList.getListView().setClipToPadding(false);

        // The list's own refresh is turned off; pulling is handled by fmMissionRefresh, which
        // calls refreshNoProgress, and the indicator is stopped in the handle-data listener.
        vList.setRefreshEnable(false);

        // showBackIcon() must be called before initView runs, or the bar is built without the back
        // icon.
        if (showBackIcon) {
            Drawable backIcon = ContextCompat.getDrawable(mContext, R.mipmap.back);
            vActionBar.setBarLeft(PictureUtil.tintDrawable(backIcon, ContextCompat.getColor(mContext, R.color.white)), "");
            vActionBar.setTextColor(getResources().getColor(R.color.white));
        } else {
            vActionBar.setBarLeft(0, "");
        }



        vActionBar.setOnWgActionBarBaseListener(v -> {
        });


        fmMissionRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        fmMissionRefresh.setOnRefreshListener(refreshLayout -> {
            vList.refreshNoProgress();
        });
        fmMissionRefresh.setEnableLoadMore(false);

    }

    public void showBackIcon() {
        showBackIcon = true;
    }




    @Override
    protected void setRootView() {
        super.setRootView();
        // The layout id is assigned after super.setRootView(), so this fragment's layout is the
        // one in effect.
        rootViewId = R.layout.fm_mission;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // pageIndex is not used, so each load fetches everything again. The mission list goes
        // through the list's helper so its reply reaches the handle-data listener; the other
        // requests use the fragment's helper and reply through onHttpCallBack.
        vList.setLoadDataListener((helper, pageIndex) -> {
            LogicRequest.getMissionList(ID_GET_MISSION, helper);
            LogicRequest.getLatestInfo(ID_GET_LATEST, getHttpHelper());             // 请求最新动态
            if (showSignDialog) {
                LogicRequest.getSignList(ID_GET_SIGN, getHttpHelper());
            }

            // Refreshes the shown balance from the stored user info at the start of each load,
            // before the replies come back.
            if (blockWater != null) {
                LogUtils.i("最新的糖豆数为" + mApp.getUserInfo().getGold());
                blockWater.setCandyNum(mApp.getUserInfo().getGold());               // 更新本地糖豆数
            }
        });

        vList.setHandleDataListener(result -> {

                List list = new ArrayList();

                // The limited-time group is added before the main group. A section that is null or
                // empty adds no title, so an empty reply gives an empty list.
                MissionInfo results = HttpResult.getResults(result);

                if(results.getLimittime() != null && results.getLimittime().size() > 0) {
                    MissionInfo.TitleBean titleBean = new MissionInfo.TitleBean();
                    List<MissionInfo.MissionInfoBean> mSubList = new ArrayList<>();

                    titleBean.setTitle(getResources().getString(R.string.limittime_mission));
                    for(MissionInfo.MissionInfoBean bean : results.getLimittime()) {
                        mSubList.add(bean);
                    }
                    titleBean.setList(mSubList);
                    list.add(titleBean);
                }
                if(results.getMain() != null && results.getMain().size() > 0) {
                    MissionInfo.TitleBean titleBean = new MissionInfo.TitleBean();
                    List<MissionInfo.MissionInfoBean> mSubList = new ArrayList<>();

                    titleBean.setTitle(getResources().getString(R.string.main_mission));
                    for(MissionInfo.MissionInfoBean bean : results.getMain()) {
                        mSubList.add(bean);
                    }
                    titleBean.setList(mSubList);
                    list.add(titleBean);
                }
                fmMissionRefresh.finishRefresh();
                return list;
        });

    }

    @Override
    public void loadData() {
        super.loadData();
        // vList is null until the views are bound, so a call that comes earlier does nothing.
        if (vList != null) {
            vList.refreshNoProgress();
        }
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);

        switch (id) {

            case ID_GET_SIGN:                                                           // 收到签到列表
                // Stored so that a later showSignDialog call, including one from the sign block,
                // can hand it to the dialog.
                signInfo = HttpResult.getResults(result);
                blockSign.setSignInfo(signInfo);
                if (signInfo.getToday() == 0 && isShowSignDialog) {                   // 如果当前未签到,弹出签到弹窗
                    showSignDialog();
                    isShowSignDialog = false;
                }
                break;
            case ID_SIGN_IN:                                                            // 签到成功,刷新列表并发放糖豆奖励
                showSignDialog = true;
                // The reward is credited locally from candyNum: with candyNum 10, an empty time
                // adds 10 and a set time adds 20.
                if (TextUtils.isEmpty(time)) {
                    updateUserGold(candyNum);
                    DisplayToast(getResources().getString(R.string.get_success));
                    LogUtils.i("单倍领取");
                } else {
                    updateUserGold(candyNum * 2);
                    DisplayToast(getResources().getString(R.string.double_get_success));
                    LogUtils.i("双倍领取");
                }
                LogUtils.i("更新用户数据");
                LogUtils.i("最新糖豆数:" + mApp.getUserInfo().getGold());
                // Reloading lets the sign block and the tasks show the state after sign-in.
                vList.refreshNoProgress();
                break;
            case ID_VIDEO:
                vList.refreshNoProgress();
                break;
            case ID_GET_LATEST:                                                         // 最新动态文案消息获取成功
                LatestInfo latestInfo = HttpResult.getResults(result);
                if (latestInfo != null) {
                    String latestMsg = getString(R.string.block_water_tip, latestInfo.getContent(), latestInfo.getGold()); // 模板文字
                    blockWater.setLatestInfo(latestMsg);
                }
                break;
            case ID_TASK_FINISH:
                // The gate is reopened before the reply is parsed.
                isEnable = true;
                TaskInfo taskInfo = HttpResult.getResults(result);
                int count = taskInfo.getCount();
                // A count of 0 changes no gold and skips the reload.
                if (count != 0) {
                    updateUserGold(count); // 更新糖豆信息
                    LogUtils.i("增加" + count + "糖豆.");
                    DisplayToast(getString(R.string.turnable_get_candy, count));
                    loadData();
                }
                break;
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpErrorCallBack(what, id, url, tag, result);
        // Without this, a failed reward claim would leave every task tap ignored.
        if (id == ID_TASK_FINISH) {
            isEnable = true;
        }
    }

    /**
     * 显示签到弹窗
     */
    private void showSignDialog() {
        // A new dialog is built on each call; the field keeps it so that sign() can dismiss it
        // after sending the request.
        signDialog = new SignDialog(mContext);
        signDialog.setSignInfo(signInfo);
        signDialog.setCallback((tag, values) -> {                                          // 签到页点击
            // values[0] is cast to int before the branch on tag, so the count is stored even when
            // the dialog is only closed.
            candyNum = (int) values[0];                                             // 获取点击获得的糖豆数量
            LogUtils.i("糖豆数量为：" + candyNum + "个");
            if (tag == 0) {       //普通领取
                UMEventUtil.report(mContext, "task002");
                time = ""; // 置空时间搓代表单倍领取
                sign("");                                                        // 签到
            } else if (tag == 1) {      //双倍领取
                UMEventUtil.report(mContext, "task003");
                LogicRequest.adClick(ID_AD_CLICK, 1, getHttpHelper());
                showRewardVideo(0);                                                  // 观看广告视频,广告视频完成的回调会请求签到
            } else {                    // 点击空白处或关闭
                signDialog.dismiss();
                signDialog = null;
            }

        });
        signDialog.show();
    }

    /**
     * 更新用户糖豆信息
     *
     * @param gold 增加的糖豆数
     */
    private void updateUserGold(int gold) {
        // Adds to the stored balance, saves it through updateUserInfo and refreshes the header, so
        // later loads read the new value.
        mApp.getUserInfo().setGold(mApp.getUserInfo().getGold() + gold);
        mApp.updateUserInfo();
        if (blockWater != null) {
            blockWater.setCandyNum(mApp.getUserInfo().getGold());
        }
    }

    /**
     * 展示广告，并处理回调
     *
     * @param tag 0为签到双倍领取回调，其他为常规视频奖励回调
     */
    private void showRewardVideo(final int tag) {
        // Only code 201 is acted on; any other code leaves time and the requests untouched. time
        // is set before getMD5 runs, so the hash and the request carry the same timestamp.
        LrAdApi.showRewardVideoAd(getActivity(), AdConstants.reward_video_id, "", (code, msg) -> {
            Log.i(TAG, code + " " + msg.toString());
            switch (code) {
                case 201: //观看视频完毕
                {
                    time = String.valueOf(System.currentTimeMillis());
                    if (tag == 0) {
                        sign(getMD5()); //签到双倍领取
                    } else {
                        videoCallback(getMD5()); //常规视频领取
                    }
                    break;
                }
                default:
                    break;
            }
        });
    }

    /**
     * 用当前日期、用户令牌和时间戳算出来的MD5值
     */
    private String getMD5() {
        // Concatenates date, token and timestamp in that order and returns the hash as lowercase
        // hex.
        String temp = currentDate + userToken + time;
        return EncryptUtils.encryptMD5ToString(temp).toLowerCase();
    }

    /**
     * 视频回调
     */
    private void videoCallback(String code) {
        LogicRequest.videoCallback(ID_VIDEO, time, code, getHttpHelper());
    }

    /**
     * 签到请求
     */
    private void sign(String code) {
        // signDialog must still be set, as it is during the dialog flow, since it is dismissed and
        // cleared right after the request is sent.
        LogicRequest.signIn(ID_SIGN_IN, time, code, getHttpHelper());
        signDialog.dismiss();
        signDialog = null;
    }

    /**
     * 跳转到任务对应的活动界面
     */
    private void goToMission(Class<? extends BaseActivity> cls) {
        // Opens the screen with an empty argument array.
        goToMission(cls, new Object[]{});
    }

    private void goToMission(Class<? extends BaseActivity> cls, Object[] values) {
        // Using TASK_MISSION means that returning from the task screen reloads the list.
        goToActivity(cls, "", values, TASK_MISSION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers the reload, so progress made on the task screen shows even if
        // the user backs out.
        if (requestCode == TASK_MISSION) {
            loadData(); // 任务列表刷新
        }
    }
}
