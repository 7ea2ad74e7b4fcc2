/*
 * Shows a full-screen daily sign-in dialog with seven day flags and the candy amount for the
 * current streak. setSignInfo fills the flags and the amount, then refreshes the binding. initThis
 * binds this dialog as the view model and shows a banner ad when the assembly entry at index 9 is
 * marked for display. Each of the three buttons reports a different code with the candy amount to
 * the base dialog's callback. The ad view is destroyed whenever the dialog is dismissed.
 */
package com.store.morecandy.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmDialog;
import com.store.morecandy.bean.SignInfo;
import com.store.morecandy.databinding.DialogSignBinding;
import com.store.morecandy.utils.AdConstants;
import com.store.morecandy.utils.AssemblyUtil;

import java.util.ArrayList;
import java.util.List;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;

public class SignDialog extends BaseMvvmDialog<DialogSignBinding> {

    @BindView(R.id.dlg_sign_ad)
    AdViewGroup adViewGroup;
    private int candyNum;
    private List<Boolean> dayList = new ArrayList<>();

    public SignDialog(Context context) {
        super(context);
    }

    public SignDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SignDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public int getCandyNum(){
        return candyNum;
    }

    public List<Boolean> getDayList() {
        return dayList;
    }

    @Override
    protected void initBase() {
        super.initBase();
        // These width and height fields are inherited and are set to MATCH_PARENT in initBase, so
        // the dialog covers the whole window.
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void setSignInfo(SignInfo signInfo) {
        // Each call appends seven false flags, one per day of the week, before the signed days are
        // marked.
        for (int i = 0; i < 7; i++) {
            dayList.add(false);
        }
        // Example: lastcount 2 reads the amount from the third entry of the sign setting list and
        // marks days 0, 1 and 2. lastcount must be from 0 to 6 and the entry must be a whole
        // number, or parseInt throws NumberFormatException.
        int count = signInfo.getLastcount();
        candyNum = Integer.parseInt(signInfo.getSignSetList().get(count));
        for (int i = 0; i < count + 1; i++) {
            dayList.set(i, true);
        }
        notifyChange();
    }

    @Override
    protected void initThis() {
        super.initThis();
        mBinding.setViewModel(this);
        // The size check keeps get(9) in range. With nine or fewer assembly entries no banner is
        // shown.
        if(AssemblyUtil.getAssemblyInfos().size() > 9) {
            if(AssemblyUtil.getAssemblyInfos().get(9).getIs_display() == 1) {
                showBanner((Activity) mContext);
            }
        }
        // Dialog keeps a single dismiss listener, so this replaces any earlier one and releases
        // the ad view on every dismiss.
        setOnDismissListener(dialog -> {
            adViewGroup.onDestory();
        });
    }

    @OnClick({R.id.dialog_sign, R.id.dialog_sign_directly_get, R.id.dialog_sign_double_get})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Codes passed to the callback: 2 for the sign button, 0 for collecting directly, 1 for
        // collecting double. Each is sent with candyNum, and nothing is sent when no callback is
        // set.
        switch (v.getId()) {
            case R.id.dialog_sign:
                if(mCallback != null)
                    mCallback.callback(2, candyNum);
                break;
            case R.id.dialog_sign_directly_get:
                if(mCallback != null)
                    mCallback.callback(0,candyNum);
                break;
            case R.id.dialog_sign_double_get:
                if(mCallback != null)
                    mCallback.callback(1, candyNum);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_sign;
    }

    /**
     * The parameter shadows the mContext field. initThis casts the dialog's context to Activity
     * here, so the dialog must be created with an Activity.
     */
    public void showBanner(Activity mContext) {
        // The banner height is 0.336 of the screen width, cut down to a whole number. On a
        // 1080-pixel-wide screen it is 362 pixels.
        int width = (int) (UIHelper.scrW * 0.336F);
        UIHelper.setView(adViewGroup, UIHelper.scrW, width);
        // The ad result callback is empty, so a failed or empty ad load leaves the sized container
        // blank.
        LrAdApi.showInfoStreamAd(mContext, AdConstants.banner_id, "", UIHelper.scrW, width, adViewGroup, (code, jsonObject) -> {
        });
    }

    @Override
    public void show() {
        super.show();
    }
}
