/*
 * A home category tab built on the plain BaseItem, without data binding. setInfo writes the name
 * straight into the TextView and styles the tab from its checked flag. A tap reports this tab's
 * position through the callback, leaving the change of which tab is checked to the callback
 * holder.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseItem;
import com.store.morecandy.bean.GoodsTypeInfo;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class ItemHomeTab extends BaseItem<GoodsTypeInfo> {

    @BindView(R.id.block_home_tab_text)
    private TextView vName;

    @BindView(R.id.block_home_tab_line)
    private View vLine;

    public ItemHomeTab(Context context) {
        super(context);
    }

    public ItemHomeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_home_tab;
    }

    @Override
    public void setInfo(GoodsTypeInfo dataBean) {
        vName.setText(dataBean.getName());
        // Both branches set text size, colour and line visibility, so rebinding a tab after its
        // checked flag changes fully replaces the earlier style.
        if (dataBean.isChecked()){
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels; any
            // other unit would scale the value a second time.
            vName.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.new_32px));
            vName.setTextColor(ContextCompat.getColor(mContext,R.color.block_home_tab_unselect_text));
            vLine.setVisibility(VISIBLE);
        }else {
            vName.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.new_28px));
            vName.setTextColor(ContextCompat.getColor(mContext,R.color.block_home_tab_text));
            // INVISIBLE rather than GONE keeps the line's space, so the tab's height stays the
            // same when the selection moves.
            vLine.setVisibility(INVISIBLE);
        }
    }

    @Override
    @OnClick({R.id.item_home_tab_root})
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.item_home_tab_root && mCallBack != null){
            mCallBack.callback(view.getId(),mCurPos);
        }
    }

}
