/*
 * Provides the name and ID-number form embedded in the verification dialog and sends its input to
 * VerifyNameModel. initView binds the views and applies any title or cancel text stored earlier,
 * initListener wires the buttons and clear icons, and requestVerifi validates, shows a loading
 * dialog and forwards the model's outcome to the listener. The listener gets code 1 for success, 0
 * for failure and 2 when the cancel button is pressed. The set* methods only store values, so they
 * must be called before the view is built; the update* methods also change the views, so they need
 * it already built.
 */
package com.galtetec.lrsmallsdk.verifyname;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.base.BaseFragment;
import com.galtetec.lrsmallsdk.utils.ToastUtils;
import com.galtetec.lrsmallsdk.utils.UIManager;
import com.galtetec.lrsmallsdk.widget.LoadingDialog;

public class VerifiNameFragment extends BaseFragment {

    private TextView tvUsername;
    private EditText edtName;
    private EditText edtCode;
    private Button btnSure;
    private Button btnClose;
    private ImageView ivNameClear;
    private ImageView ivCodeClear;
    private TextView tvHintName;
    private TextView tvHintCode;
    private TextView tvTitle;

    /**
     * Optional cancel-button text; null or empty keeps the layout's own text.
     */
    private String cancelText;
    /**
     * Optional replacement for the default title line.
     */
    private CharSequence hintMessage;

    /**
     * May be null, in which case both cancel and verification results are dropped.
     */
    private VerifyNameListener verifyNameListener;

    /**
     * The arguments bundle is empty; configuration goes through the setters instead.
     */
    public static VerifiNameFragment newInstance() {
        
        Bundle args = new Bundle();
        
        VerifiNameFragment fragment = new VerifiNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showLog(String msg){
        SmallLog.show("VerifiNameFragment",msg);
    }

    @Override
    protected int getLayoutId() {
        return UIManager.getLayout(getActivity(),BR.layout.fragment_float_verifiname);
    }

    @Override
    protected void init() {
        super.init();
        initView();
        initListener();
    }

    private void initView() {
        tvUsername = (TextView) mContentView.findViewById(UIManager.getID(getActivity(),BR.id.tv_username));
        edtName = (EditText) mContentView.findViewById(UIManager.getID(getActivity(),BR.id.edt_name));
        edtCode = (EditText) mContentView.findViewById(UIManager.getID(getActivity(),BR.id.edt_code));
        btnSure = (Button) mContentView.findViewById(UIManager.getID(getActivity(),BR.id.btn_sure));
        btnClose = (Button) mContentView.findViewById(UIManager.getID(getActivity(),BR.id.btn_close));
        ivNameClear = (ImageView) mContentView.findViewById(UIManager.getID(getActivity(),BR.id.iv_name_clear));
        ivCodeClear = (ImageView) mContentView.findViewById(UIManager.getID(getActivity(),BR.id.iv_code_clear));
        tvHintName = (TextView) mContentView.findViewById(UIManager.getID(getActivity(),BR.id.tv_hint_name));
        tvHintCode = (TextView) mContentView.findViewById(UIManager.getID(getActivity(),BR.id.tv_hint_code));
        tvTitle = (TextView) mContentView.findViewById(UIManager.getID(getActivity(),BR.id.tv_title));
        btnSure.setText("确认");
        // The validation hints and the username line start hidden, and nothing in this class shows
        // them again.
        tvHintName.setVisibility(View.GONE);
        tvHintCode.setVisibility(View.GONE);
        tvUsername.setVisibility(View.GONE);

        // A hint set before the view is created replaces the default title.
        if(!TextUtils.isEmpty(hintMessage)){
            tvTitle.setText(hintMessage);
        } else {
            tvTitle.setText("完成实名认证后方可进行游戏。");
        }

        if(!TextUtils.isEmpty(cancelText)){
            btnClose.setText(cancelText);
        }
    }

    private void initListener() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifi();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports code 2 with no entity; VnController ends the flow on that code.
                if(verifyNameListener != null){
                    verifyNameListener.result(2,"取消实名认证",null);
                }
            }
        });

        edtName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds text.
                if(edtName.getText().length() > 0){
                    ivNameClear.setVisibility(View.VISIBLE);
                } else {
                    ivNameClear.setVisibility(View.GONE);
                }
            }
        });
        ivNameClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides this icon again.
                edtName.setText("");
            }
        });

        edtCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the name field, for the ID field's clear icon.
                if(edtCode.getText().length() > 0){
                    ivCodeClear.setVisibility(View.VISIBLE);
                } else {
                    ivCodeClear.setVisibility(View.GONE);
                }
            }
        });
        ivCodeClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtCode.setText("");
            }
        });
    }

    /**
     * Inputs are trimmed before the empty check and again before sending, so "  " counts as
     * missing and surrounding spaces never reach the server.
     */
    private void requestVerifi(){
        showLog("click verify name");
        // The keyboard is closed first, so it is gone even when validation fails.
        hideInputMethod();
        if(TextUtils.isEmpty(edtName.getText().toString().trim())){
            ToastUtils.show("请输入姓名");
            return;
        }
        if(TextUtils.isEmpty(edtCode.getText().toString().trim())){
            ToastUtils.show("请输入身份证号码");
            return;
        }

        // The model calls back on every path, including its early uid and app-ID failures, so this
        // shared loading dialog is always dismissed.
        LoadingDialog.getInstance().show(getActivity(),"正在认证");
        VerifyNameModel verifyNameModel = new VerifyNameModel();
        verifyNameModel.verifyName(edtName.getText().toString().trim(), edtCode.getText().toString().trim(), new VerifyNameModel.OnVerifyNameCallBack() {
            @Override
            public void onResult(int result, String msg, VerifyNameEnitity data) {
                LoadingDialog.getInstance().dismiss();
                showLog("the verify name result is "+result);
                if(verifyNameListener != null){
                    // The model's code passes through unchanged: 1 for success, 0 for failure,
                    // with the server entity or null.
                    verifyNameListener.result(result,msg,data);
                }
            }
        });
    }

    /**
     * Exceptions are caught and printed, for example when getActivity() returns null after the
     * fragment has detached.
     */
    private void hideInputMethod(){
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(edtCode.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the keyboard when the fragment is destroyed, so a keyboard opened for the form
        // does not stay up.
        hideInputMethod();
    }

    /**
     * Only stores the text; initView applies it, so call this before the view is created.
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * Also updates the button at once, which needs btnClose bound by initView; empty text is
     * stored but leaves the button unchanged.
     */
    public void updateCancelText(String cancelText) {
        this.cancelText = cancelText;
        if(!TextUtils.isEmpty(cancelText)){
            btnClose.setText(this.cancelText);
        }
    }

    /**
     * Same pattern for the title: always stored, shown only if non-empty, and tvTitle must already
     * be bound.
     */
    public void updateHintMessage(CharSequence hintMessage) {
        this.hintMessage = hintMessage;
        if(!TextUtils.isEmpty(hintMessage)){
            tvTitle.setText(this.hintMessage);
        }
    }

    /**
     * Stored for initView; an empty value there falls back to the default title.
     */
    public void setHintMessage(CharSequence hintMessage) {
        this.hintMessage = hintMessage;
    }

    public void setVerifyNameListener(VerifyNameListener verifyNameListener) {
        this.verifyNameListener = verifyNameListener;
    }
}
