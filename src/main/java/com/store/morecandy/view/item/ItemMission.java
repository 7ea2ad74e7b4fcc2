/*
 * Renders one mission card whose status button and title follow the mission's class, counters and
 * cooldown. setInfo stops any running countdown, chooses the button state, picks the icon and
 * binds the item. A nonzero cooldown on an unclaimed class 2 mission starts a once-per-second
 * countdown that, when it ends, re-evaluates the status through judgeMissionStatus.
 * changeStatusBtn sets isEnable, which decides whether taps reach the callback.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.MissionInfo;
import com.store.morecandy.databinding.ItemMissionBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

/**
 * 活动
 */
public class ItemMission extends BaseMvvmItem<ItemMissionBinding, MissionInfo.MissionInfoBean> {
    @BindView(R.id.item_mission_btn)
    TextView statusBtn;
    @BindView(R.id.item_mission_icon)
    ImageView missionIcon;
    /**
     * Written only by changeStatusBtn and read by onClick and the binding; it starts true.
     */
    private boolean isEnable = true;

    public ItemMission(Context context) {
        super(context);
    }

    public ItemMission(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Handle to the running countdown; endCountDown disposes it so a rebound item stops updating
     * the button.
     */
    private Disposable disCountDown;

    public ItemMission(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An unfinished and unclaimed mission shows count out of complete, e.g. 2 and 5; otherwise
     * complete is passed twice, e.g. 5 and 5.
     */
    public String getTitleStr() {
        if ((mInfo.getClassX() == 1 && mInfo.getCheckcount() == 0) || (mInfo.getClassX() == 2 && mInfo.getCheckcount() != mInfo.getRepeat_time())) {
            if (mInfo.getIs_get() == 0) {
                return getString(R.string.item_mission_title, mInfo.getTitle(),  mInfo.getCount(), mInfo.getComplete());
            }
        }
        return getString(R.string.item_mission_title, mInfo.getTitle(),  mInfo.getComplete(), mInfo.getComplete());
    }

    public boolean isEnable() {
        return isEnable;
    }

    @Override
    protected void initThis() {
        super.initThis();
        // Full width, wrap height, with start and end margins from one dimension resource.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.new_30px));
        params.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.new_30px));
        setLayoutParams(params);
    }

    @Override
    public void setInfo(MissionInfo.MissionInfoBean mInfo) {
        // Stops a countdown left over from earlier data before the new state is drawn.
        endCountDown();
        // Class 1 with no check yet is enabled to finish; otherwise judgeReceive decides between
        // claimable and completed.
        if (this.mInfo.getClassX() == 1) {
            if (this.mInfo.getCheckcount() == 0) {
                changeStatusBtn(true, R.drawable.shape_red_corner_6_empty, getResources().getString(R.string.mission_to_finish), getResources().getColor(R.color.color_ff1b2a));
            } else {
                judgeReceive();
            }
        } else if (this.mInfo.getClassX() == 2) {
            // A cooldown on an unclaimed mission disables the button, shows the remaining time and
            // starts the countdown.
            if (this.mInfo.getCd() != 0) {
                if (this.mInfo.getIs_get() != 0) {
                    changeStatusBtn(true, R.drawable.shape_gradient_yellow_orange, getResources().getString(R.string.item_mission_reward), getResources().getColor(R.color.white));
                } else {
                    changeStatusBtn(false, R.drawable.shape_yellow_corner_30, "", getResources().getColor(R.color.white));
                    int time = this.mInfo.getCd();
                    //设置倒计时
                    setCountDownStr(time);
                    startCountDown(time);
                }
            } else {
                judgeMissionStatus();
            }

            // For class 2 a nonzero is_get always ends in the enabled reward state, whichever
            // branch ran above; other class values leave the button unchanged.
            if (this.mInfo.getIs_get() != 0) {
                changeStatusBtn(true, R.drawable.shape_gradient_yellow_orange, getResources().getString(R.string.item_mission_reward), getResources().getColor(R.color.white));
            }
        }
        showIcon();
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    private void setCountDownStr(int time) {
        // Seconds to minutes and seconds, e.g. 125 gives "02:05"; minutes are not capped, so 3600
        // gives "60:00".
        statusBtn.setText(String.format("%02d:%02d", time / 60, time % 60));
    }

    private void startCountDown(int time) {
        // interval emits 0, 1, 2 once per second and take caps it at time ticks; for time 3 the
        // label reads 3, 2, 1, then completion runs judgeMissionStatus. Errors are ignored.
        disCountDown = Flowable.interval(1, TimeUnit.SECONDS)
                .take(time)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> setCountDownStr((int) (time - aLong)), throwable -> {
                }, () -> judgeMissionStatus());
    }

