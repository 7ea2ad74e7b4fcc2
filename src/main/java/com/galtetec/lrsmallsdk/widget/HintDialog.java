/*
 * Shows a non-cancelable prompt with a message and one or two buttons, built from a layout
 * resource looked up through UIManager. The constructor inflates the layout and creates the
 * AlertDialog. setData fills in the text and chooses the one- or two-button form, and show
 * displays the dialog 360 dp wide. Button taps are forwarded to the listener from
 * setOnClickListener, which may be set at any time because the click handlers read it when tapped.
 */
package com.galtetec.lrsmallsdk.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.utils.UIManager;

public class HintDialog {

    private View contentView;

    private Context context;

    private AlertDialog alertDialog;

    private TextView tvConetnt;

    private Button btnLeft;

    private Button btnRght;

    private OnClickListener onClickListener;

    public HintDialog(Context context) {
        this.context = context;
        init();
    }

    /**
     * The layout must be inflated before the builder receives it, so initView runs first. With
     * setCancelable(false), back presses and outside taps don't close the dialog; it closes only
     * through dissmiss.
     */
    private void init() {
        initView();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setView(contentView);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(
                UIManager.getLayout(context, BR.layout.dialog_hint),
                null
        );
        tvConetnt = contentView.findViewById(UIManager.getID(context, BR.id.tv_content));
        btnLeft = contentView.findViewById(UIManager.getID(context, BR.id.btn_left));
        btnRght = contentView.findViewById(UIManager.getID(context, BR.id.btn_right));
        // The listener field is read at tap time rather than captured here, so a tap with no
        // listener set does nothing.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.clickLeft();
                }
            }
        });

        btnRght.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.clickRight();
                }
            }
        });

    }

    /**
     * Two-button form; it makes the left button visible again in case the one-button form hid it
     * earlier.
     */
    public void setData(CharSequence content, String leftContent, String rightContent) {
        tvConetnt.setText(content);
        btnLeft.setText(leftContent);
        btnRght.setText(rightContent);
        btnLeft.setVisibility(View.VISIBLE);
    }

    /**
     * One-button form: GONE hides the left button and frees its space; the left button keeps
     * whatever text it had before.
     */
    public void setData(CharSequence content, String rightContent) {
        tvConetnt.setText(content);
        btnRght.setText(rightContent);
        btnLeft.setVisibility(View.GONE);
    }

    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
            // The width is set after show() so that the window's own sizing on show doesn't
            // replace it; the height still wraps the content.
            alertDialog.getWindow().setLayout(UIManager.dip2px(context, 360f), WindowManager.LayoutParams.WRAP_CONTENT);
            // Clearing this flag lets the soft keyboard appear for input fields inside the dialog.
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    public void dissmiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Returns false instead of failing when no dialog was created.
     */
    public boolean isShow() {
        if (alertDialog == null) {
            return false;
        }
        return alertDialog.isShowing();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener {

        void clickLeft();

        void clickRight();
    }

}
