/*
 * Shows a month header in the candy record list. The binding calls getMonthStr, which labels the
 * bound year and month relative to today's date.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.CandyRecordInfo;
import com.store.morecandy.databinding.ItemCandyRecordMonthBinding;

import java.util.Calendar;

public class ItemCandyRecordMonth extends BaseMvvmItem<ItemCandyRecordMonthBinding, CandyRecordInfo.DetailBean.MonthBean> {

    public ItemCandyRecordMonth(Context context) {
        super(context);
    }

    public ItemCandyRecordMonth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCandyRecordMonth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setInfo(CandyRecordInfo.DetailBean.MonthBean monthBean) {
        // The argument is not read here; the binding gets the month through getMonthStr, which
        // uses mInfo.
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    /**
     * Calendar.MONTH counts from 0, so 1 is added to compare it with the bound month, which is
     * treated as 1 to 12. The current month gives "本月", another month of this year gives e.g.
     * "5月", and another year gives the year, "年", the month and "月".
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
        return R.layout.item_candy_record_month;
    }
}
