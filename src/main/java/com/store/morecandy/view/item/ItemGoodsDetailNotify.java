/*
 * One entry of the goods-detail notice strip. setInfo sets the avatar from the user's avatar path,
 * or the placeholder when the path is empty, then binds this item as view model. getNotifyText
 * formats the message from the user name and the bean's pool_use value. imageUrl has a getter and
 * a setter, but setInfo never writes it.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.GoodsDetailInfo;
import com.store.morecandy.databinding.ItemGoodsDetailNotifyBinding;
import com.store.morecandy.base.IdConfig;

import lib.frame.module.ui.BindView;
import lib.frame.view.widget.WgShapeImageView;

public class ItemGoodsDetailNotify extends BaseMvvmItem<ItemGoodsDetailNotifyBinding, GoodsDetailInfo.InfoBean> {

    @BindView(R.id.item_notify_img)
    WgShapeImageView avatarView;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Written only through setImageUrl; nothing in this class fills it.
     */
    private  String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ItemGoodsDetailNotify(Context context) {
        super(context);
    }

    public ItemGoodsDetailNotify(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemGoodsDetailNotify(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_goods_detail_notify;
    }

    @Override
    public void setInfo(GoodsDetailInfo.InfoBean dataBean) {
        if (TextUtils.isEmpty(dataBean.getUser_avatar())){
            avatarView.setImageResource(R.mipmap.img_avatar);
        }else {
            // The avatar path is appended to the host prefix, so the bean is expected to carry a
            // relative path.
            avatarView.setUrl(IdConfig.host("https://shop.example/") + dataBean.getUser_avatar());
        }
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    public String getNotifyText(GoodsDetailInfo.InfoBean bean){
        // An empty or null name is replaced by the anonymous-user text, so the format string
        // always receives two arguments in the same order. For example, name "" and pool_use 5
        // format block_detail_marquee_info with the anonymous text and 5.
        if (TextUtils.isEmpty(bean.getUser_name())){
            return getString(R.string.block_detail_marquee_info,mContext.getResources().getString(R.string.anonymous_user),bean.getPool_use());
        }else {
            return getString(R.string.block_detail_marquee_info, bean.getUser_name(),bean.getPool_use());
        }
    }
}
