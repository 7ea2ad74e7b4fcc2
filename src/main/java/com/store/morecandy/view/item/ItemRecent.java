/*
 * Fills a recently listed goods entry into plain views by hand: cover image, title, price, and a
 * period line built from a string template. A tap on the row's button opens the goods detail
 * screen with the entry and a fixed label string. initThis unwraps mContext when the item was not
 * given a BaseFrameActivity directly.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.base.BaseItem;
import com.store.morecandy.bean.RecentInfo;

import lib.frame.base.BaseFrameActivity;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.widget.WgShapeImageView;

public class ItemRecent extends BaseItem<RecentInfo> {
    @BindView(R.id.item_recent_img)
    private WgShapeImageView vImg;
    @BindView(R.id.item_recent_preiod)
    private TextView vPreiod;
    @BindView(R.id.item_recent_name)
    private TextView vName;
    @BindView(R.id.block_home_recent_price_old)
    private TextView vPriceOld;

    public ItemRecent(Context context) {
        super(context);
    }

    public ItemRecent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemRecent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initThis() {
        super.initThis();

        // When the context is a ContextWrapper rather than a BaseFrameActivity, its base context
        // is taken instead. Only one level of wrapping is removed.
        if (!(mContext instanceof BaseFrameActivity)) {
            mContext = ((ContextWrapper) mContext).getBaseContext();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_recent;
    }

    @Override
    public void setInfo(RecentInfo mInfo) {
        vImg.setUrl(mInfo.getCover());
        vName.setText(mInfo.getTitle());
        // The price is shown as the raw String.valueOf of the number, with no currency or decimal
        // formatting.
        vPriceOld.setText(String.valueOf(mInfo.getPrice()));
        vPreiod.setText(getResources().getString(R.string.item_recent_preiod, mInfo.getPeriod_get()));
    }

    @OnClick({R.id.item_recent_btn})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.item_recent_btn) {
            // The third argument is a fixed label string passed along with the entry to the detail
            // screen.
            goToActivity(GoodsDetailActivity.class, mInfo, "首页");
        }
    }
}
