package com.health.base.presenter;

import android.app.Activity;

import com.health.base.contact.ListContract;
import com.health.base.model.PageReq;
import com.utils.MethodUtils;

import java.util.List;

/**
 * Presenter of a list loaded page by page. onRefresh() asks loadData(PageReq) for the first page
 * (getStartIndex(), 1 unless overridden), onLoadMore() for the page after the last one loaded; the
 * subclass requests it and hands the rows to loadSuccess (with the server's total row count when
 * known) or the failure to loadFail. The first page replaces the rows, later pages add to them.
 * There are more pages while the last page came full (pageSize rows) and, with a count, the pages
 * loaded stay below the page count it makes.
 */
public class BaseLoadMorePresenter<V extends ListContract.IListLoadMoreView<T>, T> extends BaseRefreshPresenter<V, T>
        implements ListContract.IListLoadMorePersenter {

    public static final int PAGE_SIZE = 10;

    /** Rows asked for per page. */
    protected int pageSize = PAGE_SIZE;
    /** The last page loaded. */
    protected int pageNo;
    /** The page count from the last reported row count. */
    protected int totalPage;

    private boolean hasMore;
    /** The page being loaded. */
    private PageReq mPageReq;

    public BaseLoadMorePresenter(Activity activity, V view) {
        super(activity, view);
    }

    /**
     * The number of the first page.
     */
    public int getStartIndex() {
        return 1;
    }

    /**
     * Loads this page; subclasses call super first, then request it.
     */
    public void loadData(PageReq pageReq) {
        mPageReq = pageReq;
    }

    /**
     * Unused here: pages load through loadData(PageReq).
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onRefresh() {
        PageReq pageReq = new PageReq(getStartIndex(), pageSize);
        mPageReq = pageReq;
        loadData(pageReq);
    }

    @Override
    public void onLoadMore() {
        if (!hasLoadMore()) {
            if (canUsePresenter()) {
                getView().loadMoreComplete();
            }
            return;
        }
        PageReq pageReq = new PageReq(pageNo + 1, pageSize);
        mPageReq = pageReq;
        loadData(pageReq);
    }

    @Override
    public boolean hasLoadMore() {
        return hasMore;
    }

    /**
     * The rows of this page, and the total row count the server reported.
     */
    public void loadSuccess(PageReq pageReq, List<T> list, int count) {
        if (!canUsePresenter()) {
            return;
        }
        int size = pageReq.getPageSize() > 0 ? pageReq.getPageSize() : pageSize;
        totalPage = MethodUtils.getTotalPage(size, count);
        int loadedPages = pageReq.getPageNo() - getStartIndex() + 1;
        boolean more = list != null && list.size() >= size && loadedPages < totalPage;
        getView().setTotalNum(count, totalPage);
        showPage(pageReq.getPageNo(), list, more);
    }

    /**
     * The rows of the page being loaded, without a total count.
     */
    @Override
    public void loadSuccess(List<T> list) {
        if (!canUsePresenter()) {
            return;
        }
        PageReq pageReq = mPageReq != null ? mPageReq : new PageReq(getStartIndex(), pageSize);
        int size = pageReq.getPageSize() > 0 ? pageReq.getPageSize() : pageSize;
        showPage(pageReq.getPageNo(), list, list != null && list.size() >= size);
    }

    private void showPage(int page, List<T> list, boolean more) {
        pageNo = page;
        if (page <= getStartIndex()) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        hasMore = more;
        if (mData.isEmpty()) {
            hasMore = false;
            totalPage = 0;
            getView().loadFail(false, null);
            return;
        }
        getView().showContent(mData);
        getView().loadMoreComplete();
    }

    /**
     * A failed or empty first page shows the error or empty state. A failed or empty later page
     * keeps the rows loaded and ends paging until the next refresh.
     */
    @Override
    public void loadFail(boolean isNetError, String msg) {
        if (!canUsePresenter()) {
            return;
        }
        hasMore = false;
        if (mPageReq != null && mPageReq.getPageNo() > getStartIndex() && !mData.isEmpty()) {
            getView().loadMoreComplete();
            return;
        }
        if (!isNetError) {
            mData.clear();
            totalPage = 0;
        }
        getView().loadFail(isNetError, msg);
    }
}
