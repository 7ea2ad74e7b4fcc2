/*
 * Store block that shows a scrolling notice marquee and a list of recent items, both filled from
 * two HTTP requests. initThis builds both adapters. loadData sends the notice and newest requests
 * with separate ids, and onHttpCallBack uses that id to route each response into the matching
 * adapter. The marquee starts only when notices arrive, and resume, pause and destory let the host
 * restart or stop it as its lifecycle changes. Tapping either "more" control opens RecentActivity.
 */
package com.store.morecandy.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.activity.main.RecentActivity;
import com.store.morecandy.base.BaseView;
import com.store.morecandy.bean.NotifyInfo;
import com.store.morecandy.bean.RecentInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemNotify;
import com.store.morecandy.view.item.ItemRecent;
import com.store.morecandy.view.widget.MarqueeList;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.RecyclerView;

/**
 * @Description: 商店 块视图
 */
public class BlockStore extends BaseView {
    /**
     * Both adapters are created in initThis and are filled only in onHttpCallBack.
     */
    private WgAdapter<RecentInfo> mRecentAdapter;
    private WgAdapter<NotifyInfo> mNotifyAdapter;

    @BindView(R.id.block_store_notify)
    private MarqueeList<NotifyInfo> vNotifyList;

    @BindView(R.id.block_store_recent_list)
    private RecyclerView vRecentList;

    public BlockStore(Context context) {
        super(context);
    }

    public BlockStore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockStore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_store;
    }

    @Override
    protected void initThis() {
        super.initThis();
        // When the context is a ContextThemeWrapper, its base context replaces mContext for
        // everything built afterwards, including both adapters and the divider.
        if (mContext instanceof ContextThemeWrapper) {
            mContext = ((ContextThemeWrapper) mContext).getBaseContext();
        }

        vRecentList.initList(1, 0);
        mRecentAdapter = new WgAdapter<RecentInfo>(mContext) {
            @Override
            protected ItemBase<RecentInfo> createItem(Context context) {
                return new ItemRecent(context);
            }
        };

        // A transparent divider of size new_30px spaces the recent items apart.
        vRecentList.setDividerDecration(new VerticalDividerItemDecoration.Builder(mContext).colorResId(R.color.transparent).sizeResId(R.dimen.new_30px).build());
        vRecentList.setAdapter(mRecentAdapter);

        mNotifyAdapter = new WgAdapter<NotifyInfo>(mContext) {
            @Override
            protected ItemBase<NotifyInfo> createItem(Context context) {
                return new ItemNotify(context);
            }
        };
        vNotifyList.setAdapter(mNotifyAdapter);
        // Disabled right after it gets its adapter. The marquee is started only from code, in
        // onHttpCallBack and in resume.
        vNotifyList.setEnabled(false);
    }


    /**
     * Request ids are passed to LogicRequest and come back as id in onHttpCallBack, so they must
     * stay distinct.
     */
    private static final int ID_GET_NOTIFY_LIST = 2; //获取系统公告

    private static final int ID_NEWEST = 3; //最新消息

    /**
     * The two requests are independent. Their responses can arrive in either order, and each one
     * fills only its own adapter.
     */
    public void loadData() {
        LogicRequest.notifyList(ID_GET_NOTIFY_LIST, getHttpHelper()); //获取系统公告
        LogicRequest.newest(ID_NEWEST, getHttpHelper());
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> baseData) {
        // The super call runs first for every response, and ids other than the two handled here
        // pass through the switch untouched.
        super.onHttpCallBack(what, id, url, tag, baseData);
        switch (id) {
            case ID_GET_NOTIFY_LIST: {
                BaseListResult<NotifyInfo> result = HttpResult.getResults(baseData);
                mNotifyAdapter.setList(result.getData());
                // An empty notice list leaves the marquee stopped.
                if (result.getData().size() > 0)
                    vNotifyList.startMarquee();
            }
            break;
            case ID_NEWEST: {
                BaseListResult<RecentInfo> result = HttpResult.getResults(baseData);
                mRecentAdapter.setList(result.getData());
            }
            break;
        }
    }

    @Override
    @OnClick(value = {R.id.block_store_recent_more_img, R.id.block_store_recent_more_tv})
    public void onClick(View v) {
        super.onClick(v);
        // The image and the text share one action, so both ids go to the same case.
        switch (v.getId()) {
            case R.id.block_store_recent_more_img:
            case R.id.block_store_recent_more_tv:
                goToActivity(RecentActivity.class);
                break;
        }
    }

    /**
     * Restarts the notice marquee when the host comes back. The null check covers the view not
     * being bound yet.
     */
    public void resume() {
        if (vNotifyList != null) vNotifyList.startMarquee();
    }

    /**
     * Both pause and destory call the marquee's destory, so after a pause only resume's
     * startMarquee brings it back.
     */
    public void pause() {
        if (vNotifyList != null)
            vNotifyList.destory();
    }

    public void destory() {
        if (vNotifyList != null)
            vNotifyList.destory();
    }
}
