/*
 * Lets the user choose how many codes to bet, in a data-bound dialog that exposes its flags and
 * strings as the view model. Type 1 bets candy, one code per singleCount candies, capped by the
 * codes still open (total minus currentUse); type 2 fixes the bet at one code. initThis derives
 * the limits from setTotal, setCandyNum and setCurrentUse, so those must be called first. After
 * that, the plus, minus, max and typing paths all end in calculateProbability, which updates the
 * win-chance text and then calls judgeAddOrSub to recompute canAdd, canSub and canBet. The bet
 * button hands the final count to the determine listener.
 */
package com.store.morecandy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.morecandy.R;
import com.store.morecandy.activity.main.MissionActivity;
import com.store.morecandy.base.mvvm.BaseMvvmDialog;
import com.store.morecandy.databinding.DialogBetBinding;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;

public class BetDialog extends BaseMvvmDialog<DialogBetBinding> {

    private onDetermineListener determineListener;
    private onCloseListener listener;

    @BindView(R.id.dialog_bet_btn)
    TextView dialogBetBtn;
    @BindView(R.id.dialog_bet_et)
    EditText betEt;
    @BindView(R.id.dialog_bet)
    ConstraintLayout cl;
    @BindView(R.id.dialog_bet_win_probability)
    TextView winTv;

    private boolean canSub = true;
    private boolean canAdd = true;
    private boolean canBet = true;
    private int candyNum =  0 ;
    private int total =  0 ;
    private int currentUse =  0 ;
    /**
     * Codes still open, total minus currentUse, set in initThis.
     */
    private int dif =  0 ;
    /**
     * Codes the candy pays for, by integer division, e.g. 350 candies over 100 gives 3.
     */
    private int maxSize =  0 ;
    private String candyNumStr =  "" ;
    private String maxBetStr =  "" ;

    /**
     * Starting bet before initThis caps it; afterwards it mirrors whatever the edit text holds.
     */
    private int betCount = 3;
    private int singleCount = 100;
    /**
     * 1 for a candy bet, 2 for the one-code welfare bet; other values skip both type branches.
     */
    private int type = 1;


