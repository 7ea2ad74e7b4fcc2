/*
 * Shows one withdrawal record with a status button. The button's text and color come from the
 * record status, and tapping it copies the record's code to the clipboard while the status is 0.
 * Other fields are read by the layout through the binding after setInfo.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.CashOutRecordInfo;
import com.store.morecandy.databinding.ItemCashoutRecordBinding;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;

public class ItemCashOutRecord extends BaseMvvmItem<ItemCashoutRecordBinding, CashOutRecordInfo> {

    @BindView(R.id.item_candy_cashout_status)
    TextView statusTv;

    public ItemCashOutRecord(Context context) {
        super(context);
    }

    public ItemCashOutRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCashOutRecord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setInfo(CashOutRecordInfo cashOutRecordInfo) {
        // Status 0 shows the copy_code text in color_ff1c2a. Every other status shows the
        // completed text in color_babfcd.
        if (cashOutRecordInfo.getStatus() == 0) {
            statusTv.setText(getResources().getString(R.string.copy_code));
            statusTv.setTextColor(getResources().getColor(R.color.color_ff1c2a));
        } else {
            statusTv.setText(getResources().getString(R.string.item_lottery_compelete));
            statusTv.setTextColor(getResources().getColor(R.color.color_babfcd));
        }
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    /**
     * The status view copies the withdrawal code.
     */
    @OnClick({R.id.item_candy_cashout_status})
    @Override
    public void onClick(View view) {
        // The base handling runs first, then the status-specific action.
        super.onClick(view);

        if (view.getId() == R.id.item_candy_cashout_status) {
            // The status is read again from mInfo at click time, so only an unfinished record
            // copies. The toast is shown before the code is written to the clipboard.
            if (mInfo.getStatus() == 0) {
                DisplayToast(getResources().getString(R.string.copy_success));
                StringUtils.copy2Clipboard(mContext, mInfo.getCode());
            }
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.item_cashout_record;
    }
}
