/*
 * Shows one question row through data binding and opens its detail screen on tap. setInfo does not
 * read its argument; it only hands this item to the binding, so the layout reads whatever it needs
 * from the item itself.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.activity.question.QuestionDetailActivity;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.QuestionInfo;
import com.store.morecandy.databinding.ItemQuestionBinding;

import lib.frame.module.ui.OnClick;

public class ItemQuestion extends BaseMvvmItem<ItemQuestionBinding, QuestionInfo> {
    public ItemQuestion(Context context) {
        super(context);
    }

    public ItemQuestion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemQuestion(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_question;
    }

    @Override
    public void setInfo(QuestionInfo mInfo) {
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    @OnClick({R.id.base_view})
    @Override
    public void onClick(View view) {
        // Passes the item's current info to QuestionDetailActivity. base_view is the only
        // registered click target, so the method does not check the view id.
        goToActivity(QuestionDetailActivity.class, mInfo);
    }
}