    public BetDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    public BetDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        this.type = type;
    }

    protected BetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, int type) {
        super(context, cancelable, cancelListener);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCandyNum(int candyNum) {
        this.candyNum = candyNum;
        maxSize = candyNum/singleCount;
    }

    public void setCurrentUse(int currentUse) {
        this.currentUse = currentUse;
    }

    public boolean isCanBet(){
        return canBet;
    }

    public boolean isCanSub() {
        return canSub;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_bet;
    }

    @Override
    protected void initThis() {
        super.initThis();
        UIHelper.setView(cl,mContext.getResources().getDimensionPixelOffset(R.dimen.new_560px),mContext.getResources().getDimensionPixelOffset(R.dimen.new_500px));

        dif = total - currentUse;
        maxSize = candyNum/singleCount;

        // Caps the default of 3 by the codes still open, e.g. total 100 and currentUse 98 give
        // betCount 2.
        if (total - currentUse < betCount)
            betCount = total - currentUse;
        // and by the codes the candy pays for, so that less than one code's candy leaves no bet
        if (type == 1 && maxSize < betCount)
            betCount = maxSize;

        if (type == 1) {
            // Fewer than singleCount candies cannot pay for one code, so the not-enough text and
            // the get-candy hint replace the max-bet label.
            if (candyNum < singleCount) {
                candyNumStr = mContext.getString(R.string.dialog_bet_candy_num, candyNum, mContext.getResources().getString(R.string.dialog_bet_candy_not_enough));
                maxBetStr = mContext.getResources().getString(R.string.dialog_bet_get_candy);
                canBet = false;
            } else {
                candyNumStr = mContext.getString(R.string.dialog_bet_candy_num, candyNum, "");
                maxBetStr = mContext.getResources().getString(R.string.dialog_bet_max_bet);
                canBet = true;
            }
        } else if (type == 2) {
            candyNumStr = mContext.getString(R.string.new_user_get_welfare);
        }

        // judgeAddOrSub runs first so a type 2 dialog forces betCount to 1 before the probability
        // and the edit text are computed from it.
        judgeAddOrSub();
        calculateProbability(false);
        betEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed text drives betCount; empty text counts as zero, which judgeAddOrSub turns
                // into canBet false.
                if (s.length() != 0)
                    betCount = Integer.parseInt(s.toString());
                else betCount = 0;
                // Passing true keeps calculateProbability from writing the text back, which would
                // fire this watcher again.
                calculateProbability(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.setViewModel(this);
    }

    /**
     * 判断加减
     */
    private void judgeAddOrSub() {
        if (type == 1) {
            // The upper limit is the smaller of the affordable codes and the open codes, e.g.
            // maxSize 5 and dif 2 give 2, so adding turns off once betCount reaches 2.
            int max = maxSize >= dif ? dif : maxSize;
            if (betCount + 1 > max)
                canAdd = false;
            else canAdd = true;

            if (betCount <= 1)
                canSub = false;
            else if (betCount > 1)
                canSub = true;
        } else if (type == 2) {
            canAdd = false;
            canSub = false;
            betCount = 1;
        }
        // Runs for both types after their branch, so a zero or negative count disables betting.
        if (betCount <= 0)
            canBet = false;
        else canBet = true;
        notifyChange();

    }

    //计算胜率
    private void calculateProbability(boolean isEdit) {
        // Win chance is the share of all codes this bet holds, e.g. 3 of 200 gives "1.50".
        String probability = String.format("%.2f", betCount * 1.0f / total * 100);
        String str = mContext.getString(R.string.dialog_bet_probability_str, probability + "%");

        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff1c2b));
        // Colours the string from character index 9 to its end.
        spannableString.setSpan(colorSpan, 9, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        winTv.setText(spannableString);
        // Button paths write betCount into the field; the watcher then re-parses it and calls back
        // with true, which ends the cycle.
        if (!isEdit)
            betEt.setText(String.valueOf(betCount));
        judgeAddOrSub();
    }

    public String getCandyNumStr() {
        return candyNumStr;
    }

    public String getMaxBetStr() {
        return maxBetStr;
    }

    @OnClick({R.id.dialog_bet_close_btn, R.id.dialog_bet_sub_view, R.id.dialog_bet_add_view, R.id.dialog_bet_btn, R.id.dialog_bet_candy_max_bet})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.dialog_bet_close_btn) {
            listener.onClose();
        }else if (i == R.id.dialog_bet_sub_view) {
            betCount--;
            calculateProbability(false);

        } else if (i == R.id.dialog_bet_add_view) {
            betCount++;
            calculateProbability(false);

        } else if (i == R.id.dialog_bet_btn) {
            // The typed value is checked against the same limit judgeAddOrSub uses, the smaller of
            // maxSize and dif. The value passed on is betCount, which the watcher keeps equal to
            // the text.
            int count = Integer.parseInt(betEt.getText().toString());
            if (type == 1) {
                if (maxSize >= dif) {
                    if (count > dif) {
                        DisplayToast(mContext.getString(R.string.limit_max_size));
                    }else determineListener.onClick(betCount);
                } else {
                    if (count > maxSize) {
                        DisplayToast(mContext.getString(R.string.limit_max_size));
                    }else determineListener.onClick(betCount);
                }
            } else if (type == 2) {
                // Type 2 always submits exactly one code.
                determineListener.onClick(1);
            }

        } else if (i == R.id.dialog_bet_candy_max_bet) {
            // Without enough candy for one code, the max button opens MissionActivity instead of
            // changing the bet.
            if (candyNum < singleCount) {
                goToActivity(MissionActivity.class);
            } else {
                // Jumps to the highest allowed bet, e.g. 1000 candies and 4 open codes give 4.
                betCount = maxSize >= dif ? dif : maxSize;
                betEt.setText(String.valueOf(betCount));
                judgeAddOrSub();
                calculateProbability(false);
            }
        }
    }

    public void setOnDetermineClickListener(onDetermineListener determineListener) {
        this.determineListener = determineListener;
    }

    public void setOnCloseClickListener(onCloseListener listener) {
        this.listener = listener;
    }

    public interface onDetermineListener {
        void onClick(int count);
    }

    public interface onCloseListener{
        void onClose();
    }
}
