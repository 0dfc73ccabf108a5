package com.health.base.contact;

import com.health.library.base.mvp.ipersenter.IBasePresenter;
import com.health.library.base.mvp.ipersenter.IBaseView;

import java.util.List;

/**
 * Contract of the list screens: a refresh-only list, and a list that also loads further pages.
 */
public interface ListContract {

    /**
     * A list loaded at once.
     */
    interface IListRefreshView<T> extends IBaseView {

        /**
         * Shows these rows (the empty state when there are none).
         */
        void showContent(List<T> data);

        /**
         * The load failed: the error state on a network error, otherwise (no data) the empty
         * state.
         */
        void loadFail(boolean isNetError, String msg);

        /**
         * Stops the refresh and load-more animations.
         */
        void loadFinish();
    }

    /**
     * A list loaded page by page.
     */
    interface IListLoadMoreView<T> extends IListRefreshView<T> {

        /**
         * The row count the server reported and the page count it makes.
         */
        void setTotalNum(int count, int totalPage);

        /**
         * Turns loading the next page on.
         */
        void enableLoadMore();

        /**
         * The page asked for has arrived: loading the next page goes on while the presenter
         * has more, and ends otherwise.
         */
        void loadMoreComplete();
    }

    interface IListRefreshPersenter extends IBasePresenter {

        /**
         * Loads the list again from its start.
         */
        void onRefresh();

        void loadData();
    }

    interface IListLoadMorePersenter extends IListRefreshPersenter {

        /**
         * Loads the page after the last one loaded.
         */
        void onLoadMore();

        /**
         * Whether a page after the last one loaded exists.
         */
        boolean hasLoadMore();
    }
}
