// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout of SmartRefreshLayout 1.x, written from
// how this app uses it: the members of SmartRefreshLayout that its listeners and header creator see.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /**
     * Colour resources handed to the header (for the default header: the spinner colour first).
     */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Also turns load-more on, unless setEnableLoadMore was called before.
     */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Ends the refresh: the header goes away.
     */
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /**
     * Ends the load and marks that there is no more data (no further load-more until
     * setNoMoreData(false)).
     */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    /**
     * Starts a refresh as if pulled down; false when refresh is off or a refresh or load is running.
     */
    boolean autoRefresh();

    /**
     * Starts a load-more; false when load-more is off, there is no more data, or a refresh or load is
     * running.
     */
    boolean autoLoadMore();

    boolean isRefreshing();
}
