/*
 * Shows a payment dialog for the order in a PayRequestEntity, lets the user pick payment type 1 or
 * 2, submits the order through PayModel and then routes the returned pay URL through PayHelper to
 * an external app, an in-app web page or a failure. The flags intentWxState and intentOutState
 * record that an external activity was launched, so onResume can either query the result or cancel
 * when the user comes back. The three ending paths (callBackError, cancelPay, queryPayResult) each
 * reset payState, notify the close listener, dismiss the loading dialog and call onClose,
 * reporting codes 1, 4 and 10. setData must run before init so that setDataToView has a request to
 * show.
 */
package com.galtetec.lrsmallsdk.buy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.base.BaseDialogFragment;
import com.galtetec.lrsmallsdk.base.Dialog;
import com.galtetec.lrsmallsdk.buy.entity.PayRequestEntity;
import com.galtetec.lrsmallsdk.buy.manager.PayHelper;
import com.galtetec.lrsmallsdk.buy.model.PayModel;
import com.galtetec.lrsmallsdk.utils.NativeDailyUtils;
import com.galtetec.lrsmallsdk.utils.ToastUtils;
import com.galtetec.lrsmallsdk.utils.UIManager;
import com.galtetec.lrsmallsdk.widget.LoadingDialog;

import java.net.URLDecoder;
import java.util.List;

/**
 * 付款dialog
 */
public class PayDialogFragment extends BaseDialogFragment {
    /**
     * Built in onCreateDialog, with its back action wired to cancelPay.
     */
    Dialog dialog;
    private Button btnOk;
    private TextView tvName;
    private TextView tvAmount;
    private TextView tvAliTxt;
    private TextView tvWxTxt;
    private ImageView ivClose;
    private ImageView ivAli;
    private ImageView ivWx;
    private RelativeLayout rlAlipay;
    private RelativeLayout rlWx;

    private PayRequestEntity payRequestEntity;

    private OnCloseListener onCloseListener;

    /**
     * pay() maps 1 to "10" and 2 to "20"; any other value makes pay() show a toast and return.
     */
    private int payType = 2;//1:alipay,2:wxpay
    private boolean isNative = true;//is to call in the app
    /**
     * Set just before launching the external app and cleared by onResume or onActivityResult,
     * which then query the result.
     */
    private int intentWxState = 0;//0:no call,1:call to intent
    /**
     * Set before launching an arbitrary VIEW intent; onResume clears it and treats the return as a
     * cancellation.
     */
    private int intentOutState = 0;//0:no call,1:call to intent

    /**
     * Guards pay() against a second submission; statrPay sets it to 1 and every ending path resets
     * it to 0.
     */
    private int payState;//0:can pay,1:in pay

