/*
 * Runs a prize wheel. loadData sends four independent requests: wheel info, a notice list for the
 * marquee, the user's own records and the rules. The info callback lays out the segments and sets
 * the free-spin limit. Tapping the pointer spins for free or, once free spins are used up, after a
 * reward video. The result callback finds the winning segment, rotates the holder to it and
 * updates counts locally. When the animation ends, the dialog opens, a cooldown timer starts and
 * the records reload. The timer re-enables the pointer when it completes, and isAd decides which
 * start label it shows.
 */
package com.store.morecandy.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.LogUtils;
import com.galtetec.lradsdk.api.LrAdApi;
import com.store.morecandy.R;
import com.store.morecandy.activity.order.OrderDetailActivity;
import com.store.morecandy.base.BaseActivity;
import com.store.morecandy.bean.RuleInfo;
import com.store.morecandy.bean.TurnableInfo;
import com.store.morecandy.bean.TurnableItemInfo;
import com.store.morecandy.bean.TurnableNotifyInfo;
import com.store.morecandy.bean.TurnableRecordInfo;
import com.store.morecandy.dialog.TurnableResultDialog;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AdConstants;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemTurnableRecord;
import com.store.morecandy.view.widget.MarqueeList;
import com.store.morecandy.view.widget.TurnableView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.frame.adapter.WgAdapter;
import lib.frame.logic.LogicImgShow;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.DateUtil;
import lib.frame.utils.Log;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.RecyclerView;

public class TurntableActivity extends BaseActivity implements Animation.AnimationListener {

    @BindView(R.id.a_turnable_view)
    private TurnableView vTurnableview;
    @BindView(R.id.a_turnable_view_holder)
    private ConstraintLayout vHolder;
    @BindView(R.id.a_turnable_tip)
    private TextView vTip;
    @BindView(R.id.a_turnable_chance)
    private TextView vChance;
    @BindView(R.id.a_turnable_recent_list)
    private MarqueeList<TurnableNotifyInfo> vNotifyList;
    @BindView(R.id.a_turnable_record_list)
    private RecyclerView vMyRecordList;
    @BindView(R.id.a_turnable_scroll)
    private NestedScrollView vScroll;
    @BindView(R.id.a_turnable_icon)
    private ImageView vBtnIcon;
    @BindView(R.id.a_turnable_btn_text)
    private TextView vBtnText;
    @BindView(R.id.turnable_rule_tv)
    TextView turnalbeRuleTv;

