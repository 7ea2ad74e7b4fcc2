/*
 * Shows one saved-goods entry in the collection list and handles its two tap targets. setInfo
 * picks the collect icon from the entry's collect flag and builds the cover address into imageUrl.
 * It then hands this object to the data binding as its view model, so the layout reads
 * getPeriodStr and getImageUrl from it. Tapping the card opens the goods detail screen for the
 * entry's shop id. Tapping the icon only reports this row's position through the callback, leaving
 * the collection change to whoever holds the list.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.CollectionInfo;
import com.store.morecandy.bean.GoodsInfo;
import com.store.morecandy.databinding.ItemCollectionBinding;
import com.store.morecandy.base.IdConfig;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class ItemCollection extends BaseMvvmItem<ItemCollectionBinding, CollectionInfo> {

    /**
     * Collect icon, which is the target of every Glide load in this class.
     */
    @BindView(R.id.item_collection_collect)
    ImageView collectBtn;

    public String getPeriodStr(){
        return getString(R.string.block_detail_issue, mInfo.getPeriod_get());
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Filled in by setInfo; it stays null until the first bind.
     */
    private String imageUrl;

    public ItemCollection(Context context) {
        super(context);
    }

    public ItemCollection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCollection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_collection;
    }

    @Override
    public void setInfo(CollectionInfo dataBean) {
        // The icon is reloaded on every bind, so the row always shows the collect flag of the
        // entry it was last given.
        if (dataBean.isCollect()){
            Glide.with(mContext).load(R.mipmap.btn_sc_pressed).into(collectBtn);
        }else {
            Glide.with(mContext).load(R.mipmap.btn_sc_default).into(collectBtn);
        }
        // This must run before setViewModel and executePendingBindings, or the layout would read
        // the previous or null imageUrl.
        imageUrl = IdConfig.host("https://shop.example/") + dataBean.getCover();
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    @Override
    @OnClick({R.id.item_collection,R.id.item_collection_collect})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.item_collection:
                GoodsInfo info = new GoodsInfo();
                // Only the shop id is copied into a fresh GoodsInfo, so the detail screen receives
                // nothing else from this entry.
                info.setId(mInfo.getShop_id());
                goToActivity(GoodsDetailActivity.class, info, "我的收藏");
                break;
            case R.id.item_collection_collect:
                // With no callback registered, a tap on the icon does nothing.
                if (mCallBack != null){
                    mCallBack.callback(view.getId(), mCurPos);
                }
                break;
        }
    }

    private void setIcon(){
        if (mInfo.isCollect()){
            Glide.with(mContext).load(R.mipmap.btn_sc_pressed).into(collectBtn);
        }else {
            Glide.with(mContext).load(R.mipmap.btn_sc_default).into(collectBtn);
        }
    }

}
