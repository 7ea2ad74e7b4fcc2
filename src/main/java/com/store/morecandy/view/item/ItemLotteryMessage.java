/*
 * Displays one lottery message row purely through data binding, with the item itself as view
 * model, and reports taps on its button to the registered callback.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.MessageInfo;
import com.store.morecandy.databinding.ItemLotteryMessageBinding;

import lib.frame.module.ui.OnClick;

/**
 * 消息列表消息
 */

public class ItemLotteryMessage extends BaseMvvmItem<ItemLotteryMessageBinding, MessageInfo> {
    public ItemLotteryMessage(Context context) {
        super(context);
    }

    public ItemLotteryMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemLotteryMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parameter is not read here; the binding gets the item as view model and reads the
     * message through it.
     */
    @Override
    public void setInfo(MessageInfo mMessageInfo) {
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    /**
     * Passes the clicked view id, current position and message; nothing happens without a
     * callback.
     */
    @OnClick(R.id.item_lottery_message_btn)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (mCallBack != null) {
            mCallBack.callback(v.getId(), mCurPos, mInfo);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_lottery_message;
    }
}
