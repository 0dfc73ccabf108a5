package com.health.base.recycler;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.health.base.adapter.OnESItemClickListener;
import com.health.base.contact.ListContract;
import com.health.base.fragment.BaseFragment;
import com.health.manage.R;
import com.health.widget.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen: a RecyclerView (id recycler) in a SmartRefreshLayout (id refreshLayout), with a
 * MultiStateView (id stateview) for the loading, empty and error states. The list loads when the
 * fragment first shows and again on pull-down (unless isSupportRefresh() is false) or
 * onRefresh(). Row taps come to onItemClick and the other onItem... methods.
 */
public abstract class RefreshFragment<A extends BaseQuickAdapter, P extends ListContract.IListRefreshPersenter, K>
        extends BaseFragment<P> implements ListContract.IListRefreshView<K> {

    protected MultiStateView mMultiStateView;
    protected SmartRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected A mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.refresh_fragment;
    }

    /**
     * The adapter of the list, made once in initView.
     */
    protected abstract BaseQuickAdapter initAdapter();

    /**
     * The divider of the rows; null for none.
     */
    protected RecyclerView.ItemDecoration initItemDecoration() {
        return null;
    }

    /**
     * The listener turning taps on rows into the onItem... calls.
     */
    protected OnItemClickListener initOnItemClickListener() {
        return new OnESItemClickListener<>(this);
    }

    /**
     * Whether pulling the list down reloads it.
     */
    protected boolean isSupportRefresh() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        mMultiStateView = mRootView.findViewById(R.id.stateview);
        mSwipeRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mRecyclerView = mRootView.findViewById(R.id.recycler);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        RecyclerView.ItemDecoration decoration = initItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mAdapter = (A) initAdapter();
        mRecyclerView.setAdapter(mAdapter);
        OnItemClickListener listener = initOnItemClickListener();
        if (listener != null) {
            mRecyclerView.addOnItemTouchListener(listener);
        }

        mSwipeRefreshLayout.setEnableRefresh(isSupportRefresh());
        mSwipeRefreshLayout.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
    }

    /**
     * The first load, when the fragment first shows.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(MultiStateView.ViewState.LOADING);
        }
        onRefresh();
    }

    /**
     * Loads the list again from its start.
     */
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.onRefresh();
        }
    }

    // region IListRefreshView

    @SuppressWarnings("unchecked")
    @Override
    public void showContent(List<K> data) {
        loadFinish();
        List<K> rows = data != null ? new ArrayList<>(data) : new ArrayList<>();
        mAdapter.setNewData(rows);
        mMultiStateView.setViewState(rows.isEmpty() ? MultiStateView.ViewState.EMPTY : MultiStateView.ViewState.CONTENT);
        setMenuVisible();
    }

    /**
     * A network error shows the error state, which reloads on a tap (or, while a further page was
     * loading, only ends loading pages); no data clears the list and shows the empty state.
     */
    @Override
    public void loadFail(boolean isNetError, String msg) {
        loadFinish();
        if (isNetError) {
            if (mAdapter.isLoading() && !mAdapter.getData().isEmpty()) {
                mAdapter.loadMoreEnd(true);
                return;
            }
            mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
            View errorView = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
            if (errorView != null) {
                // A tap on the error view loads again.
                errorView.setOnClickListener(v -> {
                    mMultiStateView.setViewState(MultiStateView.ViewState.LOADING);
                    onRefresh();
                });
            }
        } else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
        setMenuVisible();
    }

    @Override
    public void loadFinish() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
            mSwipeRefreshLayout.finishLoadMore();
        }
    }

    // endregion

    // region row taps (see OnESItemClickListener)

    public void onItemClick(@NonNull A adapter, View view, int position, K data) {
    }

    public void onItemLongClick(@NonNull A adapter, View view, int position, K data) {
    }

    public void onItemChildClick(@NonNull A adapter, View view, int position, K data) {
    }

    public void onItemChildLongClick(@NonNull A adapter, View view, int position, K data) {
    }

    public void onItemEditClick(@NonNull A adapter, View view, int position, K data) {
    }

    public void onItemEditLongClick(@NonNull A adapter, View view, int position, K data) {
    }

    public void onItemEditChildClick(@NonNull A adapter, View view, int position, K data) {
    }

    public void onItemEditChildLongClick(@NonNull A adapter, View view, int position, K data) {
    }

    public void onItemHeaderChildClick(@NonNull A adapter, View view, int position, K data) {
    }

    public void onItemHeaderChildLongClick(@NonNull A adapter, View view, int position, K data) {
    }

    public void onItemHeaderEditChildClick(@NonNull A adapter, View view, int position, K data) {
    }

    public void onItemHeaderEditChildLongClick(@NonNull A adapter, View view, int position, K data) {
    }

    // endregion
}
