/*
 * Builds a "search more" row in code instead of inflating a layout: getLayoutView creates a
 * full-width, centered TextView, and setInfo fills it from a template with the search title. A tap
 * reports to the item's callback, so the host list decides what happens next. setInfo writes to
 * vContent, so getLayoutView must have run first.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseItem;
import com.store.morecandy.bean.SearchResultInfo;

import lib.frame.utils.UIHelper;

/**
 * 搜索更多
 */
public class ItemSearchMore extends BaseItem<SearchResultInfo> {
    /**
     * Created in getLayoutView and reused by setInfo; it stays null until the layout view is
     * built.
     */
    private TextView vContent;

    public ItemSearchMore(Context context) {
        super(context);
    }

    public ItemSearchMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSearchMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View getLayoutView() {
        vContent = new TextView(mContext);
        UIHelper.setView(vContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same dimension serves as both the top and bottom padding and the text size in
        // pixels.
        int padding = getResources().getDimensionPixelOffset(R.dimen.new_30px);
        vContent.setPadding(0, padding, 0, padding);
        vContent.setBackgroundResource(R.color.default_bg);
        vContent.setGravity(Gravity.CENTER);
        vContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_babfcc));
        // COMPLEX_UNIT_PX makes the text size exactly the given pixel offset, so it is not scaled
        // again as sp.
        vContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.new_30px));
        vContent.setOnClickListener(this);
        return vContent;
    }

    @Override
    public void setInfo(SearchResultInfo mInfo) {
        vContent.setText(getString(R.string.a_search_more, mInfo.getTitle()));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (mCallBack != null) {
            // Action code 0 is the only code this row sends, together with the current position
            // and info.
            mCallBack.callback(0, mCurPos, mInfo);
        }
    }
}
