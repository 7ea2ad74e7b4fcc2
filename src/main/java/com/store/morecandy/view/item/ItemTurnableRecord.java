/*
 * Shows one record row through data binding, with this item as the view model. getNotifyText
 * reuses the notify text template, filled with the record's nickname and title.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.TurnableNotifyInfo;
import com.store.morecandy.databinding.ItemTurnableRecordBinding;

public class ItemTurnableRecord extends BaseMvvmItem<ItemTurnableRecordBinding, TurnableNotifyInfo> {
    public ItemTurnableRecord(Context context) {
        super(context);
    }

    public ItemTurnableRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemTurnableRecord(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_turnable_record;
    }

    @Override
    public void setInfo(TurnableNotifyInfo mInfo) {
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    public String getNotifyText(TurnableNotifyInfo info) {
            // The nickname is passed through as is, even when empty, whereas ItemNotify
            // substitutes an anonymous label.
            return getString(R.string.item_notify_text, info.getNickname(), info.getTitle());
    }

}
