/*
 * A configurable two-button confirmation dialog. Callers set the title, message, button texts,
 * cancel visibility and message top margin through setters, and initThis copies those fields into
 * the bound views. A setter called after initThis changes the field but not what is shown. Button
 * taps report 0 for cancel and 1 for confirm. The listener must be set before either button is
 * tapped, because the click lambdas call it without a null check.
 */
package com.store.morecandy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseDialog;

import lib.frame.module.ui.BindView;
import lib.frame.utils.UIHelper;

public class WarningDialog extends BaseDialog {

    @BindView(R.id.dialog_warning)
    ConstraintLayout layout;
    @BindView(R.id.dialog_warning_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_warning_message)
    TextView dialogMessage;
    @BindView(R.id.dialog_warning_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_warning_determine)
    TextView dialogDetermine;
    @BindView(R.id.view_vertical)
    View verticalView;


    private OnButtonClickListener listener;
    private String title;
    /**
     * Starts as an empty string so that initThis can call isEmpty on it. An empty message makes
     * the dialog show messageBuilder instead.
     */
    private String message = "";
    private SpannableStringBuilder messageBuilder;
    private String cancelBtnText;
    private String determineBtnText;
    private boolean isShowCancel = true;
    /**
     * 0 leaves the layout's own top margin unchanged.
     */
    private int messageMarginTop;

    public WarningDialog(Context context) {
        super(context);
    }

    public WarningDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WarningDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_warning;
    }

    public void setMessageMarginTop(int messageMarginTop){
        this.messageMarginTop = messageMarginTop;
    }

    public void setCancelBtnText(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }

    public void setDetermineBtnText(String determineBtnText){
        this.determineBtnText = determineBtnText;
    }

    public SpannableStringBuilder getMessageBuilder(){ return messageBuilder; }

    public void setMessageBuilder(SpannableStringBuilder messageBuilder) {
        this.messageBuilder = messageBuilder;
    }

    public String getTitle() { return title; }

    public void setTitle(String title){
        this.title = title;
    }

    public String getMessage(){ return message; }

    public void setMessage(String message){
        this.message = message;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener){
        this.listener = listener;
    }

    public void setCancelVisibility(boolean isShowCancel) {
        this.isShowCancel = isShowCancel;
    }

    @Override
    protected void initThis() {
        super.initThis();

        if(messageMarginTop != 0) {
            // The cast assumes dialogMessage sits directly inside a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dialogMessage.getLayoutParams();
            layoutParams.topMargin = messageMarginTop;
            dialogMessage.setLayoutParams(layoutParams);
        }

        dialogTitle.setText(title);
        // The plain message wins. messageBuilder is used only when message is empty, and if it is
        // null the message view shows empty text.
        if(!message.isEmpty()) {
            dialogMessage.setText(message);
        } else {
            dialogMessage.setText(messageBuilder);
        }
        dialogDetermine.setText(determineBtnText);
        dialogCancel.setText(cancelBtnText);

        // Hiding cancel also hides verticalView.
        if(!isShowCancel) {
            verticalView.setVisibility(View.GONE);
            dialogCancel.setVisibility(View.GONE);
        }

        dialogCancel.setOnClickListener( v -> listener.onClick(0));
        dialogDetermine.setOnClickListener( v -> listener.onClick(1));

        // Sizes the panel to new_560px by new_292px.
        UIHelper.setView(layout, mContext.getResources().getDimensionPixelOffset(R.dimen.new_560px),
                mContext.getResources().getDimensionPixelOffset(R.dimen.new_292px));
    }

    public interface OnButtonClickListener {
        /**
         * @param type 0取消   1确定
         */
        void onClick(int type);
    }
}