    /**
     * Feeds the scrolling notice marquee; its data is replaced on each notify callback.
     */
    private WgAdapter<TurnableNotifyInfo> mNotifyAdapter;
    /**
     * Feeds the user's own record list, which is reloaded after each finished spin.
     */
    private WgAdapter<TurnableRecordInfo> mRecordAdapter;
    /**
     * Created once in initView; it receives each spin result and is shown when the rotation ends.
     */
    private TurnableResultDialog mDialog;
    /**
     * Last wheel info from the server. Its counts are changed locally after each spin and read by
     * the click, result, layout and animation code.
     */
    private TurnableInfo mTurnableInfo;
    /**
     * Segment offset p of the last spin; the next rotation starts at curIndex × angle, so it
     * continues from the frame that fillAfter left in place.
     */
    private int curIndex = 0;
    private static final int ID_GET_TURNABLE_INFO = 1;
    private static final int ID_GET_TURNABLE_RESULT = 2;
    private static final int ID_GET_TURNABLE_RECORD = 3;
    private static final int ID_GET_TURNABLE_MY_RECORD = 4;
    private static final int ID_GET_RULE = 5;
    private static final int ID_AD_CLICK = 6;
    /**
     * Sends spins through the reward-video path. It becomes true once used free spins reach
     * totalFree and is never set back to false in this class.
     */
    private boolean isAd = false;
    /**
     * Number of free spins, taken from the wheel info; until it arrives it is 0.
     */
    private int totalFree = 0;
    /**
     * Holds the latest countdown subscription so that onDestroy can stop it.
     */
    private Disposable disposable;

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.activity_turntable;
        setStatuBarColor(getResources().getColor(R.color.transparent));
        setStatusColor(this, true);
    }

    @Override
    protected void initView() {
        super.initView();
        mNotifyAdapter = new WgAdapter<TurnableNotifyInfo>(mContext) {
            @Override
            protected ItemBase<TurnableNotifyInfo> createItem(Context context) {
                return new ItemTurnableRecord(context);
            }
        };
        mRecordAdapter = new WgAdapter<TurnableRecordInfo>(mContext) {

            @Override
            protected ItemBase<TurnableRecordInfo> createItem(Context context) {
                // Record rows are plain text views built here rather than from a layout.
                return new ItemBase<TurnableRecordInfo>(context) {
                    private TextView content;

                    @Override
                    protected View getLayoutView() {
                        content = new TextView(context);
                        content.setTextColor(ContextCompat.getColor(context, R.color.color_a13e01));
                        content.getPaint().setFakeBoldText(true);
                        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_24px));
                        // The 112px left padding indents the text; the row spans the full width.
                        content.setPadding(getResources().getDimensionPixelOffset(R.dimen.new_112px), 0, 0, 0);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        content.setLayoutParams(lp);
                        content.setOnClickListener(this);
                        return content;
                    }

                    @Override
                    public void setInfo(TurnableRecordInfo info) {
                        // Shows the formatted create time, a run of spaces, then the sweets won
                        // from that spin.
                        content.setText(DateUtil.getDate(info.getCreate_time()) + "            获得" + info.getSweet() + "糖豆");
                    }

                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        // Opens the order detail for this row's record with request code 2, the
                        // code checked in onActivityResult.
                        goToActivity(OrderDetailActivity.class, "", new Object[]{mInfo}, 2);
                    }
                };
            }
        };
        vNotifyList.setAdapter(mNotifyAdapter);
        vMyRecordList.setSpace(getResources().getDimensionPixelOffset(R.dimen.new_23px), true);
        vMyRecordList.setAdapter(mRecordAdapter);
        mDialog = new TurnableResultDialog(mContext);
    }


    @Override
    protected void loadData() {
        super.loadData();
        // The four callbacks can arrive in any order. Only the wheel info is needed before a spin.
        LogicRequest.getTurnableInfo(ID_GET_TURNABLE_INFO, getHttpHelper());
        LogicRequest.getTurnableNotify(ID_GET_TURNABLE_RECORD, getHttpHelper());
        LogicRequest.getMyTurnableRecorder(ID_GET_TURNABLE_MY_RECORD, getHttpHelper());
        LogicRequest.getRule(ID_GET_RULE, getHttpHelper());
    }


    @Override
    @OnClick({R.id.a_turnable_zhizhen})
    public void onClick(View v) {
        super.onClick(v);
        // No spin before the wheel info has arrived.
        if (v.getId() != R.id.a_turnable_zhizhen || mTurnableInfo == null) {
            return;
        }
        // Remaining chances are total minus use minus use_adv. Example: total 5, use 3, use_adv 2
        // gives 0 left, so a toast is shown and nothing is requested.
        if (mTurnableInfo.getCount().getUse() + mTurnableInfo.getCount().getUse_adv() >= mTurnableInfo.getCount().getTotal()) {
            DisplayToast(R.string.a_turnable_no_change);
        } else {
            // The pointer stays disabled until the cooldown timer finishes, which blocks double
            // taps; a video that fails before it closes, or a refused spin, re-enables it.
            v.setEnabled(false);
            if(isAd){
                UMEventUtil.report(mContext, "wheel003");
                // The ad click is reported before the video is shown, whether or not it is watched
                // to the end.
                LogicRequest.adClick(ID_AD_CLICK, 2, getHttpHelper());
                // Set once the video closes, so that a failed reload after it re-enables nothing.
                final boolean[] closed = {false};
                LrAdApi.showRewardVideoAd(this, AdConstants.reward_video_id, "", (code, object) -> {
                    Log.i(TAG, code + " " + object.toString());
                    if(code == 201){
                        closed[0] = true;
                        UMEventUtil.report(mContext, "wheel004");
                        // The video path requests the spin with type 2; the free path below uses
                        // type 1.
                        LogicRequest.doTurnable(ID_GET_TURNABLE_RESULT, 2, getHttpHelper());
                    } else if (code == -1 && !closed[0]) {
                        v.setEnabled(true);
                    }
                });

            }else{
                UMEventUtil.report(mContext, "wheel002");
                LogicRequest.doTurnable(ID_GET_TURNABLE_RESULT, 1, getHttpHelper());
            }
        }
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_GET_TURNABLE_INFO:
                mTurnableInfo = HttpResult.getResults(result);
                handelInfo(mTurnableInfo);
                break;
            case ID_GET_TURNABLE_RESULT:
                TurnableRecordInfo recordInfo = HttpResult.getResults(result);
                //做转盘动画
                for (int i = 0; i < mTurnableInfo.getList().size(); i++) {
                    TurnableItemInfo itemInfo = mTurnableInfo.getList().get(i);
                    if (itemInfo.getId() == recordInfo.getTurntable_id()) {
                        startRotate(mTurnableInfo.getList().size() - i);
                        break;
                    }
                }
                // The dialog takes the record now but is only shown from onAnimationEnd.
                mDialog.setRecordInfo(recordInfo);
                // Only the local use count goes up, whatever the path, and the chance text is
                // recomputed from it. Example: total 5, use 2→3, use_adv 0 shows 2 of 5.
                mTurnableInfo.getCount().setUse(mTurnableInfo.getCount().getUse() + 1);
                vChance.setText(getString(R.string.a_turnable_chance, (mTurnableInfo.getCount().getTotal() - mTurnableInfo.getCount().getUse() - mTurnableInfo.getCount().getUse_adv()), mTurnableInfo.getCount().getTotal()));
                // For result type 3 the won sweets are added to the cached user's gold and the
                // user info is updated.
                if (recordInfo.getType() == 3) {
                    int price = recordInfo.getSweet();
                    mApp.getUserInfo().setGold(mApp.getUserInfo().getGold() + price);
                    mApp.updateUserInfo();
                }
                // Example: with totalFree 3, the spin that brings use to 3 sets isAd, so the next
                // tap goes through a video.
                if(mTurnableInfo.getCount().getUse()  >= totalFree){
                    isAd = true;
                }
                break;
            case ID_GET_TURNABLE_RECORD:
                BaseListResult<TurnableNotifyInfo> notify = HttpResult.getResults(result);
                mNotifyAdapter.setList(notify.getData());
                // The marquee starts only once it has data.
                vNotifyList.startMarquee();
                break;
            case ID_GET_TURNABLE_MY_RECORD:
                BaseListResult<TurnableRecordInfo> records = HttpResult.getResults(result);
                mRecordAdapter.setList(records.getData());
                break;
            case ID_GET_RULE:
                List<RuleInfo> infos = HttpResult.getResults(result);
                // The wheel rule text is the second entry of the rules list.
                turnalbeRuleTv.setText(infos.get(1).getContent());
                break;
        }

    }


    @Override
    public <T> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpErrorCallBack(what, id, url, tag, result);
        // Only a failed spin request re-enables the pointer; failures of the other loads leave the
        // screen as it is.
        if (id == ID_GET_TURNABLE_RESULT) {
            $(R.id.a_turnable_zhizhen).setEnabled(true);
        }
    }

    private void startRotate(int p) {
        // Integer division: 8 items give 45 degrees each, and 7 items give 51.
        int angle = 360 / mTurnableInfo.getList().size();
        float start = curIndex * angle;
        // 2880 is eight full turns. Example: p = 6 with 45 degrees gives an end of 3150. Item i is
        // laid out at i × angle, so it ends at 360, the 0-degree position above the centre.
        float end = 2880 + angle * p;
        RotateAnimation r = new RotateAnimation(
                start,
                end,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        r.setInterpolator(new AccelerateDecelerateInterpolator());
        r.setRepeatCount(0);
        r.setFillAfter(true);// 设置后是否停在最后一帧
        r.setDuration(3000);
        r.setAnimationListener(this);
        // The holder rotates, not just the wheel view, so the icons and titles turn with the
        // segments.
        vHolder.startAnimation(r);
        curIndex = p;
    }

    private void handelInfo(TurnableInfo info) {
        // The holder is cleared and the wheel re-added before the labels, so a repeated info load
        // does not stack labels. The labels are circle-constrained to the wheel's id, so the wheel
        // must be in the same holder.
        vTurnableview.setNum(info.getList().size());
        vHolder.removeAllViews();
        vHolder.addView(vTurnableview);
        int angel = 360 / info.getList().size();
        int start = 0;
        for (TurnableItemInfo item : info.getList()) {
            ImageView iconView = new ImageView(mContext);
            TextView titleView = new TextView(mContext);
            ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(
                    getResources().getDimensionPixelOffset(R.dimen.new_70px),
                    getResources().getDimensionPixelOffset(R.dimen.new_70px));
            // Each icon sits 210px from the wheel centre at its segment angle, and its title sits
            // inside it at 150px on the same angle.
            iconParams.circleConstraint = vTurnableview.getId();
            iconParams.circleRadius = getResources().getDimensionPixelOffset(R.dimen.new_210px);
            iconParams.circleAngle = start;

            ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.circleConstraint = vTurnableview.getId();
            titleParams.circleRadius = getResources().getDimensionPixelOffset(R.dimen.new_150px);
            titleParams.circleAngle = start;

            // Each view is rotated by its own angle so that it lines up with its segment's radius.
            iconView.setRotation(start);
            titleView.setRotation(start);

            LogicImgShow.getInstance(mContext).showImage(item.getCover(), iconView);
            titleView.setText(item.getTitle());
            titleView.setTextSize(getResources().getDimensionPixelSize(R.dimen.new_9px));
            titleView.setTextColor(Color.WHITE);
            start += angel;
            vHolder.addView(iconView, iconParams);
            vHolder.addView(titleView, titleParams);
        }
        // The tip text takes the first two reward values.
        vTip.setText(getResources().getString(R.string.a_turnable_tip, info.getCount().getReward()[0], info.getCount().getReward()[1]));
        vChance.setText(getString(R.string.a_turnable_chance, (mTurnableInfo.getCount().getTotal() - mTurnableInfo.getCount().getUse() - mTurnableInfo.getCount().getUse_adv()), mTurnableInfo.getCount().getTotal()));
        // A positive cd means a cooldown is already running, so the countdown starts as soon as
        // the info arrives.
        if(info.getCount().getCd() > 0){
            startTimer(info.getCount().getCd());
        }
        totalFree = info.getCount().getTotal_free();
        LogUtils.i("目前已使用次数：" + mTurnableInfo.getCount().getUse());
        // A user who has already used all free spins opens the page in video mode.
        if(info.getCount().getUse()  >= totalFree){
            isAd = true;
        }
        if(isAd){
            vBtnIcon.setVisibility(View.VISIBLE);
            vBtnText.setText(R.string.a_turnable_video_start);
        }else{
            vBtnIcon.setVisibility(View.GONE);
            vBtnText.setText(R.string.a_turnable_start);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The result dialog, its banner, the cooldown and the record refresh all wait until the
        // wheel has stopped.
        mDialog.show();
        mDialog.showBanner(this);
        startTimer(mTurnableInfo.getCount().getTotal_cd());
        LogicRequest.getMyTurnableRecorder(ID_GET_TURNABLE_MY_RECORD, getHttpHelper());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Disables the pointer and counts down once per second. Example: totalTime 5 shows 5, then 4,
     * 3, 2, 1, 0 on ticks 0 to 4. Completion re-enables the pointer and restores the start label
     * that matches isAd.
     */
    private void startTimer(int totalTime) {
        View pointer = $(R.id.a_turnable_zhizhen);
        pointer.setEnabled(false);
        vBtnIcon.setVisibility(View.GONE);
        vBtnText.setText(String.valueOf(totalTime));
        // Ticks are produced on the io scheduler and delivered to the main thread so that they can
        // update views.
        disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .take(totalTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    Log.i(TAG, aLong + "");
                    vBtnText.setText(String.valueOf((totalTime - aLong) - 1));
                }, throwable -> Log.i(TAG, throwable.getMessage()), () -> {
                    pointer.setEnabled(true);
                    if(isAd){
                        vBtnIcon.setVisibility(View.VISIBLE);
                        vBtnText.setText(R.string.a_turnable_video_start);
                    }else{
                        vBtnIcon.setVisibility(View.GONE);
                        vBtnText.setText(R.string.a_turnable_start);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the result dialog when the order detail opened with request code 2 returns result
        // code 2 with data.
        if (data != null && requestCode == 2 && resultCode == 2 && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vNotifyList.destory();
        // Disposing the timer stops later ticks and the completion callback from touching views
        // after destroy.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(vNotifyList != null){
            // The marquee is stopped in onPause, so it is started again on every resume.
            vNotifyList.startMarquee();
        }
        UMEventUtil.report(mContext, "wheel001");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(vNotifyList != null){
            vNotifyList.destory();
        }
    }
}
