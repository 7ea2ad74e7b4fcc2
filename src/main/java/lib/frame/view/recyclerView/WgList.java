/*
 * Shows a paged, pull-to-refresh list around a user adapter, and loads its pages through a load
 * listener. A pull, loadData or refreshNoProgress calls load(1), and reaching the last row calls
 * loadMore, which calls load(mPage + 1). Each load records the awaited page in mWaitPage and hands
 * mHelper to the load listener. The reply comes back to onHttpCallBack, which drops stale pages
 * and fills or extends the adapter's list. A private Wrapper adapter places headers, then the
 * empty view or the inner rows, then footers, then the load-more row, and turns every inner change
 * into a full refresh.
 */
package lib.frame.view.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;

/**
 * A pull-to-refresh list that loads pages through its own HttpHelper: the load listener sends the
 * request with the page as tag, the handle listener turns the reply into rows. Page 1 replaces the
 * rows, later pages are appended, a page shorter than the page size ends paging (an empty one
 * only ends it). Headers, the empty view, footers and the load-more row sit around the user's adapter.
 */
public class WgList<T> extends FrameLayout implements HttpHelper.OnHttpCallBack {

    /**
     * View types from TYPE_HEADER to TYPE_MORE belong to the wrapper: each header gets TYPE_HEADER
     * plus its index and each footer gets TYPE_FOOTER plus its index, which leaves room for 100000
     * of each. The inner adapter's view types must stay outside this range, because fullSpanRows
     * and onBindViewHolder treat any type inside it as a wrapper row.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = TYPE_HEADER + 100000;
    private static final int TYPE_EMPTY = TYPE_HEADER + 200000;
    private static final int TYPE_MORE = TYPE_EMPTY + 1;

    private SwipeRefreshLayout vRefresh;
    private RecyclerView vList;
    private HttpHelper mHelper;
    private Wrapper mWrapper;
    private AdapterBaseList<T> mAdapter;
    private List<View> mHeaders;
    private List<View> mFooters;
    private View vEmpty;
    private BlockLoadMoreBase vLoadMore;
    private int mPageSize;
    /**
     * Page of the last accepted reply; loadMore asks for the page after it.
     */
    private int mPage;
    /** The page last asked for; a reply for any other page is dropped. */
    private int mWaitPage = 1;
    /**
     * True only when the last accepted reply was page-tagged and held at least mPageSize rows;
     * handleData clears it.
     */
    private boolean mHasMore;
    /**
     * Set by load and cleared by any reply for the awaited page or by any error; while set,
     * loadMore does nothing.
     */
    private boolean mLoading;
    /**
     * False until the first accepted reply or handleData; the empty view, the load-more row and
     * loadMore all wait for it.
     */
    private boolean mLoaded;
    private OnLoadDataListener mLoadListener;
    private OnHandleDataListener<T> mHandleListener;
    private ListMergeListener<T> mMergeListener;
    private ListSizeInterface<T> mSizeInterface;
    private OnLoadFinishListener mFinishListener;
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    /**
     * Inner positions are shifted by the headers, and the empty and load-more rows appear or
     * vanish with the inner count, so every inner change becomes a full wrapper refresh rather
     * than a mapped range.
     */
    private final androidx.recyclerview.widget.RecyclerView.AdapterDataObserver mObserver = new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapper.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public WgList(Context context) {
        super(context);
        init();
    }

