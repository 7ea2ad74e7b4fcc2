/*
 * Shows one candy balance change. The amount gets a sign and a color from the record type, and the
 * remaining balance is formatted for the binding. setInfo writes the amount view directly, then
 * sets this item as the binding's view model so getBalance is read.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.CandyRecordInfo;
import com.store.morecandy.databinding.ItemCandyRecordBinding;

import lib.frame.module.ui.BindView;

public class ItemCandyRecord extends BaseMvvmItem<ItemCandyRecordBinding, CandyRecordInfo.DetailBean.DataBean> {

    @BindView(R.id.item_candy_record_money)
    TextView money;

    public ItemCandyRecord(Context context) {
        super(context);
    }

    public ItemCandyRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCandyRecord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setInfo(CandyRecordInfo.DetailBean.DataBean dataBean) {
        // Type 1 is shown as "-" with color_343434 and type 0 as "+" with color_ff1c2a. For
        // example, a change of 50 with type 1 shows "-50". Other types leave the text and color
        // from the previous bind.
        if (dataBean.getType() == 1) {
            money.setTextColor(getResources().getColor(R.color.color_343434));
            money.setText("-" + dataBean.getChange_gold());
        } else if (dataBean.getType() == 0) {
            money.setTextColor(getResources().getColor(R.color.color_ff1c2a));
            money.setText("+" + dataBean.getChange_gold());
        }
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    /**
     * Formats a_candy_record_balance with the rest value from mInfo, so it only makes sense once a
     * record is bound.
     */
    public String getBalance() {
        return getString(R.string.a_candy_record_balance, mInfo.getRest());
    }

    @Override
    protected int getLayout() {
        return R.layout.item_candy_record;
    }
}
