/*
 * Shows a single lottery code string in one text view; ItemLottery's adapter creates one of these
 * for each comma-separated code.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseItem;

import lib.frame.module.ui.BindView;

/**
 * 下注号码
 */
public class ItemLotteryBetCode extends BaseItem<String> {

    @BindView(R.id.item_bet_code)
    TextView textView;

    public ItemLotteryBetCode(Context context) {
        super(context);
    }

    public ItemLotteryBetCode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemLotteryBetCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The string is shown unchanged, with no formatting or trimming.
     */
    @Override
    public void setInfo(String info) {
        textView.setText(info);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_lottery_bet_code;
    }
}
