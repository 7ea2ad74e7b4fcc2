/*
 * Wires a standard list screen: setRootView picks the shared a_list layout, initView sets the
 * title, creates the adapter, routes the list's page loads to loadData(page, helper) and then
 * calls initList, and the no-arg loadData starts the list's refresh. The list drives paging
 * through the listeners set here.
 */
package com.store.morecandy.base;

import com.store.morecandy.R;
import com.store.morecandy.view.widget.WgBackActionBar;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.ui.BindView;
import lib.frame.view.recyclerView.WgList;

/**
 * Screen made of an action bar and one paged list. Subclasses give the adapter, the way a reply
 * becomes rows, the title and the page request; a layout of theirs must hold
 * a_list_actionbar and a_list_list like the default a_list.
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    @BindView(R.id.a_list_list)
    protected WgList<T> vList;

    @BindView(R.id.a_list_actionbar)
    protected WgBackActionBar vActionBar;

    protected AdapterBaseList<T> mAdapter;

    @Override
    protected void setRootView() {
        super.setRootView();
        // Set after super so it replaces whatever the parent chose; a subclass with its own layout
        // must assign rootViewId after calling this method.
        rootViewId = R.layout.a_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // The action bar may be missing from a layout, but vList is used unchecked, so a layout
        // without a_list_list fails here.
        if (vActionBar != null) {
            vActionBar.setTitle(setActionTitle());
        }
        vList.setAdapter(mAdapter = setAdapter());
        // The list calls back with (helper, page); the arguments are swapped to match loadData's
        // order.
        vList.setLoadDataListener((helper, page) -> loadData(page, helper));
        vList.setHandleDataListener(setOnHandleDataListener());
        // Runs last, so overrides see the adapter and both listeners already in place.
        initList(vList);
    }

    @Override
    protected void loadData() {
        super.loadData();
        vList.refreshNoProgress();
    }

    protected void initList(WgList<T> list) {
    }

    /**
     * Default sends nothing; subclasses issue the request for the given page through helper.
     */
    protected void loadData(int page, HttpHelper helper) {
    }

    protected abstract AdapterBaseList<T> setAdapter();

    protected abstract WgList.OnHandleDataListener<T> setOnHandleDataListener();

    protected abstract String setActionTitle();
}
