/*
 * Runs the search screen. Server hot words and a locally stored keyword history are shown as
 * tappable tags, and submitting a keyword records it in history and requests grouped results.
 * onHttpCallBack flattens the groups into one multi-type list, builds one tab per group and stamps
 * each group with its start index. Tab clicks and the scroll listener both use that index to keep
 * tab selection and list position in step. A "more" row at the end of a large group opens
 * SearchMoreActivity with request code 123, and an OK result from it reruns the search.
 */
package com.store.morecandy.activity.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galtetec.lradsdk.api.LrAdApi;
import com.store.morecandy.R;
import com.store.morecandy.base.BaseActivity;
import com.store.morecandy.bean.GoodsInfo;
import com.store.morecandy.bean.HotWordInfo;
import com.store.morecandy.bean.SearchResultInfo;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.bean.WelfareInfo;
import com.store.morecandy.db.LogicDB;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AdConstants;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemGoods;
import com.store.morecandy.view.item.ItemSearchMore;
import com.store.morecandy.view.item.ItemSheet;
import com.store.morecandy.view.item.ItemWelfare;
import com.store.morecandy.view.widget.ShadowView;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.WgMutiAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.JSONUtils;
import lib.frame.utils.Log;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;
import lib.frame.view.widget.WgFlowLayout;

public class SearchActivity extends BaseActivity {

    /**
     * Request ids; onHttpCallBack dispatches on these, so each must stay distinct.
     */
    public static final int ID_REQUEST_HOT_WORD = 1;
    public static final int ID_REQUEST_SEARCH = 2;
    public static final int ID_FABULOUS = 3;

    @BindView(R.id.a_search_shadow)
    private ShadowView vShadow;
    @BindView(R.id.a_search_input)
    private EditText vInput;
    @BindView(R.id.a_search_hot_list)
    private WgFlowLayout vHotList;
    @BindView(R.id.a_search_history_list)
    private WgFlowLayout vHistoryList;
    @BindView(R.id.a_search_tab)
    private RadioGroup vTab;
    @BindView(R.id.a_search_list)
    private WgList vList;
    /**
     * Bound to the same view id as vShadow, so both fields refer to one widget and visibility set
     * through either affects the same view.
     */
    @BindView(R.id.a_search_shadow)
    ShadowView shadowView;
    @BindView(R.id.a_search_history_clear)
    ImageView historyClear;
    @BindView(R.id.a_search_hot_text)
    TextView hotText;
    @BindView(R.id.empty_view)
    ConstraintLayout emptyView;
    private List<HotWordInfo> mHistoryList;
    private List<SearchResultInfo> mResultInfos;
    /**
     * Set when a tab is tapped so that the next onScrolled callback, caused by the programmatic
     * jump, is ignored instead of re-selecting a tab from the first visible row; only one callback
     * is skipped before the flag clears.
     */
    private boolean isClick = false;
    private String mKeywords = "";
    public WgMutiAdapter mAdapter;
    /**
     * Adapter position of the sheet whose like button was tapped, paired with sheetInfo; the
     * ID_FABULOUS response writes the toggled item back at this position.
     */
    private int currentPos = -1;
    private SheetInfo sheetInfo;// 图集点赞（数据临时保存）

