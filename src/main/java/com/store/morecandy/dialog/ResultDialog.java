/*
 * Shows a result card with a title, a message, a share button and an ad button.
 * setResultDialogInfo stores the texts and the two use counts, then asks the binding to refresh.
 * setBetCount then enables or disables the buttons from the remaining count and those limits. It
 * reads shareCount and adCount and changes the bound buttons, so it belongs after
 * setResultDialogInfo and after the views are bound. Button taps go to a share callback and an ad
 * callback.
 */
package com.store.morecandy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmDialog;
import com.store.morecandy.databinding.DialogResultBinding;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;

public class ResultDialog extends BaseMvvmDialog<DialogResultBinding> {

    /**
     * Times the user has already shared or watched an ad. setBetCount compares them to the limits
     * of 1 share and 10 ads.
     */
    private int shareCount = 0;
    private int adCount = 0;
    private String resultTitle;
    private String resultMessage;
    private onShareClickListener shareClickListener;
    private onAdClickListener adClickListener;

    @BindView(R.id.result_dialog_share)
    TextView shareBtn;

    @BindView(R.id.result_dialog_ad)
    TextView adBtn;

    @BindView(R.id.result_dialog_cl)
    ConstraintLayout cl;

    public ResultDialog(@NonNull Context context) {
        super(context);
    }

    public ResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ResultDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initThis() {
        super.initThis();
        // Fixes the card to the new_560px width and the new_748px height, so it does not resize
        // with its text.
        UIHelper.setView(cl, mContext.getResources().getDimensionPixelOffset(R.dimen.new_560px), mContext.getResources().getDimensionPixelOffset(R.dimen.new_748px));
        mBinding.setViewModel(this);
    }

    /**
     * Example: with all 5 and count 5 both buttons are disabled. With all 5, count 2, shareCount 0
     * and adCount 10, share is enabled and ad is disabled. A difference other than zero, negative
     * ones included, goes to the limit checks.
     */
    public void setBetCount(int all, int count) {
        if(all - count == 0) {
            shareBtn.setEnabled(false);
            adBtn.setEnabled(false);
        } else {
            shareBtn.setEnabled(shareCount < 1);
            adBtn.setEnabled(adCount < 10);
        }
        // Only the share button changes color here: red when enabled, grey when disabled. The ad
        // button's look is left to its enabled state and layout.
        if(shareBtn.isEnabled())
            shareBtn.setTextColor(mContext.getResources().getColor(R.color.color_ff1b2a));
        else
            shareBtn.setTextColor(mContext.getResources().getColor(R.color.color_babfcd));
    }

    public void setResultDialogInfo(String resultTitle, String resultMessage, int shareCount, int adCount) {
        this.shareCount = shareCount;
        this.adCount = adCount;
        this.resultTitle = resultTitle;
        this.resultMessage = resultMessage;
        // notifyChange makes the binding read getResultTitle, getResultMessage and the count
        // getters again.
        notifyChange();
    }

    @OnClick({R.id.result_dialog_ad, R.id.result_dialog_share})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, then the tap goes to the callback for the tapped button.
        switch (v.getId()) {
            case R.id.result_dialog_share:
                shareClickListener.onShareClick();
                break;
            case R.id.result_dialog_ad:
                adClickListener.onAdClick();
                break;
        }
    }

    public void setOnShareClickListener(onShareClickListener listener) {
        shareClickListener = listener;
    }

    public void setOnAdClickListener(onAdClickListener listener) {
        adClickListener = listener;
    }


    public String getResultTitle() {
        return resultTitle;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getAdCount() {
        return adCount;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_result;
    }

    public interface onShareClickListener{
        void onShareClick();
    }

    public interface onAdClickListener {
        void onAdClick();
    }
}
