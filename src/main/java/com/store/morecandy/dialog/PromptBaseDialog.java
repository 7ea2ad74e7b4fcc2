/*
 * Shows a dialog with a single button whose card size, button size and button text are set by the
 * caller. The setters only store values. initThis copies them into the views' layout params and
 * the button, so they must be called before initThis runs. Changing them afterwards has no effect
 * on views that are already set up. The button tap is passed to one OnButtonClickListener.
 */
package com.store.morecandy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseDialog;

import lib.frame.module.ui.BindView;

public class PromptBaseDialog extends BaseDialog {
    /**
     * Card and button sizes are in pixels, or are LayoutParams constants such as WRAP_CONTENT. Any
     * size left unset keeps its default of 0 and is written as 0.
     */
    private int layoutWidth;
    private int layoutHeight;
    private int buttonWidth;
    private int buttonHeight;
    private String buttonText;
    private PromptBaseDialog.OnButtonClickListener listener;

    @BindView(R.id.dialog_prompt_btn)
    Button button;

    @BindView(R.id.dialog_prompt_bg)
    ConstraintLayout constraintLayout;

    public PromptBaseDialog(@NonNull Context context) {
        super(context);
    }

    public PromptBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PromptBaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setLayoutSize(int width, int height) {
        layoutWidth = width;
        layoutHeight = height;
    }

    public void setButtonSize(int width, int height) {
        buttonWidth = width;
        buttonHeight = height;
    }

    public void setButtonText(String text) {
        buttonText = text;
    }

    public void setOnButtonClickListener(PromptBaseDialog.OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initThis() {
        super.initThis();
        // The existing params are changed in place and then set back on the view, so the parent's
        // params type and its other fields are kept.
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        layoutParams.width = layoutWidth;
        layoutParams.height = layoutHeight;
        constraintLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams buttonLayoutParams = button.getLayoutParams();
        buttonLayoutParams.width = buttonWidth;
        buttonLayoutParams.height = buttonHeight;
        button.setLayoutParams(buttonLayoutParams);
        // A buttonText that was never set is null, and a TextView shows null as empty text.
        button.setText(buttonText);
        // The click listener is attached here and not through the frame's OnClick annotation, so
        // the tap never passes through the base dialog's onClick.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_prompt;
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
