/*
 * Shows a task prompt in one of two variants, chosen by whether the mission's task name exactly
 * equals the R.string.fabulous text: the like picture and like button texts, or the comment
 * picture and comment texts. The caller passes the mission through setMissionBean, and initThis
 * then sizes the card, picks the picture and binds this dialog as the layout's view model.
 * getBtnStr and getBottomBtnStr give the two texts for the data binding. Taps on the main button
 * and the later button go to two optional callbacks.
 */
package com.store.morecandy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmDialog;
import com.store.morecandy.bean.CFMissionInfo;
import com.store.morecandy.databinding.DialogMissionBinding;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;

public class MissionDialog extends BaseMvvmDialog<DialogMissionBinding> {

    @BindView(R.id.dialog_mission_image)
    ImageView bg;
    @BindView(R.id.dialog_mission_bg)
    ConstraintLayout cl;
    /**
     * Read by initThis, getBtnStr and getBottomBtnStr with no null check, so a mission must be set
     * before any of them runs.
     */
    private CFMissionInfo missionBean;
    private onClickListener onClickListener;
    private onLaterClickListener onLaterClickListener;

    public void setOnLaterClickListener(MissionDialog.onLaterClickListener onLaterClickListener) {
        this.onLaterClickListener = onLaterClickListener;
    }

    public void setOnClickListener(MissionDialog.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public CFMissionInfo getMissionBean() {
        return missionBean;
    }

    public void setMissionBean(CFMissionInfo missionBean) {

        this.missionBean = missionBean;
        // notifyChange makes the binding read the getters again, so the texts follow a mission
        // that is set after the view model was bound.
        notifyChange();
    }

    @Override
    protected void initThis() {
        super.initThis();
        // The card gets a fixed width from the new_560px dimension and a wrap-content height, so
        // it grows with its text.
        UIHelper.setView(cl, mContext.getResources().getDimensionPixelOffset(R.dimen.new_560px), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The comparison is against the localized string, so any other task name, even one
        // differing only in case, gets the comment picture.
        if(missionBean.getTaskname().equals(mContext.getString(R.string.fabulous)))
            bg.setImageResource(R.mipmap.dialog_mission_fabulous);
        else
            bg.setImageResource(R.mipmap.dialog_mission_comment);
        // The binding is set last, after the picture, so the layout's first read of the getters
        // sees the same mission that chose the picture.
        mBinding.setViewModel(this);
    }

    public MissionDialog(@NonNull Context context) {
        super(context);
    }

    public MissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MissionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    // dialog_mission
    protected int getLayout() {
        return R.layout.dialog_mission;
    }

    public String getBtnStr() {
        // Uses the same equality test as initThis, so the button text always matches the picture
        // shown.
        return missionBean.getTaskname().equals(mContext.getResources().getString(R.string.fabulous)) ? mContext.getResources().getString(R.string.mission_to_like) : mContext.getResources().getString(R.string.mission_to_comment);
    }

    public String getBottomBtnStr(){
        return missionBean.getTaskname().equals(mContext.getResources().getString(R.string.fabulous)) ? mContext.getResources().getString(R.string.wait_to_mission_like) : mContext.getResources().getString(R.string.wait_to_mission_comment);
    }

    @Override
    @OnClick({R.id.dialog_mission_btn, R.id.dialog_mission_later_btn})
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first. Then each button calls its callback only if one was set, so an
        // unset callback makes the tap do nothing here.
        switch (v.getId()) {
            case R.id.dialog_mission_btn:
                if(onClickListener != null)
                    onClickListener.onClick();
                break;
            case R.id.dialog_mission_later_btn:
                if(onLaterClickListener != null)
                    onLaterClickListener.onLaterClick();
                break;
        }
    }

    public interface onClickListener{
        void onClick();
    }

    public interface onLaterClickListener{
        void onLaterClick();
    }
}
