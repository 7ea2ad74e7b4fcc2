/*
 * Converts the user's candy into a money balance and lets them choose how much of it to exchange.
 * initThis shows the candy count and its value and pre-fills the amount, capped at 1.00. It also
 * installs an input filter that previews each edit, rejects malformed amounts, clamps values above
 * the balance and toggles the exchange button. The button parses the field as a float for the
 * listener set with setOnExchangeListener, and the all button fills in the whole balance.
 * setCandyNum and setLayoutSize feed initThis, so they must be called before it.
 */
package com.store.morecandy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.store.morecandy.R;
import com.store.morecandy.base.BaseDialog;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class ExchangeDialog extends BaseDialog {
    @BindView(R.id.dialog_exchange_candy)
    TextView candyCount;
    @BindView(R.id.dialog_exchange_value)
    TextView value;
    @BindView(R.id.dialog_exchange_btn)
    TextView exchangeBtn;
    @BindView(R.id.dialog_exchange)
    ConstraintLayout layout;
    @BindView(R.id.dlg_exchange_edit)
    EditText edit;

    private int layoutWidth;
    private int layoutHeight;
    private int candyNum;
    private onExchangeListener listener;

    /**
     * Balance in money units: candyNum divided by 10000 and truncated to two decimals.
     */
    private double money= 0;
    private boolean flag = true;

    public ExchangeDialog(Context context) {
        super(context);
    }

    public ExchangeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ExchangeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_exchange;
    }

    public void setCandyNum(int candyNum) {
        this.candyNum = candyNum;
    }

    public void setLayoutSize(int width, int height) {
        this.layoutWidth = width;
        this.layoutHeight = height;
    }

    public void setOnExchangeListener(onExchangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initThis() {
        super.initThis();
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        lp.width = layoutWidth;
        lp.height = layoutHeight;
        layout.setLayoutParams(lp);

        candyCount.setText(String.valueOf(candyNum));
        // Moving the point four places divides exactly by 10000, and rounding down keeps the shown
        // value from exceeding the candy, e.g. 12345 becomes 1.2345, then 1.23.
        BigDecimal b = BigDecimal.valueOf(candyNum).movePointLeft(4);
        money = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

        value.setText(String.format(Locale.US, "%.02f", money));

        if (money < 1.00) {
            edit.setText(String.format(Locale.US, "%.02f", money));
        } else edit.setText("1.00");

        // Below 0.01 the balance rounds to 0.00, so there is nothing to exchange.
        if (money < 0.01)
            exchangeBtn.setEnabled(false);
        else exchangeBtn.setEnabled(true);

        exchangeBtn.setOnClickListener(v -> {
            listener.onClick(Float.parseFloat(edit.getText().toString()));
        });
        edit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String null_str = "";

                String old_str = String.valueOf(dest);
                LogUtils.i("原字符串为" + old_str);

                // The insert position comes from the cursor rather than dstart; an empty field
                // always inserts at 0.
                int index_cursor;
                if (TextUtils.isEmpty(dest)) {
                    index_cursor = 0;
                } else {
                    index_cursor = edit.getSelectionStart();
                }
                LogUtils.i("字符串当前光标位置为" + index_cursor);
                String newstr = "";

                StringBuilder sb = new StringBuilder(old_str);
                if (start == end) {
                    // start == end means the source is empty, which is a deletion; the replaced
                    // range of the old text is removed to preview the result.
                    newstr = sb.delete(dstart, dend).toString();
                    LogUtils.i("新字符串为" + newstr + ",长度为" + newstr.length());
                    LogUtils.i("字符串.的位置为" + newstr.lastIndexOf("."));
                }
                // Insertion previews the text with source placed at the cursor. A replacement fits
                // neither branch, so newstr stays empty and is treated as "0" below.
                if (dstart == dend) {
                    newstr = sb.insert(index_cursor, source).toString();
                    LogUtils.i("新字符串为" + newstr + ",长度为" + newstr.length());
                    LogUtils.i("字符串.的位置为" + newstr.lastIndexOf("."));
                }
                // More than two digits after the last dot rejects the edit, e.g. "1.234" has its
                // dot at index 1 and length 5, and 5 - 1 = 4 > 3.
                if (newstr.lastIndexOf(".") != -1 && newstr.length() - newstr.lastIndexOf(".") > 3) {
                    return null_str;
                }

                if (newstr.length() == 0) {
                    newstr = "0";
                }

                // A second dot is refused even when the preview passed the digit check.
                if (dest.toString().contains(".") && source.equals(".")) {
                    return null_str;
                }

                if (isDoubleOrFloat(newstr)) {
                    double v;
                    try {
                        v = Double.parseDouble(newstr);
                    } catch (NumberFormatException e) {
                        exchangeBtn.setEnabled(false);
                        return null;
                    }
                    // An amount above the balance is replaced by the displayed balance, with the
                    // cursor moved to the end.
                    if (v > money) {
                        edit.setText(value.getText().toString());
                        edit.setSelection(edit.getText().toString().length());
                    }
                    LogUtils.i("字符串,当前价格为" + v);
                    exchangeBtn.setEnabled(v > 0);


                    // Returning null keeps the typed input as is, while the empty string in the
                    // else branch drops it.
                    return null;
                } else {
                    return "";
                }

            }
        }});
    }

    @OnClick(R.id.dlg_exchange_all)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.dlg_exchange_all){
            edit.setText(String.format(Locale.US, "%.02f", money));
        }
    }

    /**
     * Accepts an optional sign followed by any mix of digits and dots, including the empty string
     * and several dots; the filter's own checks limit the dots.
     */
    public static boolean isDoubleOrFloat(String str) {
        // 可能为浮点数，匹配
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public interface onExchangeListener{
        void onClick(float money);
    }
}
