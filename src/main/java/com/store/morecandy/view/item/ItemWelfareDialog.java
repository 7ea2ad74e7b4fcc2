/*
 * Shows one entry in the welfare dialog list. setInfo does not read its argument; it only binds
 * this item as the view model and flushes the binding. A click on the item root is passed to the
 * callback with the position and info.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.WelfareDialogInfo;
import com.store.morecandy.databinding.ItemWelfareDialogBinding;

import lib.frame.module.ui.OnClick;

/**
 * @content 自定义条目
 */

public class ItemWelfareDialog extends BaseMvvmItem<ItemWelfareDialogBinding, WelfareDialogInfo> {
    public ItemWelfareDialog(Context context) {
        super(context);
    }

    public ItemWelfareDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWelfareDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setInfo(WelfareDialogInfo welfareDialogInfo) {
        // The layout gets its data through this item, not through the argument passed in.
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    @Override
    @OnClick({R.id.item_welfare_dialog})
    public void onClick(View v) {
        super.onClick(v);
        // Only the root id is forwarded, so other views reaching this handler go no further than
        // the base class.
        if (v.getId() == R.id.item_welfare_dialog) {
            if (mCallBack != null) mCallBack.callback(v.getId(), mCurPos, mInfo);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_welfare_dialog;
    }
}
