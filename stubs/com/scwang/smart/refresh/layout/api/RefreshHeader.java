/* Stand-in for SmartRefreshLayout 2.x (served jar targets the old support library): a pull-to-refresh header. */
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader {
}