    public WgList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WgList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mHeaders = new ArrayList<>();
        mFooters = new ArrayList<>();
        mPageSize = 10;
        mPage = 1;
        mWrapper = new Wrapper();
        mHelper = new HttpHelper(getContext(), this);
        vList = new RecyclerView(getContext());
        vRefresh = new SwipeRefreshLayout(getContext());
        vRefresh.addView(vList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(vRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A custom refresh listener replaces the page-1 reload completely, so it must stop the
        // spinner itself.
        vRefresh.setOnRefreshListener(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            } else {
                load(1);
            }
        });
        vList.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView rv, int dx, int dy) {
                // GridLayoutManager extends LinearLayoutManager, so grids pass this cast too.
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                // The last wrapper row counts footers and the load-more row, so this fires only at
                // the true end; loadMore's guards stop repeated scroll events from starting a
                // second request.
                if (lm != null && lm.findLastVisibleItemPosition() >= mWrapper.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
    }

    public RecyclerView getListView() {
        return vList;
    }

    public void initList(int spanCount) {
        vList.initList(spanCount);
        // Runs after the list is set up, so that a grid layout manager gets the full-span lookup.
        fullSpanRows();
    }

    public void initList(int spanCount, int orientation) {
        vList.initList(spanCount, orientation);
        fullSpanRows();
    }

    public void setAdapter(AdapterBaseList<T> adapter) {
        // Unregisters the old adapter so its changes no longer refresh the wrapper.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mObserver);
        // Clearing the adapter first makes the same wrapper be detached and attached again, so the
        // new inner adapter gets onAttachedToRecyclerView and fullSpanRows runs again.
        vList.setAdapter(null);
        vList.setAdapter(mWrapper);
    }

    /** The adapter's live list (empty without an adapter). */
    public List<T> getList() {
        return mAdapter != null ? mAdapter.getList() : new ArrayList<T>();
    }

    /** Shows local rows: the list itself goes to the adapter. */
    public void handleData(List<T> list) {
        // Marks the list as loaded, so an empty list shows the empty view; clearing mHasMore keeps
        // loadMore from paging.
        mLoaded = true;
        mHasMore = false;
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            // The adapter's notification reaches the wrapper through mObserver.
            mAdapter.notifyDataSetChanged();
        } else {
            mWrapper.notifyDataSetChanged();
        }
    }

    public void setLoadDataListener(OnLoadDataListener l) {
        mLoadListener = l;
    }

    public void setHandleDataListener(OnHandleDataListener<T> l) {
        mHandleListener = l;
    }

    public void setListMergeListener(ListMergeListener<T> l) {
        mMergeListener = l;
    }

    public void setListSiseInterface(ListSizeInterface<T> l) {
        mSizeInterface = l;
    }

    public void setLoadFinishListener(OnLoadFinishListener l) {
        mFinishListener = l;
    }

    /** A pull runs this instead of reloading page 1. */
    public void setRefresh(SwipeRefreshLayout.OnRefreshListener l) {
        mRefreshListener = l;
    }

    public void setRefreshEnable(boolean enable) {
        vRefresh.setEnabled(enable);
    }

    public void setRefreshing(boolean refreshing) {
        vRefresh.setRefreshing(refreshing);
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /** Loads page 1 with the pull spinner. */
    public void loadData() {
        // The spinner is shown only when pulling is enabled.
        if (vRefresh.isEnabled()) {
            vRefresh.setRefreshing(true);
        }
        load(1);
    }

    /** Loads page 1 without the spinner. */
    public void refreshNoProgress() {
        load(1);
    }

    /** Loads the next page if there is one and none is loading; the end of the list calls it. */
    void loadMore() {
        // Paging runs only with a load-more row set, after a first load, when the last page was
        // full and no request is pending; for example, with mPage 2 it asks for page 3.
        if (vLoadMore != null && mLoaded && mHasMore && !mLoading) {
            load(mPage + 1);
        }
    }

    private void load(int page) {
        // Without a load listener there is nothing to send, so only the spinner is stopped.
        if (mLoadListener == null) {
            vRefresh.setRefreshing(false);
            return;
        }
        mLoading = true;
        // A newer request wins: a pull during a page-3 load sets this to 1, and the page-3 reply
        // is then dropped.
        mWaitPage = page;
        mLoadListener.onLoadData(mHelper, page);
    }

    public void setLoadMore() {
        setLoadMore(new BlockLoadMoreBase(getContext()));
    }

    public void setLoadMore(BlockLoadMoreBase footer) {
        vLoadMore = footer;
        mWrapper.notifyDataSetChanged();
    }

    /** Shown after the headers when a load gave no rows. */
    public void setEmptyView(View v) {
        vEmpty = v;
        mWrapper.notifyDataSetChanged();
    }

    public void setEmptyView(int layoutRes) {
        setEmptyView(LayoutInflater.from(getContext()).inflate(layoutRes, vList, false));
    }

    public void addHeader(View v) {
        mHeaders.add(v);
        mWrapper.notifyDataSetChanged();
    }

    public void addFooter(View v) {
        mFooters.add(v);
        mWrapper.notifyDataSetChanged();
    }

    /** Scrolls the row at adapterPos (headers counted) to the top. */
    public void goToPosition(int adapterPos) {
        if (vList.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) vList.getLayoutManager()).scrollToPositionWithOffset(adapterPos, 0);
        } else {
            vList.scrollToPosition(adapterPos);
        }
    }

    public void setDividerDecration(androidx.recyclerview.widget.RecyclerView.ItemDecoration decoration) {
        vList.setDividerDecration(decoration);
    }

    /** px between rows; withFirst also puts it above the first row. */
    public void setLineSpace(int px, boolean withFirst) {
        vList.setSpaceDecoration(new RecyclerView.Space(px, withFirst, false, false));
    }

    public void setGridSpace(int px, boolean includeEdge) {
        vList.setGridSpace(px, includeEdge);
    }

    /** A reply to a page request: the tag is the page (none: page 1 and no paging). */
    @Override
    @SuppressWarnings("unchecked")
    public <R> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<R> result) {
        // A reply whose tag is not an Integer counts as page 1.
        int page = tag instanceof Integer ? (Integer) tag : 1;
        if (page != mWaitPage) {
            return;
        }
        mLoading = false;
        vRefresh.setRefreshing(false);
        // The raw List from the handle listener is used as List<T> without a check, so its
        // elements must really be T.
        List<T> rows = mHandleListener != null ? mHandleListener.handleData(result) : HttpResult.<List<T>>getResults(result);
        if (rows == null) {
            rows = new ArrayList<>();
        }
        // With page size 10, a count of 10 keeps paging on, while 7 or 0 ends it.
        int size = mSizeInterface != null ? mSizeInterface.size(rows) : rows.size();
        mLoaded = true;
        mPage = page;
        mHasMore = tag instanceof Integer && size >= mPageSize;
        if (mAdapter != null) {
            if (page <= 1) {
                // Page 1 gives the adapter its own copy, so later appends never change the list
                // the handler returned.
                mAdapter.setList(new ArrayList<>(rows));
            } else {
                // The merge listener edits the adapter's live list in place, and then the refresh
                // below shows the result; empty pages skip it.
                if (mMergeListener != null && !rows.isEmpty()) {
                    mMergeListener.merge(mAdapter.getList(), rows);
                } else {
                    mAdapter.getList().addAll(rows);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        if (mFinishListener != null) {
            mFinishListener.onLoadFinish(true);
        }
    }

    @Override
    public <R> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<R> result) {
        // Errors are not checked against mWaitPage. Page, rows and mHasMore stay as they were, so
        // the next scroll to the end asks for the same page again.
        mLoading = false;
        vRefresh.setRefreshing(false);
        if (mFinishListener != null) {
            mFinishListener.onLoadFinish(false);
        }
    }

    @Override
    public <R> void onHttpFinishCallBack(int what, int id, String url, Object tag, HttpResult<R> result) {
    }

    /** In a grid, header, empty, footer and load-more rows take the full width. */
    private void fullSpanRows() {
        // Only grids need span sizes; other layout managers are left alone.
        if (!(vList.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager g = (GridLayoutManager) vList.getLayoutManager();
        final GridLayoutManager.SpanSizeLookup inner = g.getSpanSizeLookup();
        // The FullSpan marker stops a second wrap when this runs again after initList or attach,
        // which would otherwise nest lookups.
        if (inner instanceof FullSpan) {
            return;
        }
        g.setSpanSizeLookup(new FullSpan() {
            @Override
            public int getSpanSize(int position) {
                int type = mWrapper.getItemViewType(position);
                // Inner rows are passed to the original lookup by inner position: with 2 headers,
                // wrapper position 5 asks it about position 3.
                return type >= TYPE_HEADER && type <= TYPE_MORE ? g.getSpanCount() : inner.getSpanSize(position - mHeaders.size());
            }
        });
    }

    private abstract static class FullSpan extends GridLayoutManager.SpanSizeLookup {
    }

    private class Wrapper extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

        private int inner() {
            return mAdapter == null ? 0 : mAdapter.getItemCount();
        }

        private boolean showEmpty() {
            // mLoaded keeps the empty view hidden until a load has actually returned no rows.
            return vEmpty != null && mLoaded && inner() == 0;
        }

        private boolean showMore() {
            return vLoadMore != null && mLoaded && inner() > 0;
        }

        @Override
        public int getItemCount() {
            // For example, 2 headers, 5 rows, 1 footer and a load-more row give 2 + 5 + 1 + 1 = 9;
            // with no rows and an empty view it is 2 + 1 + 1 + 0 = 4.
            return mHeaders.size() + (showEmpty() ? 1 : inner()) + mFooters.size() + (showMore() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaders.size()) {
                return TYPE_HEADER + position;
            }
            position -= mHeaders.size();
            if (showEmpty()) {
                if (position == 0) {
                    return TYPE_EMPTY;
                }
                position--;
            } else if (position < inner()) {
                return mAdapter.getItemViewType(position);
            } else {
                position -= inner();
            }
            // Tracing 2 headers, 5 rows and 1 footer: position 7 becomes 7 - 2 - 5 = 0, the first
            // footer, and position 8 becomes 1, past the footers, so it is TYPE_MORE.
            return position < mFooters.size() ? TYPE_FOOTER + position : TYPE_MORE;
        }

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View v;
            if (type == TYPE_EMPTY) {
                v = vEmpty;
            } else if (type == TYPE_MORE) {
                v = vLoadMore;
            } else if (type >= TYPE_HEADER && type < TYPE_FOOTER) {
                // Each header and footer has its own type, so the type alone gives back its list
                // index.
                v = mHeaders.get(type - TYPE_HEADER);
            } else if (type >= TYPE_FOOTER && type < TYPE_EMPTY) {
                v = mFooters.get(type - TYPE_FOOTER);
            } else {
                return mAdapter.onCreateViewHolder(parent, type);
            }
            return AdapterBaseList.holder(parent, v);
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == TYPE_MORE) {
                // Header, footer and empty rows show their views as they are; only the load-more
                // row gets state, namely whether more pages remain.
                vLoadMore.setHasMore(mHasMore);
            } else if (type < TYPE_HEADER || type > TYPE_MORE) {
                // Inner rows are bound at their inner position, which is the wrapper position
                // minus the headers.
                mAdapter.onBindViewHolder(holder, position - mHeaders.size());
            }
        }

        @Override
        public void onAttachedToRecyclerView(androidx.recyclerview.widget.RecyclerView rv) {
            if (mAdapter != null) {
                mAdapter.onAttachedToRecyclerView(rv);
            }
            // Reapplies the full-span lookup in case a grid layout manager was set after initList.
            fullSpanRows();
        }

        @Override
        public void onDetachedFromRecyclerView(androidx.recyclerview.widget.RecyclerView rv) {
            if (mAdapter != null) {
                mAdapter.onDetachedFromRecyclerView(rv);
            }
        }
    }

    public interface OnLoadDataListener {
        void onLoadData(HttpHelper helper, int page);
    }

    /** The rows of a reply; raw List, as replies are read into several list types. */
    public interface OnHandleDataListener<T> {
        @SuppressWarnings("rawtypes")
        List handleData(HttpResult<?> result);
    }

    public interface ListMergeListener<T> {
        /**
         * shown is the adapter's live list and must be changed in place; it is called only for
         * pages after 1 that have rows.
         */
        void merge(List<T> shown, List<T> newPage);
    }

    /** The count a page is measured by against the page size. */
    public interface ListSizeInterface<T> {
        int size(List<T> page);
    }

    public interface OnLoadFinishListener {
        /**
         * success is true after a reply for the awaited page, and false after any error.
         */
        void onLoadFinish(boolean success);
    }
}
