/*
 * A past-winner row. setInfo loads the avatar, or the placeholder when the path is empty, then
 * binds this item as view model. getIssue formats a period number, and getUrl supplies the host
 * prefix for image paths.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.HistoryWinInfo;
import com.store.morecandy.databinding.ItemHistoryWinBinding;
import com.store.morecandy.base.IdConfig;

import lib.frame.module.ui.BindView;
import lib.frame.view.widget.WgShapeImageView;

public class ItemHistoryWin extends BaseMvvmItem<ItemHistoryWinBinding, HistoryWinInfo.DataBean> {

    @BindView(R.id.item_history_win_avatar)
    WgShapeImageView avatarView;

    public ItemHistoryWin(Context context) {
        super(context);
    }

    public ItemHistoryWin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHistoryWin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_history_win;
    }

    @Override
    public void setInfo(HistoryWinInfo.DataBean dataBean) {
        if (TextUtils.isEmpty(dataBean.getAvatar())){
            avatarView.setImageResource(R.mipmap.img_avatar);
        }else {
            // Goes through getUrl, so the avatar and every other caller of getUrl share one
            // prefix.
            avatarView.setUrl(getUrl() + dataBean.getAvatar());
        }
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    /**
     * The issue number is the only argument given to R.string.period; for example, 12 is inserted
     * into that string once.
     */
    public String getIssue(int issue){
        return getString(R.string.period, issue);
    }

    public String getUrl(){
        return IdConfig.host("https://shop.example/");
    }
}
