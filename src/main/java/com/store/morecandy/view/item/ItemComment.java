/*
 * Shows one user comment. setInfo puts either the bundled placeholder or a host-prefixed avatar
 * path into the shape image view. It then binds this item as the view model and flushes the
 * binding at once, so the layout fills in the remaining comment fields.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.CommentInfo;
import com.store.morecandy.databinding.ItemCommentBinding;
import com.store.morecandy.base.IdConfig;

import lib.frame.module.ui.BindView;
import lib.frame.view.widget.WgShapeImageView;

public class ItemComment extends BaseMvvmItem<ItemCommentBinding, CommentInfo> {

    @BindView(R.id.item_comment_avatar)
    WgShapeImageView avatarView;

    public ItemComment(Context context) {
        super(context);
    }

    public ItemComment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemComment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_comment;
    }

    @Override
    public void setInfo(CommentInfo dataBean) {
        // TextUtils.isEmpty treats null and "" alike, so either one shows the placeholder instead
        // of loading an address made of the host alone.
        if (TextUtils.isEmpty(mInfo.getAvatar())){
            avatarView.setImageResource(R.mipmap.img_avatar);
        }else {
            avatarView.setUrl(IdConfig.host("https://shop.example/") + mInfo.getAvatar());
        }
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

}
