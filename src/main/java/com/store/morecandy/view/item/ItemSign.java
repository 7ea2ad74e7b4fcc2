/*
 * Shows one entry of a sign-in list. setInfo styles a single score view by the entry's type and
 * then binds the item as the view model. Type 0 shows "+score" on a rounded gray background, type
 * 2 shows one icon with no text, and any other type shows the other sign icon. Only type-2 entries
 * react to the sign button, through the callback.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.SignListInfo;
import com.store.morecandy.databinding.ItemSignBinding;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

/**
 * 签到列表
 */
public class ItemSign extends BaseMvvmItem<ItemSignBinding, SignListInfo> {
    @BindView(R.id.item_sign_score)
    TextView signScore;

    public ItemSign(Context context) {
        super(context);
    }

    public ItemSign(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSign(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_sign;
    }

    @Override
    public void setInfo(SignListInfo mInfo) {
        if (mInfo.getType() == 0) {
            signScore.setBackgroundResource(R.drawable.shape_gray_corner_8);
            // A score of 5 displays as "+5".
            signScore.setText("+" + mInfo.getScore());
        } else if (mInfo.getType() == 2) {
            // The text is cleared because the same view may have shown a type-0 entry's "+score"
            // before.
            signScore.setText("");
            signScore.setBackgroundResource(R.mipmap.icon_sign_2);
        } else {
            signScore.setText("");
            signScore.setBackgroundResource(R.mipmap.icon_sign);
        }

        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    @OnClick({R.id.item_sign_btn})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Taps on any other type are ignored. For type 2, the callback gets the button id with the
        // position and info.
        if (mInfo.getType() == 2 && mCallBack != null) {
            mCallBack.callback(view.getId(), mCurPos, mInfo);
        }
    }
}
