/*
 * Full-screen consent dialog. It centres a fixed-size panel and turns each occurrence of the two
 * agreement titles in the content string into a tappable link that opens RuleActivity. It reports
 * the disagree button to an optional listener as 0 and the agree button as 1. initThis must create
 * spannableString before the two setInnerClickEvent calls, because those calls add their spans to
 * that shared field.
 */
package com.store.morecandy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.morecandy.R;
import com.store.morecandy.activity.goods.RuleActivity;
import com.store.morecandy.base.BaseDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class SplashDialog extends BaseDialog {

    @BindView(R.id.dialog_splash)
    ConstraintLayout layout;
    @BindView(R.id.dialog_splash_content)
    TextView content;
    /**
     * May stay null; onClick checks it before each call.
     */
    private OnButtonClickListener listener;
    private SpannableString spannableString;

    public void setListener(OnButtonClickListener listener){
        this.listener = listener;
    }

    public SplashDialog(Context context) {
        super(context);
    }

    public SplashDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SplashDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_splash;
    }

    @Override
    protected void initBase() {
        super.initBase();
        // The window fills the screen with no dimming. The translucent backdrop comes from the
        // window background set at the end of initThis.
        width = WindowManager.LayoutParams.MATCH_PARENT;
        height = WindowManager.LayoutParams.MATCH_PARENT;
        setDimAmount((float) 0);
    }

    @Override
    protected void initThis() {
        super.initThis();

        //设置布局
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // The cast assumes the panel's parent is a FrameLayout. The height is twice the new_400px
        // dimension, so a 400px value gives an 800px panel.
        layoutParams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.new_590px);
        layoutParams.height = mContext.getResources().getDimensionPixelOffset(R.dimen.new_400px) * 2;
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);
        String str = mContext.getString(R.string.dialog_splash_content);

        spannableString = new SpannableString(str);
        setInnerClickEvent(1, str, "[《][隐][私][政][策][》]");
        setInnerClickEvent(2, str, "[《][用][户][使][用][协][议][》]");
        content.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight stops a coloured box showing over a link while it is pressed.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Color.TRANSPARENT);

        getWindow().setBackgroundDrawableResource(R.color.black_54per);
    }

    /**
     * Adds one ClickableSpan for each match of regex in source, so a title that appears twice gets
     * two links. Type 1 opens RuleActivity with 5, type 2 with 3, and any other type makes a link
     * that does nothing. A null or empty source or regex adds no spans. Span offsets come from
     * source, so source must be the same text spannableString was built from.
     */
    private void setInnerClickEvent(int type, String source, String regex) {
        if (source == null || source.isEmpty() ||
                regex == null || regex.isEmpty()) {
            return;
        }

        Matcher matcher = Pattern.compile(regex).matcher(source);
        while (matcher.find()) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    //隐私政策
                    if (type == 1) goToActivity(RuleActivity.class, 5);
                    //用户使用协议
                    else if (type == 2) goToActivity(RuleActivity.class, 3);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Links are drawn without underline, in the linkBg colour.
                    ds.setUnderlineText(false);
                    ds.setColor(mContext.getResources().getColor(R.color.linkBg));
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    @OnClick({R.id.dialog_splash_disagree, R.id.dialog_splash_agree})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The codes match the interface's documented values: agree sends 1 and disagree sends 0.
        switch (v.getId()) {
            case R.id.dialog_splash_agree:
                if (listener != null) listener.onCLick(1);
                break;
            case R.id.dialog_splash_disagree:
                if (listener != null) listener.onCLick(0);
                break;
        }

    }

    public interface OnButtonClickListener {

        /**
         * @param type 0不同意   1同意
         */
        void onCLick(int type);
    }
}
