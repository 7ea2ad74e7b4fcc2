/*
 * Renders one notification row. setInfo picks the avatar source and then binds this item as the
 * view model, so the layout can call getNotifyText for the row text. An empty avatar path falls
 * back to a bundled default image; otherwise the path is appended to the media host prefix from
 * IdConfig.host. executePendingBindings runs the bindings right away instead of waiting for the
 * next frame.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.NotifyInfo;
import com.store.morecandy.databinding.ItemNotifyBinding;
import com.store.morecandy.base.IdConfig;

import lib.frame.module.ui.BindView;
import lib.frame.view.widget.WgShapeImageView;

public class ItemNotify extends BaseMvvmItem<ItemNotifyBinding, NotifyInfo> {
    @BindView(R.id.item_notify_img)
    WgShapeImageView avatarView;

    public ItemNotify(Context context) {
        super(context);
    }

    public ItemNotify(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemNotify(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_notify;
    }

    @Override
    public void setInfo(NotifyInfo mInfo) {
        // TextUtils.isEmpty is true for both null and "", so either case shows the default avatar
        // instead of building a URL with no path.
        if (TextUtils.isEmpty(mInfo.getAvatar())) {
            avatarView.setImageResource(R.mipmap.img_avatar);
        } else {
            avatarView.setUrl(IdConfig.host("https://media.example/") + mInfo.getAvatar());
        }

        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    /**
     * Fills the shared notify text template with the sender name and the title. A null or empty
     * user_name is replaced by the localized anonymous-user label.
     */
    public String getNotifyText(NotifyInfo info) {
        if (TextUtils.isEmpty(info.user_name)) {
            return getString(R.string.item_notify_text, mContext.getResources().getString(R.string.anonymous_user), info.title);
        } else {
            return getString(R.string.item_notify_text, info.user_name, info.title);
        }
    }

}
