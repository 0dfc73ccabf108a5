// Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener of SmartRefreshLayout 1.x,
// written from how this app uses it: told when a SmartRefreshLayout starts loading more.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /**
     * Load the next page, then call refreshLayout.finishLoadMore() (or
     * finishLoadMoreWithNoMoreData()).
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
