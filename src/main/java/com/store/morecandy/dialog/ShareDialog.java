/*
 * Shares goods, welfare items, an activity page or the app itself from a full-width dialog at the
 * bottom of the screen. The friend button shares a web link titled with the app name and the goods
 * title. The other button shares a mini-program card, and shareType picks which kind. Each share
 * first loads a thumbnail with Glide and calls LogicShare only when the bitmap is ready, so
 * sharing happens after the dialog closes. The dialog dismisses at once after any tap. Goods,
 * welfare data, the past flag and the type must be set before the tap.
 */
package com.store.morecandy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.store.morecandy.R;
import com.store.morecandy.base.BaseDialog;
import com.store.morecandy.bean.GoodsDetailInfo;
import com.store.morecandy.bean.WelfareDetailInfo;
import com.store.morecandy.logic.LogicShare;
import com.store.morecandy.base.IdConfig;

import lib.frame.module.ui.OnClick;
import lib.frame.utils.ImageUtils;

public class ShareDialog extends BaseDialog {
    private onShareListener listener;
    private GoodsDetailInfo mGoodsInfo;
    private WelfareDetailInfo mWelfareInfo;
    /**
     * Only used for shareType 1. It picks the past-goods mini-program page instead of the current
     * goods page, and the web link stays the same.
     */
    private boolean isPast = false;
    /**
     * 1: shareGoodsDetail
     * 2: shareWelfareDetail
     * 3: shareActivity
     */
    private int shareType = 1;

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initThis() {
        super.initThis();
        Window window = getWindow();
        if(window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    public void setOnShareListener(ShareDialog.onShareListener listener) {
        this.listener = listener;
    }

    @Override
    @OnClick({R.id.dialog_share_wx, R.id.dialog_share_friend})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dialog_share_friend:
                // 分享 app
                if (mGoodsInfo == null) { shareDefault(); break; }
                // override(128) asks Glide for a 128-pixel target size, so a smaller thumbnail is
                // sent with the link. The failure callback is not overridden, so a failed load
                // shares nothing.
                Glide.with(mContext).asBitmap().load(mGoodsInfo.getCover()).override(128).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        LogicShare.getInstance().share(mContext.getResources().getString(R.string.app_name), mGoodsInfo.getTitle(), IdConfig.host("http://shop.example/h5/dist/#/GoodsDetails?id=") + mGoodsInfo.getId(), resource, false);
                    }
                });
                break;
            case R.id.dialog_share_wx:
                if(shareType == 1) {
                    // 分享超返或往期
                    listener.onShare();
                    if (mGoodsInfo != null) {
                        Glide.with(mContext).asBitmap().load(mGoodsInfo.getCover()).override(256).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The share_bg image is scaled to 256 by 205 and drawn at the
                                // top-left of the loaded cover itself. The shared thumbnail is the
                                // cover with this overlay on top.
                                Bitmap defaultBit = ImageUtils.zoomBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_bg, null), 256, 205);
                                Canvas canvas = new Canvas(resource);
                                canvas.drawBitmap(defaultBit, 0, 0, new Paint());
                                if (isPast) {
                                    LogicShare.getInstance().shareMiniProgram(getDes(mGoodsInfo.getTitle()), "", resource, IdConfig.host("http://shop.example/h5/dist/#/GoodsDetails?id=") + mGoodsInfo.getId(), "pages/goodsDetailsPast/goodsDetailsPast?id=" + mGoodsInfo.getId());
                                } else {
                                    LogicShare.getInstance().shareMiniProgram(getDes(mGoodsInfo.getTitle()), "", resource, IdConfig.host("http://shop.example/h5/dist/#/GoodsDetails?id=") + mGoodsInfo.getId(), "pages/goodsDetails/goodsDetails?id=" + mGoodsInfo.getId());
                                }
                            }
                        });
                    } else {
                        shareDefault();
                    }
                } else if(shareType == 2) {
                    // 分享福利大赠送
                    if(mWelfareInfo != null) {
                        // The first entry of the image list is appended to the host, so the
                        // welfare item needs at least one image.
                        Glide.with(mContext).asBitmap().load(IdConfig.host("https://shop.example/") + mWelfareInfo.getImgList().get(0)).override(256).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                LogicShare.getInstance().shareMiniProgram(getDes(mWelfareInfo.getTitle()), "", resource, IdConfig.host("http://shop.example/h5/dist/#/GoodsDetails?id=") + mWelfareInfo.getId(), "pages/welfareDetails/welfareDetails?id=" + mWelfareInfo.getId());
                            }
                        });
                    } else {
                        shareDefault();
                    }
                } else if(shareType == 3) {
                    // 分享抽签活动
                    Glide.with(mContext).asBitmap().load(R.mipmap.share_welfare_bg).override(256).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            LogicShare.getInstance().shareMiniProgram(mContext.getString(R.string.share_welfare_title), "", resource, IdConfig.host("http://shop.example/h5/dist/#/GoodsDetails?id=1"), "pages/activity/activity");
                        }
                    });
                }
                break;
        }
        // This runs for every tap, including a shareType outside 1 to 3 that shares nothing. The
        // pending Glide loads finish after the dialog is gone.
        dismiss();
    }

    private void shareDefault() {
        // Used when the needed goods or welfare data is missing. It decodes the bundled share
        // image, scales it to 256 by 205 and points the card at the index page with the default
        // description.
        Bitmap defaultBit = ImageUtils.zoomBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share, null), 256, 205);
        LogicShare.getInstance().shareMiniProgram(mContext.getString(R.string.share_des_default), "", defaultBit, IdConfig.host("http://shop.example/h5/dist/#/GoodsDetails?id="), "pages/index/index");
    }

    /**
     * Builds the card description from the share_des format with the user's nickname and the
     * title. An empty or null nickname is passed as an empty string, so the format always gets
     * both arguments.
     */
    public String getDes(String title) {
        if(!TextUtils.isEmpty(mApp.getUserInfo().getNickName())) {
            return mContext.getString(R.string.share_des, mApp.getUserInfo().getNickName(), title);
        } else {
            return mContext.getString(R.string.share_des, "", title);
        }
    }

    public void setGoodsInfo(GoodsDetailInfo mGoodsInfo) {
        this.mGoodsInfo = mGoodsInfo;
    }

    public void setWelfareInfo(WelfareDetailInfo mWelfareInfo) {
        this.mWelfareInfo = mWelfareInfo;
    }

    public void setPast(boolean past) {
        isPast = past;
    }

    /**
     * Values 1 to 3 pick goods, welfare or activity sharing for the second button. Any other value
     * makes that button only dismiss.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_share;
    }


    public interface onShareListener{
        void onShare();
    }
}
