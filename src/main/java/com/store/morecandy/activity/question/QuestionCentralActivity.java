/*
 * Question list screen on BaseListActivity: the list asks for the questions through LogicRequest
 * with the list's own helper, and each reply is unwrapped to its data rows for the adapter. Rows
 * are ItemQuestion views, separated by one-pixel lines inset on both sides.
 */
package com.store.morecandy.activity.question;

import android.content.Context;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.QuestionInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemQuestion;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * 问题中心: the common questions, in one page; a row opens its answer.
 */
public class QuestionCentralActivity extends BaseListActivity<QuestionInfo> {

    private static final int ID_GET_QUESTION = 1;

    @Override
    protected void setRootView() {
        super.setRootView();
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void initList(WgList<QuestionInfo> list) {
        super.initList(list);
        list.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.new_1px)
                .marginResId(R.dimen.new_30px)
                .build());
    }

    @Override
    protected AdapterBaseList<QuestionInfo> setAdapter() {
        return new WgAdapter<QuestionInfo>(mContext) {
            @Override
            protected ItemBase<QuestionInfo> createItem(Context context) {
                return new ItemQuestion(context);
            }
        };
    }

    @Override
    protected WgList.OnHandleDataListener<QuestionInfo> setOnHandleDataListener() {
        // The reply must be a BaseListResult; its data list becomes the rows.
        return result -> com.store.morecandy.http.HttpResult.<BaseListResult<QuestionInfo>>getResults(result).getData();
    }

    @Override
    protected String setActionTitle() {
        return "问题中心";
    }

    @Override
    protected void loadData(int page, HttpHelper helper) {
        super.loadData(page, helper);
        // Every page load sends the same request; the page number is not passed on.
        LogicRequest.getQuestionList(ID_GET_QUESTION, helper);
    }
}
