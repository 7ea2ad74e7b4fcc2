/*
 * Displays one system message row through data binding alone, binding the item itself as view
 * model; it has no click handling of its own.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.MessageInfo;
import com.store.morecandy.databinding.ItemMessageSystemBinding;

/**
 * 消息列表系统消息
 */
public class ItemMessageSystem extends BaseMvvmItem<ItemMessageSystemBinding, MessageInfo> {
    public ItemMessageSystem(Context context) {
        super(context);
    }

    public ItemMessageSystem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMessageSystem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setInfo(MessageInfo mMessageInfo) {
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    @Override
    protected int getLayout() {
        return R.layout.item_message_system;
    }
}
