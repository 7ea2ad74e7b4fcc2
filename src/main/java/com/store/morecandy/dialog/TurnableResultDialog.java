/*
 * Shows the result of one turntable draw from a TurnableRecordInfo and can show an
 * information-stream ad below it. The record must be set before the dialog is created, because
 * onCreate reads it without a null check. Type 3 records hide the cancel button and can be closed
 * by back, by an outside touch or by the main button. For other types back is ignored, and here
 * the dialog closes only after cancel's delete request answers. The dismiss listener closes the ad
 * that showBanner opened.
 */
package com.store.morecandy.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtetec.lradsdk.api.LrAdApi;
import com.store.morecandy.R;
import com.store.morecandy.base.BaseDialog;
import com.store.morecandy.bean.TurnableRecordInfo;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AdConstants;

import lib.frame.logic.LogicImgShow;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.Log;
import lib.frame.utils.UIHelper;

public class TurnableResultDialog extends BaseDialog {
    /**
     * Request id sent with delTurnableRecorder and matched in onHttpCallBack.
     */
    private static final int ID_RECORDER = 1;
    @BindView(R.id.dlg_turnable_result_img)
    private ImageView vCover;
    @BindView(R.id.dlg_turnable_result_cancel)
    private TextView vCancel;
    @BindView(R.id.dlg_turnable_result_title)
    private TextView vTitle;

    /**
     * Set by showBanner. If no ad was shown it stays null, but it is still passed to
     * closeInfoStreamAd on dismiss.
     */
    private Activity activity;

    private TurnableRecordInfo mRecordInfo;
    public TurnableResultDialog(Context context) {
        super(context);
    }

    public TurnableResultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TurnableResultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.dlg_turnable_result;
    }

    @Override
    protected void initBase() {
        super.initBase();
        width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @OnClick({R.id.dlg_turnable_result_btn, R.id.dlg_turnable_result_cancel})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.dlg_turnable_result_btn:
                // The main button toasts the record's sweet count. Only type 3 records also close
                // the dialog here.
                DisplayToast(mContext.getString(R.string.turnable_get_candy, mRecordInfo.getSweet()));
                if(mRecordInfo.getType() == 3){
                    dismiss();
                }
                break;
            case R.id.dlg_turnable_result_cancel:
                // Cancel does not close at once. onHttpCallBack dismisses when a callback with
                // ID_RECORDER arrives, whatever its result.
                LogicRequest.delTurnableRecorder(ID_RECORDER,mRecordInfo.getId(),getHttpHelper());
                break;
        }
    }

    public TurnableRecordInfo getRecordInfo() {
        return mRecordInfo;
    }

    public void setRecordInfo(TurnableRecordInfo recordInfo) {
        mRecordInfo = recordInfo;
        // vTitle is null until the views are bound. Before that only the field is stored and
        // onCreate applies it; after that the views are refreshed directly.
        if(vTitle!=null){
            vTitle.setText(mRecordInfo.getTitle());
            vCancel.setVisibility(recordInfo.getType() == 3 ? View.GONE:View.VISIBLE);
            LogicImgShow.getInstance(mContext).showImage(recordInfo.getCover(), vCover);
            setCanceledOnTouchOutside(recordInfo.getType() == 3);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vTitle.setText(mRecordInfo.getTitle());
        vCancel.setVisibility(mRecordInfo.getType() == 3 ? View.GONE:View.VISIBLE);
        LogicImgShow.getInstance(mContext).showImage(mRecordInfo.getCover(), vCover);
        setCanceledOnTouchOutside(mRecordInfo.getType() == 3);
    }

    @Override
    public void onBackPressed() {
        if(mRecordInfo.getType() == 3){
            super.onBackPressed();
        }
    }


    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        if (id == ID_RECORDER ) {
            dismiss();
        }
    }

    @Override
    protected void initThis() {
        super.initThis();
        // Closing the dialog in any way also closes the ad.
        setOnDismissListener(dialogInterface -> {
            LrAdApi.closeInfoStreamAd(activity);
        });
    }

    public void showBanner(Activity activity) {
        this.activity = activity;
        int width = UIHelper.scrW;

        // The ad is the screen width with a 3:2 ratio, so a width of 1080 gives a height of 720.
        // The last numeric argument is the screen height minus new_420px, and the state callback
        // is ignored.
        int height = (int)(width/1.5);

        Log.i(TAG, width+" "+height);


        LrAdApi.showInfoStreamAd(activity, AdConstants.banner_id, "", width, height,0 ,UIHelper.scrH-mContext.getResources().getDimensionPixelOffset(R.dimen.new_420px),
                (state, message) -> {
                });
    }
}
