/*
 * Shows one welfare entry as a list item. setInfo rebuilds the tag chips in the flow layout from
 * the info's tag list, styles the action button from the status and subscription values, then
 * hands this item to the data binding as its view model. A click on the whole item or on the
 * button goes to the callback held by the base item, together with the current position and the
 * bound info. The owning list decides what each click id means.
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
import com.store.morecandy.bean.WelfareInfo;
import com.store.morecandy.databinding.ItemWelfareBinding;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.widget.WgFlowLayout;

/**
 * @content 福利
 */

public class ItemWelfare extends BaseMvvmItem<ItemWelfareBinding, WelfareInfo> {
    private static final int ID_REPORT_JOIN = 1;
    /**
     * Starts as an empty string; only the String constructor replaces it.
     */
    private String location = "";
    @BindView(R.id.item_welfare_btn)
    TextView welfareBtn;
    @BindView(R.id.item_welfare_tag)
    WgFlowLayout wgFlowLayout;

    public ItemWelfare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWelfare(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemWelfare(Context context, String str) {
        super(context);
        this.location = str;
    }

    /**
     * @content 绑定数据
     */
    @Override
    public void setInfo(WelfareInfo info) {
        // 初始化标签
        wgFlowLayout.removeAllViews();
        if (info.getTags() != null) {
            for (int i = 0; i < info.getTags().size(); i++) {
                TextView tagView = createTag(info.getTags().get(i).getTag_name());
                wgFlowLayout.addView(tagView);
            }
        }
        // 设置按钮样式
        if (info.getStatus() == 1) {
            if (info.getIs_subscribe() == 0) {
                welfareBtn.setText(getString(R.string.act_status_remind));
                welfareBtn.setBackgroundResource(R.drawable.shape_status_remind);
                welfareBtn.setTextColor(getResources().getColor(R.color.color_ff1b2a));
            } else if (info.getIs_subscribe() == 1) {
                welfareBtn.setText(getString(R.string.act_status_reservation));
                welfareBtn.setBackgroundResource(R.drawable.shape_status_reservation);
                welfareBtn.setTextColor(getResources().getColor(R.color.color_999999));
            }
        } else if (info.getStatus() == 2) {
            welfareBtn.setText(getString(R.string.act_status_participate));
            welfareBtn.setBackgroundResource(R.drawable.shape_status_participate);
            welfareBtn.setTextColor(getResources().getColor(R.color.white));
        } else if (info.getStatus() == 3) {
            welfareBtn.setText(getString(R.string.act_status_end));
            welfareBtn.setBackgroundResource(R.drawable.shape_status_end);
            welfareBtn.setTextColor(getResources().getColor(R.color.white));
        }
        // Set the view model after the button is styled. executePendingBindings applies the
        // binding now rather than on the next frame.
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    /**
     * Builds one chip sized by its text. All chips share one fixed style, so they line up in the
     * flow layout.
     */
    private TextView createTag(String content_str) {
        TextView tagView = new TextView(mContext);
        tagView.setText(content_str);
        tagView.setTextAppearance(mContext, R.style.TEXT_GRAY_7E7E7E_24PX_100A);
        // Called after setTextAppearance, so this colour overrides the one in the style.
        tagView.setTextColor(ContextCompat.getColor(mContext, R.color.color_7e7e7e));
        tagView.setBackgroundResource(R.drawable.shape_gray_corner_4);
        tagView.setGravity(Gravity.CENTER);
        // setPadding takes left, top, right, bottom, so the text gets 12px on the left, 9px on the
        // right and no vertical padding.
        tagView.setPadding(getResources().getDimensionPixelOffset(R.dimen.new_12px), 0, getResources().getDimensionPixelOffset(R.dimen.new_9px), 0);
        int height = getResources().getDimensionPixelOffset(R.dimen.new_34px);
        // The width wraps the text while the height is fixed. The start margin puts space between
        // neighbouring chips.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.new_17px));
        tagView.setLayoutParams(params);
        return tagView;
    }

    @Override
    @OnClick({R.id.item_welfare, R.id.item_welfare_btn})
    public void onClick(View v) {
        super.onClick(v);
        // Both click ids take this path, so the callback must tell the item click and the button
        // click apart by the id it is given.
        if (mCallBack != null) {
            mCallBack.callback(v.getId(), mCurPos, mInfo);
        }
    }

    /**
     * @content http 回调
     */
    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        // Adds nothing to the base handling.
        super.onHttpCallBack(what, id, url, tag, result);

    }

    @Override
    protected int getLayout() {
        return R.layout.item_welfare;
    }
}
