/*
 * Renders one shared-order post: goods block visibility, like icon, avatar, a collapsible comment,
 * and an image list that the binding reads through getSheetImage and getUrl. isShow is set only by
 * the two-argument constructor. Inflating from XML leaves it false, which hides the goods block. A
 * tap on the card opens the detail screen for a result; taps on like or comment are passed to the
 * callback with the view id.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.store.morecandy.R;
import com.store.morecandy.activity.personal.SheetDetailActivity;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.databinding.ItemSheetBinding;
import com.store.morecandy.view.widget.ExpandTextView;
import com.store.morecandy.base.IdConfig;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgShapeImageView;

/**
 * 晒单列表
 */
public class ItemSheet extends BaseMvvmItem<ItemSheetBinding, SheetInfo> {
    @BindView(R.id.item_sheet_like_img)
    ImageView likeImg;
    @BindView(R.id.win_show_avatar)
    WgShapeImageView avatarView;
    @BindView(R.id.win_show_comment)
    ExpandTextView winShowComment;
    @BindView(R.id.item_sheet_goods_view)
    ConstraintLayout goodsView;

    /**
     * Starts as five null slots and is replaced on every setInfo, either by the split image list
     * or by null when the post has no image string.
     */
    private String[] images = new String[5];
    private boolean isShow;
    /**
     * Nothing in this class changes isLike, so isLike() here always returns false.
     */
    private boolean isLike = false;

    public ItemSheet(Context context, boolean isShow) {
        super(context);
        this.isShow = isShow;
    }

    public ItemSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSheet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isLike() {
        return isLike;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_sheet;
    }

    @Override
    public void setInfo(SheetInfo mInfo) {
        if (isShow) {
            goodsView.setVisibility(View.VISIBLE);
        } else {
            goodsView.setVisibility(View.GONE);
        }

        // Splitting "a.jpg,b.jpg" gives two entries. An empty string gives one empty entry, not an
        // empty array.
        if (mInfo.getImage() != null) {
            images = mInfo.getImage().split(",");
        } else {
            images = null;
        }

        // Is_fabu 0 loads the gray like icon and 1 loads the red one. Any other value leaves
        // likeImg showing whatever it held before.
        if (mInfo.getIs_fabu() == 0) {
            Glide.with(this).load(R.mipmap.btn_dianzan_gray).into(likeImg);
        } else if (mInfo.getIs_fabu() == 1) {
            Glide.with(this).load(R.mipmap.btn_dianzan_red).into(likeImg);
        }

        if (TextUtils.isEmpty(this.mInfo.getAvatar())) {
            avatarView.setImageResource(R.mipmap.img_avatar);
        } else {
            avatarView.setUrl(IdConfig.host("https://media.example/") + this.mInfo.getAvatar());
        }

        // The width passed to the comment view is the screen width minus a fixed margin dimension.
        // The width and the three-line limit are set before setCloseText receives the text.
        winShowComment.initWidth(UIHelper.scrW - mContext.getResources().getDimensionPixelOffset(R.dimen.new_48px));
        winShowComment.setMaxLines(3);
        winShowComment.setCloseText(mInfo.getContent());
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    public String getUrl() {
        return IdConfig.host("https://media.example/");
    }

    public String[] getSheetImage() {
        return images;
    }

    @OnClick({R.id.item_sheet, R.id.item_sheet_like_img, R.id.item_sheet_comment_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.item_sheet:
                // Request code 123 lets the hosting screen recognize the result coming back from
                // SheetDetailActivity. The info travels with the INTENT_TAG string.
                goToActivity(SheetDetailActivity.class, "INTENT_TAG", new Object[]{mInfo}, 123);
                break;
            case R.id.item_sheet_like_img:
            case R.id.item_sheet_comment_tv:
                if (mCallBack != null) {
                    // Like and comment taps share this path, and the receiver tells them apart by
                    // the view id.
                    mCallBack.callback(view.getId(), mCurPos, mInfo);
                }
                break;
            default:
                break;
        }
    }

}
