/*
 * Paged list of welfare posts that hides its whole container when there is nothing to show.
 * initThis sets up a WgList whose load listener asks LogicRequest.getWelfareList for a page. Its
 * handle listener unwraps the result, switches the container's visibility and returns that page's
 * rows. loadData triggers a refresh, and getInfo copies out the rows the list currently holds.
 * Each row item is built with a location label that is set through the constructor or setLocation.
 */
package com.store.morecandy.view.block;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmView;
import com.store.morecandy.bean.WelfareInfo;
import com.store.morecandy.databinding.BlockWelfareListBinding;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemWelfareLandscape;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * @Description: 福利社 列表 块视图
 */
public class BlockWelfareList extends BaseMvvmView<BlockWelfareListBinding> {

    private WgAdapter<WelfareInfo> mAdapter;
    @BindView(R.id.block_welfare_list)
    ConstraintLayout welfareLayout;

    /**
     * Label passed to each ItemWelfareLandscape. It is read when items are created, so it must be
     * set before rows appear.
     */
    private String location;

    @BindView(R.id.block_welfare_list_list)
    private WgList<WelfareInfo> vWelfareList;

    @Override
    protected void initThis() {
        super.initThis();
        mAdapter=new WgAdapter<WelfareInfo>(mContext) {
            @Override
            protected ItemBase<WelfareInfo> createItem(Context context) {
                // An empty or unset location falls back to 我的 and is stored, so later items reuse
                // it.
                if(TextUtils.isEmpty(location))
                    location="我的";
                return new ItemWelfareLandscape(context,location);
            }
        };
        // Every page request uses the same fixed filter arguments, and only the page number
        // changes.
        vWelfareList.setLoadDataListener((helper, page) ->
                LogicRequest.getWelfareList(0, 1, 1, 0, "", 0, 1, page, helper));
        vWelfareList.setHandleDataListener(
                result -> {
                    BaseListResult<List<WelfareInfo>> list =
                            (BaseListResult<List<WelfareInfo>>) HttpResult.getResults(result);
                    // The container is hidden only when both this page and the rows already in the
                    // list are empty. For example, an empty page 2 after 10 rows keeps it visible.
                    if (list.getData().size() <= 0 && vWelfareList.getList().size() <= 0) {
                        welfareLayout.setVisibility(GONE);
                    } else {
                        welfareLayout.setVisibility(VISIBLE);
                    }
                    // The returned rows are handed back to the list as this page's data.
                    return list.getData();
                });
        // Side padding combined with clipToPadding false lets rows scroll through the padded area
        // instead of being clipped at it.
        vWelfareList.getListView().setPadding(getResources().getDimensionPixelOffset(R.dimen.new_33px),0,getResources().getDimensionPixelOffset(R.dimen.new_33px),0);
        vWelfareList.getListView().setClipToPadding(false);
        vWelfareList.getListView().setOverScrollMode(OVER_SCROLL_NEVER);
        // Each page asks for ten rows.
        vWelfareList.setPageSize(10);
        vWelfareList.setAdapter(mAdapter);
        vWelfareList.initList(1, 0);
        // A BlockLoadMore is used as the list's load-more view.
        vWelfareList.setLoadMore(new BlockLoadMore(mContext));
        vWelfareList.setDividerDecration(
                new VerticalDividerItemDecoration.Builder(mContext)
                        .colorResId(R.color.transparent).sizeResId(R.dimen.new_50px).build());
    }

    /**
     * Refreshes the list without its progress display. The data then comes through the listeners
     * set in initThis.
     */
    public void loadData() {
        vWelfareList.refreshNoProgress();
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * location is read only when items are created, not during construction, so assigning it after
     * super still reaches the rows.
     */
    public BlockWelfareList(Context context,String location) {
        super(context);
        this.location=location;
    }

    public BlockWelfareList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockWelfareList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_welfare_list;
    }
    /**
     * Copies the rows the list currently holds into a new array.
     */
    public WelfareInfo[] getInfo(){
        return vWelfareList.getList().toArray(new WelfareInfo[0]);
}
}
