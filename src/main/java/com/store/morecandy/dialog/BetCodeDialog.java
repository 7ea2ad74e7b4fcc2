/*
 * Shows a bet code in a data-bound dialog whose layout reads its getters through the view model
 * set in initThis. setBetCode and setCodeCount call notifyChange so the bound views refresh.
 * Callers size the root layout with setLayoutSize and register a listener before showing, and the
 * result button then forwards its tap to that listener.
 */
package com.store.morecandy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmDialog;
import com.store.morecandy.databinding.DialogBetCodeBinding;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.widget.WgShapeImageView;

public class BetCodeDialog extends BaseMvvmDialog<DialogBetCodeBinding> {

    @BindView(R.id.dialog_bet_code_double)
    WgShapeImageView doubleIcon;
    @BindView(R.id.dialog_betcode_result_btn)
    TextView showVideoBtn;
    @BindView(R.id.dialog_bet_code)
    ConstraintLayout layout;

    /**
     * Applied to the root layout in initThis, so setLayoutSize must run before that point to take
     * effect.
     */
    private int layoutWidth;
    private int layoutHeight;
    private String betCode;
    private int codeCount;
    /**
     * Unlike codeCount and betCode, setCount does not call notifyChange, so a later change shows
     * only when something else triggers a refresh.
     */
    private int count;
    private onCLickListener listener;

    public int getCodeCount() {
        return codeCount;
    }

    public void setCodeCount(int codeCount) {
        this.codeCount = codeCount;
        notifyChange();
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Formats count into the count_ad string resource, which the layout reads through the binding.
     */
    public String getCountStr() {
        return mContext.getString(R.string.count_ad, count);
    }

    public void setListener(onCLickListener listener) {
        this.listener = listener;
    }

    public void setBetCode(String betCode) {
        this.betCode = betCode;
        notifyChange();
    }

    public String getBetCode() {
        return betCode;
    }

    public void setLayoutSize(int width, int height) {
        this.layoutWidth = width;
        this.layoutHeight = height;
    }

    public BetCodeDialog(Context context) {
        super(context);
    }

    public BetCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BetCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_bet_code;
    }

    @Override
    protected void initThis() {
        super.initThis();
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        lp.width = layoutWidth;
        lp.height = layoutHeight;
        layout.setLayoutParams(lp);

        // Binding the dialog itself as view model lets the layout call getBetCode, getCodeCount
        // and getCountStr directly.
        mBinding.setViewModel(this);
    }

    @OnClick(R.id.dialog_betcode_result_btn)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.dialog_betcode_result_btn) {
            // The listener is invoked without a null check, so setListener must be called before
            // the button can be tapped.
            listener.onClick();
        }
    }

    public interface onCLickListener{
        void onClick();
    }
}
