/* Stand-in for SmartRefreshLayout 2.x (served jar targets the old support library): the layout handed to listeners. */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout setEnableLoadMore(boolean enabled);
}
