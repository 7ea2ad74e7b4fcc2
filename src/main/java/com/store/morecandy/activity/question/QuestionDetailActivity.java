/*
 * Question detail screen: the question comes as the first extra and is drawn as a list header
 * built in code, a bold title above its answer, while the list below loads the other questions for
 * its id. handleObject must have set mQuestion before initList and loadData read it. Rows use
 * ItemQuestion, as on the question list.
 */
package com.store.morecandy.activity.question;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * One question with its answer (HTML from the server), and the other questions below it; a row
 * opens that question the same way.
 */
public class QuestionDetailActivity extends BaseListActivity<QuestionInfo> {

    private static final int ID_GET_OTHER = 1;

    /**
     * Set from the first extra, which must be a QuestionInfo; read without a null check when the
     * header is built and on each load.
     */
    private QuestionInfo mQuestion;

    @Override
    protected void setRootView() {
        super.setRootView();
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    public void handleObject(String action, Object... objs) {
        super.handleObject(action, objs);
        mQuestion = (QuestionInfo) objs[0];
    }

    @Override
    protected void initList(WgList<QuestionInfo> list) {
        super.initList(list);
        // One padding value for all four sides of the header, with half of it above the answer.
        int pad = getResources().getDimensionPixelOffset(R.dimen.new_30px);
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setPadding(pad, pad, pad, pad);
        UIHelper.setView(header, -1, -2);
        TextView title = new TextView(this);
        title.setTextColor(getResources().getColor(R.color.color_343434));
        // Sized in sp, so the title follows the user's font size setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.getPaint().setFakeBoldText(true);
        title.setText(mQuestion.getTitle());
        header.addView(title);
        TextView content = new TextView(this);
        content.setTextColor(getResources().getColor(R.color.color_7e7e7e));
        content.setPadding(0, pad / 2, 0, 0);
        // An empty or null answer shows nothing instead of going through Html.fromHtml.
        content.setText(TextUtils.isEmpty(mQuestion.getContent()) ? "" : Html.fromHtml(mQuestion.getContent()));
        header.addView(content);
        // Added as a list header, so the question scrolls together with the other questions.
        list.addHeader(header);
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
        return "问题详情";
    }

    @Override
    protected void loadData(int page, HttpHelper helper) {
        super.loadData(page, helper);
        // Only the current question's id is sent; the page number is not passed on.
        LogicRequest.getOtherQuestion(ID_GET_OTHER, mQuestion.getId(), helper);
    }
}
