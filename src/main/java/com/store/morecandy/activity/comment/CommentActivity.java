/*
 * Comment editor: the hot word list loads with the comment type from the opener, and a tap on a
 * row puts its title into the text. The layout reads and writes content through getContent and
 * setContent. The send button refuses blank text; otherwise it returns the text with
 * RESULT_COMMENT and closes.
 */
package com.store.morecandy.activity.comment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmActivity;
import com.store.morecandy.bean.HotWordInfo;
import com.store.morecandy.databinding.ACommentBinding;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemHotWord;
import com.store.morecandy.view.widget.WgList;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.item.ItemBase;

/**
 * Writes a comment and hands it back to the opener, which sends it: the result is code 100 with
 * the text as "data". Tapping a hot word puts it into the text. The first extra is the comment
 * type, also used for the hot words.
 */
public class CommentActivity extends BaseMvvmActivity<ACommentBinding> {

    /**
     * Result code the opener checks before reading "data"; WelfareDetailActivity matches it.
     */
    public static final int RESULT_COMMENT = 100;
    private static final int ID_GET_HOT_WORD = 1;

    @BindView(R.id.a_comment_hot_word_list)
    WgList<HotWordInfo> vHotWordList;

    private int type;
    /**
     * Starts empty rather than null, so the send check sees an empty text before any input.
     */
    private String content = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_comment;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    public void handleObject(String action, Object... objs) {
        super.handleObject(action, objs);
        // The first extra must be an Integer, as it is unboxed here; it only selects the hot words
        // and is not sent back.
        type = (int) objs[0];
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.aActionBar.setTitle("评论");
        vHotWordList.initList(1, 0);
        vHotWordList.setAdapter(new WgAdapter<HotWordInfo>(mContext) {
            @Override
            protected ItemBase<HotWordInfo> createItem(Context context) {
                return new ItemHotWord(context).setCallBack((id, pos, objs) -> {
                    // Replaces rather than appends: the whole text becomes the hot word's title.
                    setContent(((HotWordInfo) objs[0]).getTitle());
                    notifyChange();
                });
            }
        });
        // Every page load sends the same request with this type; the page number is not passed on.
        vHotWordList.setLoadDataListener((helper, page) -> LogicRequest.getHotWord(ID_GET_HOT_WORD, type, helper));
        vHotWordList.setHandleDataListener(result -> com.store.morecandy.http.HttpResult.<BaseListResult<HotWordInfo>>getResults(result).getData());
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The layout binds to this Activity, so its text field goes through getContent and
        // setContent.
        mBinding.setViewModel(this);
        // The hot words load here, after the view model is set.
        vHotWordList.refreshNoProgress();
    }

    @OnClick({R.id.btn_send})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_send) {
            // Whitespace counts as empty: "   " trims to "" and shows the toast, sending nothing.
            if (TextUtils.isEmpty(content == null ? null : content.trim())) {
                DisplayToast("请输入评论内容");
                return;
            }
            // The text goes back untrimmed, as typed.
            setResult(RESULT_COMMENT, new Intent().putExtra("data", content));
            finish();
        }
    }
}
