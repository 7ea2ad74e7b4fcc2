/*
 * Shows one achievement level as a header row with an icon URL, a name and an optional progress
 * text. An enabled level uses its second icon and may show "progress/max". A disabled level uses
 * its first icon. Values are stored in fields and read by the data-binding layout through the
 * getters after setInfo sets this item as the view model.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.AchievementInfo;
import com.store.morecandy.databinding.ItemAchievementTitleBinding;
import com.store.morecandy.base.IdConfig;

import lib.frame.module.ui.BindView;

public class ItemAchievementTitle extends BaseMvvmItem<ItemAchievementTitleBinding, AchievementInfo.AlllevelBean> {

    private String imageUrl;

    private String progress;

    private String text;

    /**
     * Set only by the two-argument constructor. Rows built from XML by the other constructors keep
     * 0.
     */
    private int showDetail;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @BindView(R.id.item_achievement_title_progress)
    TextView progressTv;

    public ItemAchievementTitle(Context context, int showDetail) {
        super(context);
        this.showDetail = showDetail;
    }

    public ItemAchievementTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAchievementTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_achievement_title;
    }

    public int isShowDetail() {
        return showDetail;
    }


    @Override
    public void setInfo(AchievementInfo.AlllevelBean taskBean) {
        // For a disabled level the progress view's visibility is not touched, so it keeps whatever
        // a previous bind left.
        if (taskBean.isLevelEnable()) {
            // The icon URL is the value returned by IdConfig.host with the level's icon path
            // appended.
            setImageUrl(IdConfig.host("http://api.example") + taskBean.getIcon_2());
            if (taskBean.isProgressVisible()) {
                progressTv.setVisibility(VISIBLE);
                // For example, a level progress of 2 and a level max of 5 give "2/5".
                setProgress(taskBean.getLevelProgress() + "/" + taskBean.getLevelMax());
            } else {
                progressTv.setVisibility(GONE);
            }
        } else {
            setImageUrl(IdConfig.host("http://api.example") + taskBean.getIcon_1());
        }
        setText(taskBean.getName());
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }
}
