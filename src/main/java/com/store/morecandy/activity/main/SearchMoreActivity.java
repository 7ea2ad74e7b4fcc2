/*
 * Lists every result of one type for a keyword, paged five at a time with load-more. The title,
 * type and keyword come from handleObject. The type selects which item view the adapter builds and
 * is sent with each page request, and each page's grouped response is flattened into a plain row
 * list. When a screen started with request code 123 returns OK, it passes OK back to its own
 * caller and reloads.
 */
package com.store.morecandy.activity.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.GoodsInfo;
import com.store.morecandy.bean.SearchResultInfo;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.bean.WelfareInfo;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemGoods;
import com.store.morecandy.view.item.ItemSheet;
import com.store.morecandy.view.item.ItemWelfare;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.utils.JSONUtils;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class SearchMoreActivity extends BaseListActivity {

    private String mTitle;
    private int mType;
    private String mKeyword;

    @Override
    protected void initList(WgList wgList) {
        super.initList(wgList);
        wgList.setLoadMore();
        wgList.setPageSize(5);
    }

    @Override
    protected void setRootView() {
        super.setRootView();

        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    public void handleObject(String s, Object... objects) {
        super.handleObject(s, objects);
        // Objects arrive in the order SearchActivity sends them: title, then type as an Integer
        // unboxed here, then keyword; a different order or type makes these casts fail.
        mTitle = (String) objects[0];
        mType = (int) objects[1];
        mKeyword = (String) objects[2];
    }

    @Override
    protected AdapterBaseList setAdapter() {
        return new WgAdapter(mContext) {
            @Override
            protected ItemBase createItem(Context context) {
                // One item class serves the whole list because every row has type mType; types
                // other than 1 to 3 return null.
                switch (mType) {
                    case 1:// 商品
                        return new ItemGoods(context, "搜索更多页");
                    case 2:// 福利
                        return new ItemWelfare(context, "搜索更多页");
                    case 3:// 图集
                        return new ItemSheet(context, false);
                }
                return null;
            }
        };
    }

    @Override
    protected String setActionTitle() {
        // Falls back to an empty title when none was passed.
        if (!TextUtils.isEmpty(mTitle)) {
            return mTitle;
        }
        return "";
    }

    @Override
    protected void loadData(int page, HttpHelper helper) {
        // The request sends mType where SearchActivity sends 0, together with the page number
        // supplied by the list.
        super.loadData(page, helper);

        // Request id 0: results go through the list's data handler, not an id switch.
        LogicRequest.search(0, mType, page, mKeyword, helper);
    }

    @Override
    protected WgList.OnHandleDataListener setOnHandleDataListener() {
        // Flattens all groups of a page into one row list, decoding each entry by a JSON round
        // trip into the bean for its group's type, and entries of any other type are dropped.
        // Unlike SearchActivity, no "more" row is added.
        return result -> {
            List<SearchResultInfo> list = HttpResult.getResults(result);
            List<Object> objects = new ArrayList<>();
            for (SearchResultInfo resultInfo : list) {
                resultInfo.setIndex(objects.size());
                List<Object> data = resultInfo.getData().getData();
                for (Object object : data) {
                    String json = JSONUtils.toJson(object);
                    switch (resultInfo.getType()) {
                        case 1:// 商品
                            GoodsInfo goodsInfo = (GoodsInfo) JSONUtils.fromJson(json, GoodsInfo.class);
                            objects.add(goodsInfo);
                            break;
                        case 2:// 福利
                            WelfareInfo welfareInfo = (WelfareInfo) JSONUtils.fromJson(json, WelfareInfo.class);
                            objects.add(welfareInfo);
                            break;
                        case 3:// 图集
                            SheetInfo info = (SheetInfo) JSONUtils.fromJson(json, SheetInfo.class);
                            objects.add(info);
                            break;
                    }
                }
            }
            return objects;
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Propagating RESULT_OK makes SearchActivity rerun its search once this screen closes; the
        // list reloads here without a progress indicator.
        if (resultCode == RESULT_OK && requestCode == 123) {
            setResult(RESULT_OK);
            vList.refreshNoProgress();
        }
    }
}
