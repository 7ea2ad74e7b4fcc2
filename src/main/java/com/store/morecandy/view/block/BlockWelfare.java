/*
 * Detail block for one welfare post, made up of an image banner, an avatar, a collapsible remark
 * and a row of tag chips, all filled by setWelfareDetailInfo. initThis must run first. It creates
 * the photo viewer that banner taps open, sizes the remark view to the screen width, and binds
 * this view as the layout's view model. Text fields reach the layout through data binding, so
 * setWelfareDetailInfo and setIsFabulous both end with notifyChange. setIsFabulous flips the like
 * state locally and changes the count by one.
 */
package com.store.morecandy.view.block;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.store.morecandy.R;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.base.mvvm.BaseMvvmView;
import com.store.morecandy.bean.WelfareDetailInfo;
import com.store.morecandy.databinding.BlockWelfareBinding;
import com.store.morecandy.utils.ImageAdapter;
import com.store.morecandy.view.widget.ExpandTextView;
import com.store.morecandy.base.IdConfig;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import lib.frame.module.ui.BindView;
import lib.frame.utils.UIHelper;
import lib.frame.view.dlg.DlgPhotoViewPager;
import lib.frame.view.widget.WgFlowLayout;
import lib.frame.view.widget.WgShapeImageView;

/**
 * @Description: 福利社 块视图
 */
public class BlockWelfare extends BaseMvvmView<BlockWelfareBinding> {


    @BindView(R.id.banner_block_welfare)
    Banner<String, ImageAdapter> banner;

    @BindView(R.id.block_welfare_avatar)
    WgShapeImageView avatarImg;

    @BindView(R.id.block_welfare_remark)
    ExpandTextView welfareRemark;

    @BindView(R.id.block_welfare_tag)
    WgFlowLayout wgFlowLayout;

    /**
     * Kept so that bound getters and setIsFabulous can work on it. setIsFabulous needs it to be
     * non-null, so setWelfareDetailInfo must be called first.
     */
    private WelfareDetailInfo welfareDetailInfo;

    public WelfareDetailInfo getWelfareDetailInfo() {
        return welfareDetailInfo;
    }

    public void setWelfareDetailInfo(WelfareDetailInfo welfareDetailInfo) {
        this.welfareDetailInfo = welfareDetailInfo;
        // The image field is a comma-separated list of paths, and each path is prefixed with the
        // host returned by IdConfig.host. For example, "a.jpg,b.jpg" gives two banner pages.
        String[] imgs = welfareDetailInfo.getImage().split(",");
        List<String> list = new ArrayList<>();
        for (String str : imgs)
            list.add(IdConfig.host("https://images.example/") + str);

        ImageAdapter imageAdapter = new ImageAdapter(mContext, list);
        banner.setAdapter(imageAdapter)
                .setIndicator(new CircleIndicator(mContext), false);
        // A tap opens the photo viewer on the full image list at the tapped position.
        banner.setOnBannerListener((data, position) -> {
            dlgPhotoViewPager.show(list, position);
        });

        //设置头像
        if (welfareDetailInfo.getType() == 1) {
            // Type 1 shows the bundled logo, and any other type loads the avatar path from the
            // image host.
            Glide.with(this).load(R.mipmap.logo).into(avatarImg);
        } else {
            Glide.with(this).load(IdConfig.host("https://images.example/") + welfareDetailInfo.getAvatar()).into(avatarImg);
        }

        // An empty or null remark hides the view. Otherwise the remark is shown with a 备注 prefix.
        if (TextUtils.isEmpty(welfareDetailInfo.getRemark())) {
            welfareRemark.setVisibility(GONE);
        } else {
            welfareRemark.setVisibility(VISIBLE);
            welfareRemark.setCloseText("备注：" + welfareDetailInfo.getRemark());
        }

        // Old chips are removed only when new tags exist, so with null or empty tags the previous
        // chips stay in place.
        if (welfareDetailInfo.getTags() != null && welfareDetailInfo.getTags().size() > 0) {
            wgFlowLayout.removeAllViews();
            for (int i = 0; i < welfareDetailInfo.getTags().size(); i++) {
                wgFlowLayout.addView(createTag(welfareDetailInfo.getTags().get(i).getTag_name()));
            }
        }
        notifyChange();
    }

    /**
     * Created in initThis and used by the banner click handler.
     */
    private DlgPhotoViewPager dlgPhotoViewPager;

    /**
     * Toggles is_fabu between 0 and 1 and moves fabulous with it, so is_fabu 0 with fabulous 12
     * becomes 1 with 13. Any value other than 0 counts as on and is set back to 0 with the count
     * reduced by one. Only local state changes.
     */
    public void setIsFabulous() {
        if (welfareDetailInfo.getIs_fabu() == 0) {
            welfareDetailInfo.setIs_fabu(1);
            welfareDetailInfo.setFabulous(welfareDetailInfo.getFabulous() + 1);
        } else {
            welfareDetailInfo.setIs_fabu(0);
            welfareDetailInfo.setFabulous(welfareDetailInfo.getFabulous() - 1);
        }
        notifyChange();
    }

    public BlockWelfare(Context context) {
        super(context);
    }

    public BlockWelfare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockWelfare(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_welfare;
    }

    @Override
    protected void initThis() {
        super.initThis();
        dlgPhotoViewPager=new DlgPhotoViewPager(mContext);
        LogUtils.i("宽度:"+UIHelper.scrW);
        // The remark's width is the screen width minus the new_58px dimension, and the text
        // collapses past five lines.
        welfareRemark.initWidth(UIHelper.scrW - mContext.getResources().getDimensionPixelOffset(R.dimen.new_58px));
        welfareRemark.setMaxLines(5);
        mBinding.setViewModel(this);
    }

    /**
     * 创建TAG
     */
    private TextView createTag(String name) {
        TextView textView = new TextView(mContext);
        textView.setText(name);
        // The explicit colour set after the style takes precedence over any colour the style
        // carries.
        textView.setTextAppearance(mContext, R.style.TEXT_GRAY_7E7E7E_24PX_100A);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_7e7e7e));
        textView.setBackgroundResource(R.drawable.shape_gray_corner_4);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.new_12px), 0, getResources().getDimensionPixelOffset(R.dimen.new_9px), 0);
        // Each chip is as wide as its text, has a fixed height of new_34px, and has a start margin
        // of new_17px.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.new_34px));
        layoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.new_17px));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * When the user is not logged in, this shows a toast, opens LoginActivity and returns false.
     * Otherwise it returns true.
     */
    private boolean isLogin() {
        if (!mApp.isLogin()) {
            DisplayToast("请先登录");
            goToActivity(LoginActivity.class, 1, "活动详情");
            return false;
        }
        return true;
    }


}
