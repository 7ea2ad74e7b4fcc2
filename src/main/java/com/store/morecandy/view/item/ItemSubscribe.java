/*
 * Shows one subscription row with its tags laid out in a flow layout; every setInfo rebuilds the
 * tag chips from scratch. Each chip is a TextView built in code with a gray text style, a rounded
 * background, a fixed height and a start margin. Taps on the row or its delete control go to the
 * callback with the view id.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.SubscribeInfo;
import com.store.morecandy.databinding.ItemSubscribeBinding;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.widget.WgFlowLayout;

public class ItemSubscribe extends BaseMvvmItem<ItemSubscribeBinding, SubscribeInfo> {
    @BindView(R.id.item_subscribe_tag)
    WgFlowLayout wgFlowLayout;

    public ItemSubscribe(Context context) {
        super(context);
    }

    public ItemSubscribe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSubscribe(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_subscribe;
    }

    @Override
    public void setInfo(SubscribeInfo mInfo) {
        // Clearing first stops tags from a previously bound entry from piling up when setInfo runs
        // again on the same view.
        wgFlowLayout.removeAllViews();
        // getTags must not be null. An empty list leaves the flow layout with no chips.
        for (int i=0;i<mInfo.getTags().size();i++){
            wgFlowLayout.addView(createTag(mInfo.getTags().get(i).getTag_name()));
        }
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    private TextView createTag(String name){

        TextView tv=new TextView(mContext);
        tv.setText(name);
        // The explicit text color set on the next line comes after the style, so it overrides any
        // color the style defines.
        tv.setTextAppearance(mContext,R.style.TEXT_GRAY_7E7E7E_24PX_100A);
        tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_7e7e7e));
        tv.setBackgroundResource(R.drawable.shape_gray_corner_4);
        tv.setGravity(Gravity.CENTER);
        // Left and right padding use different dimensions. Vertical padding is zero because the
        // chip height comes from the layout params.
        tv.setPadding(getResources().getDimensionPixelOffset(R.dimen.new_12px), 0, getResources().getDimensionPixelOffset(R.dimen.new_9px), 0);
        // The width wraps the tag text, while the height is a fixed dimension. The start margin
        // keeps neighboring chips apart.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelOffset(R.dimen.new_34px));
        marginLayoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.new_17px));
        tv.setLayoutParams(marginLayoutParams);
        return tv;
    }

    @OnClick({R.id.item_subscribe,R.id.item_subscribe_delete})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The clicked id distinguishes opening the row from deleting it for the callback.
        if (mCallBack != null) {
            mCallBack.callback(view.getId(), mCurPos, mInfo);
        }
    }
}