    /**
     * The arguments bundle stays empty; the request reaches the fragment only through setData.
     */
    public static PayDialogFragment newInstance() {
        Bundle args = new Bundle();
        PayDialogFragment fragment = new PayDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showLog(String text) {
        SmallLog.show("payDialogFragment", text);
    }

    @Override
    protected int getLayoutId() {
        // The layout id is looked up at runtime through UIManager instead of a generated R
        // constant.
        return UIManager.getLayout(getActivity(), BR.layout.dialog_pay);
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back navigation is routed to cancelPay, so the pay listener receives code 4 rather than
        // a silent dismissal.
        dialog = new Dialog(getActivity(), getTheme());
        dialog.setOnCloseListener(new Dialog.OnBackCancelinterface() {
            @Override
            public void onBack() {
                cancelPay();
            }
        });
        return dialog;
    }

    @Override
    protected void init() {
        super.init();
        initView();
    }

    /**
     * Looks up views in contentView, which the base class must have inflated before init calls
     * this.
     */
    private void initView() {
        btnOk = contentView.findViewById(UIManager.getID(getActivity(), BR.id.btn_ok));
        tvName = contentView.findViewById(UIManager.getID(getActivity(), BR.id.tv_product_name));
        tvAmount = contentView.findViewById(UIManager.getID(getActivity(), BR.id.tv_product_amount));
        tvAliTxt = contentView.findViewById(UIManager.getID(getActivity(), BR.id.tv_ali_text));
        tvWxTxt = contentView.findViewById(UIManager.getID(getActivity(), BR.id.tv_wx_text));
        ivAli = contentView.findViewById(UIManager.getID(getActivity(), BR.id.iv_ali_buyment_select));
        ivWx = contentView.findViewById(UIManager.getID(getActivity(), BR.id.iv_wx_buyment_select));
        ivClose = contentView.findViewById(UIManager.getID(getActivity(), BR.id.iv_close));
        rlAlipay = contentView.findViewById(UIManager.getID(getActivity(), BR.id.rl_buy_alipay));
        rlWx = contentView.findViewById(UIManager.getID(getActivity(), BR.id.rl_buy_wx));

        tvAliTxt.setText("支付宝");
        tvWxTxt.setText("微信");
        btnOk.setText("确认");

        // updatePayView runs before any click so the default type is shown selected; setDataToView
        // may call callBackError and close the dialog during init.
        updatePayView();
        setDataToView();

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLog("click cancel pay");
                cancelPay();
            }
        });
        // The icon and its surrounding row both select the same type, so either tap target works.
        ivAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLog("select alipay");
                select(1);
            }
        });
        ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLog("select wxpay");
                select(2);
            }
        });
        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLog("select alipay");
                select(1);
            }
        });
        rlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLog("select wxpay");
                select(2);
            }
        });
    }

    public void setData(PayRequestEntity payRequestEntity) {
        this.payRequestEntity = payRequestEntity;
    }

    /**
     * Reports failure as code 1 with msg to the pay listener, then closes. The pay listener is
     * notified before the close listener and onClose.
     */
    private void callBackError(String msg) {
        payState = 0;
        if (payRequestEntity != null && payRequestEntity.getOnPayListener() != null) {
            payRequestEntity.getOnPayListener().result(1, msg, payRequestEntity.getPayResultEntity());
        }
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
        LoadingDialog.getInstance().dismiss();
        onClose();
    }

    /**
     * Fills name and amount or fails through callBackError when the order info, name or amount is
     * missing. The amount is parsed as an integer count of hundredths, so "1999" shows 19.99.
     */
    public void setDataToView() {
        if (payRequestEntity == null) {
            showLog("the pay request is null");
            return;
        }
        if (payRequestEntity.getOrderInfo() == null) {
            callBackError("获取订单数据错误");
            return;
        }
        if (TextUtils.isEmpty(payRequestEntity.getOrderInfo().getProductName())) {
            callBackError("获取商品名称失败");
            return;
        }

        // -1 marks a failed parse; an amount string of "-1" is also rejected by the same check.
        int amountSmall = -1;
        try {
            amountSmall = Integer.parseInt(payRequestEntity.getOrderInfo().getAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (amountSmall == -1) {
            callBackError("获取商品金额失败");
            return;
        }
        tvName.setText(payRequestEntity.getOrderInfo().getProductName());
        // Floating division then string concatenation, so "100" displays as "1.0" and "5" as
        // "0.05".
        double amount = (double) amountSmall / 100;
        tvAmount.setText("" + amount);
    }


    /**
     * The type check comes before the payState check, so an invalid type shows its toast even
     * while a payment is running.
     */
    private synchronized void pay() {
        String payTypeStr;
        switch (payType) {
            case 1: {
                payTypeStr = "10";
                break;
            }
            case 2: {
                payTypeStr = "20";
                break;
            }
            default: {
                ToastUtils.show("请选着支付类型");
                return;
            }
        }
        if (payState != 0) {
            ToastUtils.show("当前正在支付，请勿重复支付");
            return;
        }
        showLog("will start request order");
        NativeDailyUtils.save("[BUY] start submit order");
        // Shows the loading dialog and sets payState to 1 before the asynchronous request, so a
        // second tap is rejected.
        statrPay();
        new PayModel().pay(payTypeStr, payRequestEntity, new PayModel.OnPayCallBack() {
            @Override
            public void result(int what, String msg, boolean isNative, PayRequestEntity payRequestEntity) {
                // what == 1 means the order was created; the returned entity must carry an
                // OrderResultEntity whose URL decides the channel. The isNative flag from the
                // model is kept in the field.
                if (what == 1) {
                    showLog("upload order success");
                    NativeDailyUtils.save("[BUY] submit order success");
                    PayDialogFragment.this.isNative = isNative;
                    if (payRequestEntity != null && payRequestEntity.getOrderResultEntity() != null) {
                        NativeDailyUtils.save("[BUY] submit order check data success");
                        payFromType(payRequestEntity.getOrderResultEntity().getUrl());
                    } else {
                        showLog("upload order result data is null");
                        NativeDailyUtils.save("[BUY] submit order check data error");
                        callBackError("请求订单数据失败，请稍后重试");
                    }
                } else if (what == 2) {
                    NativeDailyUtils.save("[BUY] submit order error " + msg);
                    try {
                        // On what == 2 the message is shown in an alert and callBackError runs
                        // only after the user confirms.
                        new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
                                .setTitle("支付提示")
                                .setMessage(msg)
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        callBackError(msg);
                                    }
                                }).show();
                    } catch (Exception e) {
                        showLog("upload order show error dialog error: " + e.getMessage());
                        callBackError(msg);
                        e.printStackTrace();
                    }
                } else {
                    showLog("upload order error");
                    NativeDailyUtils.save("[BUY] submit order error " + msg);
                    // Any other what value is reported directly as a failure with the model's
                    // message.
                    callBackError(msg);
                }
            }
        });
    }

    /**
     * PayHelper parses the URL and calls back exactly one of the handlers below for its channel.
     */
    private void payFromType(String payUrl) {
        showLog("switch channel to pay");
        PayHelper.switchPay(payUrl, new PayHelper.OnSwitchPayCallBack() {
            @Override
            public void onCallBack(String[] urls) {
                // urls[1] names the action. "fly" decodes urls[2] and opens it for request code
                // 53, "pclose" cancels, and any other value or a failed "fly" ends in
                // callBackError.
                String nowCallBackType = urls[1];
                switch (nowCallBackType) {
                    case "fly": {
                        showLog("switch channel fly");
                        if (urls.length > 2) {
                            String flyUrl;
                            try {
                                // Percent escapes are decoded as UTF-8 and "+" becomes a space
                                // before parsing the Uri.
                                flyUrl = URLDecoder.decode(urls[2], "utf-8");
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(flyUrl));
                                startActivityForResult(i, 53);
                                return;
                            } catch (Exception e) {
                                showLog("switch channel fly error " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                        // Also reached when decoding or launching failed, not only when urls has
                        // two or fewer entries.
                        showLog("switch channel fly error, size < 2");
                        break;
                    }
                    case "pclose": {
                        showLog("switch channel pclose");
                        cancelPay();
                        return;
                    }
                }
                callBackError("跳转支付渠道失败");
            }

            @Override
            public void onWxCallBack(String wxUrl) {
                intentToWx(wxUrl);
            }

            @Override
            public void onHttpCallBack(String httpUrl) {
                // An empty URL, or an exception while opening the web page, falls through to the
                // failure callback.
                try {
                    if (!TextUtils.isEmpty(httpUrl)) {
                        openWebView(httpUrl);
                        return;
                    }
                } catch (Exception e) {
                    showLog("switch http error " + e.getMessage());
                    e.printStackTrace();
                }
                callBackError("打开支付页面错误，请稍后重试");
            }

            @Override
            public void onOtherCallBack(String url) {
                try {
                    // Set before startActivity so the return to this fragment is caught in
                    // onResume as a cancellation.
                    intentOutState = 1;
                    Intent i = new Intent();
                    i.setAction("android.intent.action.VIEW");
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("打开应用失败。");
                    callBackError("打开支付页面错误，请稍后重试");
                }
            }

            @Override
            public void error(String errorMsg) {
                showLog("switch channel error");
                NativeDailyUtils.save("[BUY] check payurl error");
                callBackError("跳转支付渠道失败");
            }
        });
    }

    /**
     * Sets intentWxState before launching, then starts the intent from the activity with no
     * request code, so the return is noticed in onResume, which queries the result. A launch
     * failure reports an error and shows a toast.
     */
    protected void intentToWx(String url) {
        NativeDailyUtils.save("[BUY] start into wx");
        try {
            intentWxState = 1;
            Intent i = new Intent();
            i.setAction("android.intent.action.VIEW");
            i.setData(Uri.parse(url));
            NativeDailyUtils.save("[BUY] start intent to wx");
            getActivity().startActivity(i);
            NativeDailyUtils.save("[BUY] end intent to wx");
        } catch (Exception e) {
            e.printStackTrace();
            NativeDailyUtils.save("[BUY] start into wx error " + e.getMessage());
            callBackError("请检查是否已安装微信APP");
            ToastUtils.show("打开微信App失败");
        }
    }

    /**
     * Scans every installed package for an exact name match; a null list gives false.
     */
    private boolean isWxClientAvailable(Context context) {
        boolean flag = false;
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }


    /**
     * Hosts the pay page in a child dialog. Any result from it, whatever statusCode is, leads to
     * queryPayResult.
     */
    private void openWebView(String url) {
        showLog("will open webview");
        WebPayDialogFragment webPayDialogFragment = WebPayDialogFragment.newInstance();
        if (!webPayDialogFragment.isAdded()) {
            webPayDialogFragment.setData(url);
            webPayDialogFragment.setOnPayDialogResult(new WebPayDialogFragment.OnPayDialogResult() {
                @Override
                public void onResult(int statusCode, String url) {
                    showLog("the pay from webview result is " + statusCode);
                    queryPayResult();
                }
            });
            webPayDialogFragment.show(getChildFragmentManager(), "payweb");
        } else {
            callBackError("打开支付页面失败，请重试");
        }
    }

    /**
     * Closes the dialog first, then reports code 10 and asks PaySdk to look up the order's real
     * status. Without a request only a toast is shown.
     */
    private void queryPayResult() {
        payState = 0;
        showLog("query");
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
        LoadingDialog.getInstance().dismiss();
        onClose();
        if (payRequestEntity != null) {
            payRequestEntity.getOnPayListener().result(10, "支付完成", payRequestEntity.getPayResultEntity());
            PaySdk.getInstance().queryOrderAfterPay(payRequestEntity);
        } else {
            ToastUtils.show("查询支付结果异常，请尝试重新进入游戏。");
        }
    }


    /**
     * Selecting the type already chosen does nothing, which avoids redrawing the icons.
     */
    private void select(int type) {
        if (type != payType) {
            payType = type;
            updatePayView();
        }
    }

    /**
     * Exactly one icon is marked for types 1 and 2; any other value shows both unselected.
     */
    private void updatePayView() {
        if (payType == 1) {
            ivAli.setImageResource(UIManager.getDrawable(getActivity(), BR.drawable.buy_select));
            ivWx.setImageResource(UIManager.getDrawable(getActivity(), BR.drawable.buy_unselect));
        } else if (payType == 2) {
            ivAli.setImageResource(UIManager.getDrawable(getActivity(), BR.drawable.buy_unselect));
            ivWx.setImageResource(UIManager.getDrawable(getActivity(), BR.drawable.buy_select));
        } else {
            ivAli.setImageResource(UIManager.getDrawable(getActivity(), BR.drawable.buy_unselect));
            ivWx.setImageResource(UIManager.getDrawable(getActivity(), BR.drawable.buy_unselect));
        }
    }

    /**
     * Each flag is cleared before acting so a later resume does not repeat the query or
     * cancellation; the external-app flag is checked first.
     */
    @Override
    public void onResume() {
        super.onResume();
        NativeDailyUtils.save("[BUY] return app");
        if (intentWxState == 1) {
            intentWxState = 0;
            showLog("wx pay finish");
            queryPayResult();
        } else if (intentOutState == 1) {
            intentOutState = 0;
            showLog("out back finish");
            cancelPay();
        }

    }


    /**
     * Code 51 queries the result only while intentWxState is set; code 53 is the "fly" launch and
     * always cancels, whatever resultCode is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 51) {
            if (intentWxState == 1) {
                intentWxState = 0;
                showLog("微信支付完成之后");
                queryPayResult();
            }
        } else if (requestCode == 53) {
            cancelPay();
        }
    }

    /**
     * Reports cancellation as code 4, then closes the same way as callBackError.
     */
    private void cancelPay() {
        payState = 0;
        if (payRequestEntity != null && payRequestEntity.getOnPayListener() != null) {
            payRequestEntity.getOnPayListener().result(4, "取消支付", payRequestEntity.getPayResultEntity());
        }
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
        LoadingDialog.getInstance().dismiss();
        onClose();
    }

    /**
     * Shows the shared loading dialog and marks a payment as running; every ending path dismisses
     * it again.
     */
    private void statrPay() {
        LoadingDialog.getInstance().show(getActivity(), "正在支付");
        payState = 1;
    }


    /**
     * Called on each ending path after the pay listener, just before onClose.
     */
    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Callback for the host, called once the dialog finishes for any reason.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
