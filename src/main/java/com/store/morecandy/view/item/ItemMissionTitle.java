/*
 * Shows the title text of a mission section header, taken from a MissionInfo.TitleBean.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseItem;
import com.store.morecandy.bean.MissionInfo;

import lib.frame.module.ui.BindView;

/**
 * 任务title
 */
public class ItemMissionTitle extends BaseItem<MissionInfo.TitleBean> {
    @BindView(R.id.item_mission_title)
    TextView titleTv;

    public ItemMissionTitle(Context context) {
        super(context);
    }

    public ItemMissionTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMissionTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the title is read from the bean; it is set directly on the text view, with no data
     * binding involved.
     */
    @Override
    public void setInfo(MissionInfo.TitleBean mInfo) {
        titleTv.setText(mInfo.getTitle());
    }

    @Override
    protected int getLayout() {
        return R.layout.item_mission_title;
    }
}
