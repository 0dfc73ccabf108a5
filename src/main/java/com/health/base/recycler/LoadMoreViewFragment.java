package com.health.base.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.base.contact.ListContract;

/**
 * A list screen loaded page by page: when the last row shows, the adapter asks for the next page
 * (onLoadMore) while the presenter has more.
 */
public abstract class LoadMoreViewFragment<A extends BaseQuickAdapter, P extends ListContract.IListLoadMorePersenter, K>
        extends RefreshFragment<A, P, K> implements ListContract.IListLoadMoreView<K> {

    /**
     * The number of the first page, for presenters that page from it (set before
     * super.initView()).
     */
    protected int startIndex = 1;
    /** The page last asked for: startIndex on refresh, one more on each load-more. */
    protected int pageNo;

    @Override
    public void onRefresh() {
        pageNo = startIndex;
        super.onRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter.setOnLoadMoreListener(this::onLoadMore, mRecyclerView);
    }

    /**
     * Loads the page after the last one loaded.
     */
    public void onLoadMore() {
        if (mPresenter != null) {
            if (mPresenter.hasLoadMore()) {
                pageNo++;
            }
            mPresenter.onLoadMore();
        }
    }

    /**
     * The count is for subclasses that show it.
     */
    @Override
    public void setTotalNum(int count, int totalPage) {
    }

    @Override
    public void enableLoadMore() {
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void loadMoreComplete() {
        loadFinish();
        if (mPresenter != null && mPresenter.hasLoadMore()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }
}
