/*
 * Shows a bet code string with a horizontal orange gradient painted across its text. setInfo sets
 * the text, then replaces the paint's shader with a gradient sized to the text.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseItem;

import lib.frame.module.ui.BindView;

public class ItemBetCode extends BaseItem<String> {

    @BindView(R.id.item_bet_code)
    TextView textView;

    public ItemBetCode(Context context) {
        super(context);
    }

    public ItemBetCode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemBetCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_bet_code;
    }

    @Override
    public void setInfo(String s) {
        textView.setText(s);
        // The gradient's end is estimated as text size times character count. For example, 40px
        // text of 5 characters gives a 200px gradient; CLAMP keeps the end color beyond it.
        LinearGradient mLinearGradient = new LinearGradient(0, 0,
                textView.getPaint().getTextSize() * textView.getText().length(),
                0, getResources().getColor(R.color.color_f45e1f), getResources().getColor(R.color.color_dc480a),
                Shader.TileMode.CLAMP);// 创建渐变器
        textView.getPaint().setShader(mLinearGradient);// 设置画笔为渐变器
        // The shader changes the paint but not the text, so the view is invalidated to redraw with
        // it.
        textView.invalidate();
    }
}