    @Override
    protected void setRootView() {
        super.setRootView();

        rootViewId = R.layout.a_search;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initListener() {
        super.initListener();

        // Gaining focus hides the result views and the empty view, leaving the hot-word and
        // history tags visible while the keyword is edited.
        vInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                vTab.setVisibility(View.GONE);
                vList.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            }
        });
        // Both the keyboard's search action and a hardware Enter key run search; returning true
        // marks the event as handled.
        vInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
        mAdapter = new WgMutiAdapter(mContext) {
            @Override
            protected ItemBase createItem(Context context, int type) {
                switch (type) {
                    case 1:
                        return new ItemGoods(context, "搜索结果页");
                    case 2:
                        return new ItemWelfare(context, "搜索页").setCallBack((itemType, position, objects) -> {
                            WelfareInfo info = (WelfareInfo) objects[0];
                            goToActivity(WelfareDetailActivity.class, info.getId());
                        });
                    case 3:
                        // A like tap stores the position and item so the ID_FABULOUS callback can
                        // update that entry once the request returns.
                        return new ItemSheet(context, false).setCallBack((itemType, position, objects) -> {
                            currentPos = position;
                            sheetInfo = (SheetInfo) objects[0];
                            LogicRequest.sheetFabulous(ID_FABULOUS, sheetInfo.getId(), getHttpHelper());
                        });
                    case 4:
                        return new ItemSearchMore(context).setCallBack((itemType, position, objects) -> {
                            SearchResultInfo info = (SearchResultInfo) objects[0];
                            // The array order (title, type, keyword) is the order
                            // SearchMoreActivity.handleObject reads; 123 is the request code
                            // onActivityResult checks.
                            goToActivity(SearchMoreActivity.class, "",
                                    new Object[]{info.getTitle(), info.getType(), mKeywords}, 123);
                        });
                }
                return null;
            }

            @Override
            public int getItemViewType(int position) {
                // The type is chosen by the runtime class of the entry; anything that matches none
                // falls back to 1, the goods item.
                if (mList.get(position) instanceof GoodsInfo) {
                    return 1;
                }
                if (mList.get(position) instanceof WelfareInfo) {
                    return 2;
                }

                if (mList.get(position) instanceof SheetInfo) {
                    return 3;
                }
                if (mList.get(position) instanceof SearchResultInfo) {
                    return 4;
                }
                return 1;
            }
        };
        vList.getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (isClick) {
                    isClick = false;
                    return;
                }
                // Finds the group holding the first visible row. Groups are ordered by start
                // index, so the loop counts how many starts are at or before it. Example: starts
                // 0, 6 and 12 with first visible row 7 give position 2, which checks tab 1, the
                // second group.
                int pos = vList.getListView().getFirstVisiblaPosition();
                Log.i(TAG, pos + "");
                // 已滚过起始位置的分组数
                int position = 0;
                if (mResultInfos != null) {
                    for (int i = 0; i < mResultInfos.size(); i++) {
                        SearchResultInfo info = mResultInfos.get(i);
                        if (pos >= info.getIndex()) {
                            position = i + 1;
                        } else {
                            break;
                        }
                    }
                }
                // position 0 means no group start has been reached, or there are no results, so no
                // tab changes; the child count check keeps the lookup within the tabs that exist.
                if (position > 0 && vTab.getChildCount() >= position) {
                    RadioButton button = (RadioButton) vTab.getChildAt(position - 1);
                    button.setChecked(true);
                }
            }
        });
        vList.setAdapter(mAdapter);
        // Pull to refresh reruns the search with the current input text, so an empty input hides
        // the list instead of reloading it.
        vList.setRefresh(() -> {
            search();
        });

        vInput.postDelayed(() -> ShowKeyboard(vInput), 200);
    }

    /**
     * Trims the input and, if non-empty, moves the keyword to the front of history, persists the
     * whole history, requests the first page of results and redraws the history tags. An empty
     * keyword hides the list, shadow and tab strip instead. The keyboard is hidden either way.
     * Relies on mHistoryList having been loaded by loadData.
     */
    private void search() {
        mKeywords = vInput.getText().toString().trim();
        if (!TextUtils.isEmpty(mKeywords)) {
            vList.setVisibility(View.VISIBLE);

            HotWordInfo delInfo = null;
            // Removing an equal title first keeps each keyword once: history [a, b, c] searched
            // with b becomes [b, a, c].
            for (HotWordInfo info : mHistoryList) {// 去重
                if (info.getTitle().equals(mKeywords)) {
                    delInfo = info;
                    break;
                }
            }
            if (delInfo != null) {
                mHistoryList.remove(delInfo);
            }
            HotWordInfo hotWordInfo = new HotWordInfo();
            hotWordInfo.setTitle(mKeywords);
            mHistoryList.add(0, hotWordInfo);

            // The stored box is cleared and rewritten from mHistoryList so the persisted order
            // matches the in-memory list, newest first.
            LogicDB.getBox(HotWordInfo.class).removeAll();
            LogicDB.getBox(HotWordInfo.class).put(mHistoryList);
            LogicRequest.search(ID_REQUEST_SEARCH, 0, 1, mKeywords, getHttpHelper());

            updateHistoryTag();
        } else {
            vList.setVisibility(View.GONE);
            vShadow.setVisibility(View.GONE);
            vTab.setVisibility(View.GONE);
        }
        HideKeyboard();
    }

    @Override
    protected void loadData() {
        super.loadData();

        LogicRequest.getHotWord(ID_REQUEST_HOT_WORD, 1, getHttpHelper());
        // History comes from the local database right away, while the hot words arrive later
        // through onHttpCallBack.
        mHistoryList = LogicDB.getBox(HotWordInfo.class).getAll();
        updateHistoryTag();

        int width = UIHelper.scrW;
        // The ad height keeps a 3:2 width-to-height ratio, so a screen width of 1080 px gives 720
        // px.
        int height = (int) (width / 1.5);
        Log.i(TAG, width + " " + height);
        // The ad is placed at the screen height minus the new_420px dimension; its callback does
        // nothing.
        LrAdApi.showInfoStreamAd(this, AdConstants.info_flow_id, "", width, height, 0, UIHelper.scrH - getResources().getDimensionPixelOffset(R.dimen.new_420px), (position, info) -> {
        });
    }

    /**
     * Rebuilds the history tags from mHistoryList, and shows hotText and the clear button only
     * when history holds at least one keyword.
     */
    private void updateHistoryTag() {
        vHistoryList.removeAllViews();
        for (HotWordInfo info : mHistoryList) {
            TextView mTextView = createTag(info.getTitle());
            vHistoryList.addView(mTextView);
        }

        if (mHistoryList.size() == 0) {
            hotText.setVisibility(View.GONE);
            historyClear.setVisibility(View.GONE);
        } else {
            hotText.setVisibility(View.VISIBLE);
            historyClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each tag uses this activity as its click listener, so taps on hot-word and history tags
     * reach the default branch of onClick, which searches for the tag's text.
     */
    private TextView createTag(String s) {
        TextView mTextView = new TextView(mContext);
        mTextView.setText(s);
        mTextView.setTextAppearance(mContext, R.style.TEXT_BLACK_28PX_87A);
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.a_search_tab_text));
        mTextView.setBackgroundResource(R.drawable.shape_search_tag_bg);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setPadding(getResources().getDimensionPixelOffset(R.dimen.new_25px),
                0,
                getResources().getDimensionPixelOffset(R.dimen.new_25px),
                0);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelOffset(R.dimen.new_70px));
        layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.new_24px));
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.new_24px);
        mTextView.setLayoutParams(layoutParams);

        mTextView.setOnClickListener(this);
        return mTextView;
    }

    /**
     * Tapping a tab scrolls the list to its group's start index; equal weights split the tab strip
     * evenly among the groups.
     */
    private RadioButton createTab(SearchResultInfo info) {
        RadioButton radioButton = new RadioButton(mContext);
        radioButton.setText(info.getTitle());
        radioButton.setTextAppearance(mContext, R.style.TEXT_BLACK_30PX_87A);
        radioButton.setTextColor(ContextCompat.getColorStateList(mContext, R.color.selector_search_tab_color));
        radioButton.setBackgroundResource(R.drawable.selector_search_tab);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setButtonDrawable(0);
        radioButton.setOnClickListener(v -> {
            isClick = true;
            vList.goToPosition(info.getIndex());
        });

        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        radioButton.setLayoutParams(layoutParams);
        return radioButton;
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_REQUEST_HOT_WORD:
                // Each returned hot word is appended as a tag to vHotList.
                BaseListResult<HotWordInfo> hotResult = HttpResult.getResults(result);
                for (HotWordInfo info : hotResult.getData()) {
                    TextView mTextView = createTag(info.getTitle());
                    vHotList.addView(mTextView);
                }
                break;
            case ID_REQUEST_SEARCH:
                vList.setRefreshing(false);
                vTab.removeAllViews();
                // Replaces the previous result groups; the tabs were removed just above, so they
                // are rebuilt in step with mResultInfos.
                mResultInfos = HttpResult.getResults(result);
                if (mResultInfos.size() == 0) {
                    shadowView.setVisibility(View.GONE);
                } else {
                    shadowView.setVisibility(View.VISIBLE);
                }
                List<Object> list = new ArrayList<>();
                for (SearchResultInfo resultInfo : mResultInfos) {
                    // A group's index is the flattened list size before its rows are added. For
                    // example, five goods plus their "more" row take 0 to 5, so a following
                    // welfare group starts at 6.
                    resultInfo.setIndex(list.size());
                    RadioButton radioButton = createTab(resultInfo);
                    vTab.addView(radioButton);

                    List<Object> data = resultInfo.getData().getData();
                    for (Object object : data) {
                        String json = JSONUtils.toJson(object);
                        // Entries are converted by a JSON round trip into the bean class for the
                        // group's type; a group of any other type adds a tab but no rows.
                        switch (resultInfo.getType()) {
                            case 1:// 商品
                                GoodsInfo goodsInfo = (GoodsInfo) JSONUtils.fromJson(json, GoodsInfo.class);
                                list.add(goodsInfo);
                                break;
                            case 2:// 福利
                                WelfareInfo welfareInfo = (WelfareInfo) JSONUtils.fromJson(json, WelfareInfo.class);
                                list.add(welfareInfo);
                                break;
                            case 3:// 图集
                                SheetInfo info = (SheetInfo) JSONUtils.fromJson(json, SheetInfo.class);
                                list.add(info);
                                break;
                        }
                    }

                    // A group with five or more entries gets a trailing SearchResultInfo row,
                    // rendered as type 4, which opens the full list for that group.
                    if (data.size() >= 5) {
                        list.add(resultInfo);
                    }
                }
                mAdapter.setList(list);

                // When any tab exists the first one is checked, so a new result set starts with
                // the first group selected.
                if (vTab.getChildCount() > 0) {
                    vShadow.setVisibility(View.VISIBLE);
                    vTab.setVisibility(View.VISIBLE);
                    RadioButton radioButton = (RadioButton) vTab.getChildAt(0);
                    radioButton.setChecked(true);
                } else {
                    vShadow.setVisibility(View.GONE);
                    vTab.setVisibility(View.GONE);
                }
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }

                break;
            case ID_FABULOUS:// 图集点赞
                // The like state is flipped locally from its current value. is_fabu 0 becomes 1
                // and the count rises by one; otherwise it becomes 0 and the count drops by one.
                // The result body is not read.
                if (sheetInfo.getIs_fabu() == 0) {
                    sheetInfo.setIs_fabu(1);
                    sheetInfo.setFabulous(sheetInfo.getFabulous() + 1);
                } else {
                    sheetInfo.setIs_fabu(0);
                    sheetInfo.setFabulous(sheetInfo.getFabulous() - 1);
                }
                // Writes the updated item back at the position captured at tap time and refreshes
                // the whole list.
                mAdapter.getList().set(currentPos, sheetInfo);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    @OnClick({R.id.a_search_cancel, R.id.a_search_history_clear})
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.a_search_cancel:
                finish();
                break;
            case R.id.a_search_history_clear:
                // Clears both the in-memory list and the stored box, so history stays empty after
                // a restart.
                mHistoryList.clear();
                LogicDB.getBox(HotWordInfo.class).removeAll();
                updateHistoryTag();
                break;
            default:
                // Any other view reaching here is a hot-word or history tag; its text becomes the
                // input and is searched.
                TextView textView = (TextView) v;
                vInput.setText(textView.getText());
                search();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        UMEventUtil.report(mContext, "index003");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used when opening SearchMoreActivity; an OK result reruns the
        // search for the current input.
        if (resultCode == RESULT_OK && requestCode == 123) {
            search();
        }
    }
}
