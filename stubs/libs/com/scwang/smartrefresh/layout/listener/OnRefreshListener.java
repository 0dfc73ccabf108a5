// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshListener of SmartRefreshLayout 1.x,
// written from how this app uses it: told when a SmartRefreshLayout starts refreshing.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /**
     * Load the first page, then call refreshLayout.finishRefresh().
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