    private void endCountDown() {
        if (disCountDown != null && !disCountDown.isDisposed()) {
            disCountDown.dispose();
            disCountDown = null;
        }
    }

    /**
     * Claimable missions get the enabled reward button; otherwise a disabled gray completed
     * button.
     */
    private void judgeReceive() {
        if (this.mInfo.getIs_get() != 0) {
            changeStatusBtn(true, R.drawable.shape_gradient_yellow_orange, getResources().getString(R.string.item_mission_reward), getResources().getColor(R.color.white));
        } else {
            changeStatusBtn(false, R.drawable.shape_gray_corner_30, getResources().getString(R.string.item_lottery_compelete), getResources().getColor(R.color.white));
        }
    }

    /**
     * Finished only when checkcount equals repeat_time; otherwise the enabled red to-finish
     * button.
     */
    private void judgeMissionStatus() {
        if (this.mInfo.getCheckcount() == this.mInfo.getRepeat_time()) {
            judgeReceive();
        } else {
            changeStatusBtn(true, R.drawable.shape_red_corner_6_empty, getResources().getString(R.string.mission_to_finish), getResources().getColor(R.color.color_ff1b2a));
        }
    }

    /**
     * The only place isEnable changes, so the button's look and whether it responds stay in step.
     */
    private void changeStatusBtn(boolean enable, int background, String str, int color) {
        isEnable = enable;
        statusBtn.setBackgroundResource(background);
        statusBtn.setText(str);
        statusBtn.setTextColor(color);
    }

    private void showIcon() {
        // Types 1 to 20 have icons; any other type keeps whatever icon was already shown.
        switch (mInfo.getType()) {
            case 1:
                missionIcon.setImageResource(R.mipmap.type1);
                break;
            case 2:
                missionIcon.setImageResource(R.mipmap.type2);
                break;
            case 3:
                missionIcon.setImageResource(R.mipmap.type3);
                break;
            case 4:
                missionIcon.setImageResource(R.mipmap.type4);
                break;
            case 5:
                missionIcon.setImageResource(R.mipmap.type5);
                break;
            case 6:
                missionIcon.setImageResource(R.mipmap.type6);
                break;
            case 7:
                missionIcon.setImageResource(R.mipmap.type7);
                break;
            case 8:
                missionIcon.setImageResource(R.mipmap.type8);
                break;
            case 9:
                missionIcon.setImageResource(R.mipmap.type9);
                break;
            case 10:
                missionIcon.setImageResource(R.mipmap.type10);
                break;
            case 11:
                missionIcon.setImageResource(R.mipmap.type11);
                break;
            case 12:
                missionIcon.setImageResource(R.mipmap.type12);
                break;
            case 13:
                missionIcon.setImageResource(R.mipmap.type13);
                break;
            case 14:
                missionIcon.setImageResource(R.mipmap.type14);
                break;
            case 15:
                missionIcon.setImageResource(R.mipmap.type15);
                break;
            case 16:
                missionIcon.setImageResource(R.mipmap.type16);
                break;
            case 17:
                missionIcon.setImageResource(R.mipmap.type17);
                break;
            case 18:
                missionIcon.setImageResource(R.mipmap.type18);
                break;
            case 19:
                missionIcon.setImageResource(R.mipmap.type19);
                break;
            case 20:
                missionIcon.setImageResource(R.mipmap.type20);
                break;
        }
    }

    @OnClick(R.id.item_mission_bg)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Disabled states swallow the tap, and nothing is sent without a callback.
        if (isEnable && mCallBack != null) {
            mCallBack.callback(v.getId(), mCurPos, mInfo);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_mission;
    }
}
