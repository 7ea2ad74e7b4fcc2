/*
 * A themed Dialog that inflates a progress layout and exposes its one message text; setMessage
 * shows that text when it is non-empty and hides the view otherwise, so a null or empty message
 * leaves only the rest of the layout visible.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtetec.lrsmallsdk.res.UIManager;

public class CustomProgressDialog extends Dialog {
    private final TextView tvMessage;
    public CustomProgressDialog(Context context) {
        // The style and the layout are both looked up by name through UIManager at construction.
        super(context,UIManager.getStyle(context,"CustomProgressDialog"));
        View view = LayoutInflater.from(context).inflate(UIManager.getLayout(context,"dialog_custom_progress"), null);
        tvMessage = view.findViewById(UIManager.getID(context,"tv_message"));
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CustomProgressDialog setMessage(String message) {
        if(!TextUtils.isEmpty(message)){
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }else {
            tvMessage.setVisibility(View.GONE);
        }
        return this;
    }
}
