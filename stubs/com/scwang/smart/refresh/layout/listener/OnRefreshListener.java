/* Stand-in for SmartRefreshLayout 2.x (served jar targets the old support library): the refresh callback. */
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
