/*
 * One cell of an image grid. An empty or null URL shows the add-picture icon; otherwise Glide
 * loads the given address. Every tap is forwarded with this cell's position, and nothing here
 * tells the add cell apart from a real picture. The receiver must therefore decide that from the
 * position or its data.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.store.morecandy.R;
import com.store.morecandy.base.BaseItem;
import com.store.morecandy.bean.ImageInfo;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.widget.WgShapeImageView;

public class ItemImage extends BaseItem<ImageInfo> {

    @BindView(R.id.item_image)
    WgShapeImageView imageView;

    public ItemImage(Context context) {
        super(context);
    }

    public ItemImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_image;
    }

    @Override
    public void setInfo(ImageInfo dataBean) {
        if (TextUtils.isEmpty(dataBean.getImageUrl())){
            Glide.with(mContext).load(R.mipmap.btn_addpic).into(imageView);
        }else {
            Glide.with(mContext).load(dataBean.getImageUrl()).into(imageView);
        }
    }

    @Override
    @OnClick({R.id.item_image})
    public void onClick(View view) {
        super.onClick(view);
        // There is no id check, unlike the other items; the only registered click id is
        // item_image, and the position comes from getCurPos.
        if (mCallBack != null){
            mCallBack.callback(view.getId(),getCurPos());
        }
    }

}
