/*
 * Shows a month header in the withdrawal record list. The binding calls getMonthStr, which
 * compares the bound year and month with the current date.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.CashOutRecordInfo;
import com.store.morecandy.databinding.ItemCashoutRecordMonthBinding;

import java.util.Calendar;

public class ItemCashOutRecordMonth extends BaseMvvmItem<ItemCashoutRecordMonthBinding, CashOutRecordInfo.MonthBean> {
    public ItemCashOutRecordMonth(Context context) {
        super(context);
    }

    public ItemCashOutRecordMonth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCashOutRecordMonth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setInfo(CashOutRecordInfo.MonthBean monthBean) {
        // The month is not read from the argument; getMonthStr reads mInfo when the binding asks
        // for it.
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    /**
     * The month from Calendar is 0-based and is shifted by 1 to match the bound month. The same
     * year and month give "本月", the same year alone gives the month with "月", and any other year
     * adds the year and "年" in front.
     */
    public String getMonthStr() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (mInfo.getYear() == year) {
            if (mInfo.getMonth() == month) {
                return "本月";
            } else {
                return mInfo.getMonth() + "月";
            }
        } else {
            return mInfo.getYear() + "年" + mInfo.getMonth() + "月";
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_cashout_record_month;
    }
}
