/*
 * Shows a lottery outcome with a matching background and button label, plus a banner ad loaded
 * into adViewGroup. setBackground stores the outcome type that initThis reads, so it must be
 * called before initThis. The ad is loaded in initThis and destroyed when the dialog is dismissed,
 * and the button tap goes to the optional click listener.
 */
package com.store.morecandy.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.base.BaseDialog;
import com.store.morecandy.utils.AdConstants;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;

public class LotteryResultDialog extends BaseDialog {

    @BindView(R.id.dialog_lottery_result)
    ConstraintLayout layout;
    @BindView(R.id.ad_content)
    AdViewGroup adViewGroup;
    @BindView(R.id.dialog_lottery_result_btn)
    TextView dialogBtn;
    @BindView(R.id.dialog_lottery_result_bg)
    ImageView dialogBg;

    private onClickListener onClickListener;
    private int type;//0:未中奖,1:中奖,2:领取成功

    public void setOnClickListener(LotteryResultDialog.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Only stores the type; the image and text change when initThis runs, not on this call.
     */
    public void setBackground(int type) {
        this.type = type;
    }

    public LotteryResultDialog(Context context) {
        super(context);
    }

    public LotteryResultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LotteryResultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initBase() {
        super.initBase();
        // Replaces the base dialog's width and height with -1 before the layout is built.
        width = -1;
        height = -1;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_lottery_result;
    }

    @Override
    protected void initThis() {
        super.initThis();
        // Types other than 0, 1 or 2 leave the layout's own text and image in place.
        if (type == 0) {
            dialogBtn.setText(mContext.getResources().getString(R.string.continue_bet));
            dialogBg.setImageResource(R.mipmap.dialog_lottery_result_not_win_bg);
        } else if (type == 1) {
            dialogBtn.setText(mContext.getResources().getString(R.string.mission_to_receive));
            dialogBg.setImageResource(R.mipmap.dialog_lottery_win_bg);
        } else if (type == 2) {
            dialogBtn.setText(mContext.getResources().getString(R.string.i_know));
            dialogBg.setImageResource(R.mipmap.dialog_lottery_receive_bg);
        }

        // The context is cast to Activity, so this dialog must be built with an Activity context.
        showBanner((Activity) mContext);
        setOnDismissListener(dialog -> {
            // Releases the ad view each time the dialog is dismissed.
            adViewGroup.onDestory();
        });
    }

    @OnClick(R.id.dialog_lottery_result_btn)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (this.onClickListener != null) {
            this.onClickListener.onClick();
        }
    }

    //载入banner广告
    public void showBanner(Activity activity) {
        // The banner spans the screen width with a height of 0.336 times that width, e.g. 1080
        // gives 362 after truncation; the load callback ignores its result.
        LrAdApi.showInfoStreamAd(activity, AdConstants.banner_id, "", UIHelper.scrW, (int) (UIHelper.scrW * 0.336f), adViewGroup, (code, object) -> {
        });
    }

    public interface onClickListener{
        void onClick();
    }
}
