/*
 * Shows one post's detail: the like state and count, the comment text folded to three lines, up to
 * four images and a link to the goods. setInfo must run before any click or like change, since
 * those read info and images. It sets the like icon, splits the image list and calls notifyChange
 * so bound fields refresh. Like and comment taps are only passed to the host callback as codes 0
 * and 1. setLikeBtn and setCommentCount then apply a result to the shown info.
 */
package com.store.morecandy.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.base.mvvm.BaseMvvmView;
import com.store.morecandy.bean.GoodsInfo;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.bean.WelfareDialogInfo;
import com.store.morecandy.databinding.BlockSheetBinding;
import com.store.morecandy.view.widget.ExpandTextView;
import com.store.morecandy.base.IdConfig;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;
import lib.frame.view.dlg.DlgPhotoViewPager;

public class BlockSheet extends BaseMvvmView<BlockSheetBinding> {
    private SheetInfo info;
    @BindView(R.id.item_sheet_like_img)
    ImageView likeBtn;
    @BindView(R.id.win_show_comment)
    ExpandTextView winShowComment;

    /**
     * 1 means liked and 0 not liked; it is set from is_fabu in setInfo or by setLikeBtn.
     */
    private int likeStatus = 0;

    /**
     * Image names split on commas, or null when the post has no image field.
     */
    private String[] images;
    private DlgPhotoViewPager dlgPhotoViewPager;

    public BlockSheet(Context context) {
        super(context);
    }

    public BlockSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignored until setInfo has run.
     */
    public void setCommentCount(int count) {
        if (info != null) {
            info.setComment(count);
            notifyChange();
        }
    }

    @Override
    @OnClick({R.id.item_sheet_comment_img, R.id.item_sheet_comment_tv, R.id.win_show_comment_img1, R.id.win_show_comment_img2, R.id.win_show_comment_img3, R.id.win_show_comment_img4, R.id.item_sheet_goods_view, R.id.item_sheet_like_img, R.id.item_sheet_like_tv})
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.item_sheet_like_img:
            case R.id.item_sheet_like_tv:
                // Code 0 reports a like tap. The icon and count change only when setLikeBtn is
                // called.
                if (mCallBack != null) {
                    mCallBack.callback(0, 0);
                }
                break;
            case R.id.item_sheet_comment_img:
            case R.id.item_sheet_comment_tv:
                if (mCallBack != null) {
                    mCallBack.callback(1, 0);
                }
                break;
            case R.id.item_sheet_goods_view:
                // good_type 1 opens the detail with a WelfareDialogInfo carrying period. Any other
                // type sends a GoodsInfo carrying period_get. Both use the same shop id and string
                // extra.
                if (info.getGood_type() != 1) {
                    GoodsInfo goodsInfo = new GoodsInfo();
                    goodsInfo.setId(info.getShop_id());
                    goodsInfo.setPeriod_get(info.getPeriod_get());
                    goToActivity(GoodsDetailActivity.class, goodsInfo, "晒单详情");
                } else {
                    WelfareDialogInfo welfareDialogInfo = new WelfareDialogInfo();
                    welfareDialogInfo.setId(info.getShop_id());
                    welfareDialogInfo.setPeriod_get(info.getPeriod());
                    goToActivity(GoodsDetailActivity.class, welfareDialogInfo, "晒单详情");
                }
                break;
            case R.id.win_show_comment_img1:
                // Each image button shows the entry at its own index, prefixed by the configured
                // image host.
                dlgPhotoViewPager.show(IdConfig.host("https://images.example/") + images[0]);
                break;
            case R.id.win_show_comment_img2:
                dlgPhotoViewPager.show(IdConfig.host("https://images.example/") + images[1]);
                break;
            case R.id.win_show_comment_img3:
                dlgPhotoViewPager.show(IdConfig.host("https://images.example/") + images[2]);
                break;
            case R.id.win_show_comment_img4:
                dlgPhotoViewPager.show(IdConfig.host("https://images.example/") + images[3]);
                break;
        }
    }

    /**
     * 是否喜欢
     *
     * @param isLike 1 为已点赞，0 为未点赞
     */
    public void setLikeBtn(int isLike) {
        // 1 shows the red icon and adds one to fabulous; 0 shows the gray icon and subtracts one.
        // Any other value changes neither but still refreshes the bindings. For example, fabulous
        // 5 becomes 6 when 1 is passed.
        likeStatus = isLike;
        if (likeStatus == 1) {
            Glide.with(this).load(R.mipmap.btn_dianzan_red).into(likeBtn);
            info.setFabulous(info.getFabulous() + 1);
        } else if (likeStatus == 0) {
            Glide.with(this).load(R.mipmap.btn_dianzan_gray).into(likeBtn);
            info.setFabulous(info.getFabulous() - 1);
        }

        notifyChange();
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    @Override
    protected void initThis() {
        super.initThis();

        dlgPhotoViewPager = new DlgPhotoViewPager(mContext);
        // The comment text wraps at screen width minus new_48px and folds after three lines.
        winShowComment.initWidth(UIHelper.scrW - mContext.getResources().getDimensionPixelOffset(R.dimen.new_48px));
        winShowComment.setMaxLines(3);


        mBinding.setViewModel(this);
    }

    public SheetInfo getInfo() {
        return info;
    }

    public void setInfo(SheetInfo info) {
        this.info = info;

        // is_fabu values other than 0 and 1 keep the previous likeStatus and icon.
        if (info.getIs_fabu() == 0) {
            likeStatus = 0;
            Glide.with(this).load(R.mipmap.btn_dianzan_gray).into(likeBtn);
        } else if (info.getIs_fabu() == 1) {
            likeStatus = 1;
            Glide.with(this).load(R.mipmap.btn_dianzan_red).into(likeBtn);
        }

        if (info.getImage() != null) {
            // A value of "a.jpg,b.jpg" gives two entries, and the image click handlers index these
            // directly.
            images = info.getImage().split(",");
        } else {
            images = null;
        }

        winShowComment.setCloseText(info.getContent());

        notifyChange();
    }

    public String[] getImages() {
        return images;
    }

    @Override
    protected int getLayout() {
        return R.layout.block_sheet;
    }
}
