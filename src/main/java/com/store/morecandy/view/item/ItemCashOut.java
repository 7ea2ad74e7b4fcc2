/*
 * Shows one withdrawal amount option as a selectable button. setInfo derives the value, whether
 * the option can be used and whether it is selected, then publishes them through the binding. A
 * tap forwards the view id, the row position and the option to the list's callback.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.CashOutInfo;
import com.store.morecandy.databinding.ItemCashOutBinding;

import lib.frame.module.ui.OnClick;

public class ItemCashOut extends BaseMvvmItem<ItemCashOutBinding, CashOutInfo.CashBean> {

    private String value;

    /**
     * Copied from the bean on each bind, so the selection follows the data rather than the
     * recycled view.
     */
    private boolean isChoose;

    /**
     * Recomputed on every bind from the bean's allow flag and counts.
     */
    private boolean isEnable;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public ItemCashOut(Context context) {
        super(context);
    }

    public ItemCashOut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCashOut(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_cash_out;
    }

    /**
     * Adds nothing beyond the base initialisation.
     */
    @Override
    protected void initThis() {
        super.initThis();
    }

    /**
     * Does nothing when no callback is set.
     */
    @OnClick({R.id.item_cash_out})
    @Override
    public void onClick(View view) {
        if (mCallBack != null) {
            mCallBack.callback(view.getId(), mCurPos, mInfo);
        }
    }

    @Override
    public void setInfo(CashOutInfo.CashBean cashBean) {
        setValue(cashBean.getMoney_count());
        // Enabled only when is_allow is 1 and repeat_count is above cash_count. For example, a
        // repeat count of 3 and a cash count of 2 give enabled, while 3 and 3 give disabled.
        if (cashBean.getIs_allow() == 1 && cashBean.getRepeat_count() > cashBean.getCash_count()) {
            setEnable(true);
        } else {
            setEnable(false);
        }
        setChoose(cashBean.isChoose());
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }
}
