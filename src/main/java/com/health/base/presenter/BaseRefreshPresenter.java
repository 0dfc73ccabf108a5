package com.health.base.presenter;

import android.app.Activity;

import com.health.base.contact.ListContract;
import com.health.base.fragment.BaseSupportFragment;
import com.health.library.base.mvp.persenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a list loaded at once: onRefresh() calls loadData(), which requests the rows and
 * hands them to loadSuccess (or the failure to loadFail). No rows shows the empty state.
 */
public abstract class BaseRefreshPresenter<V extends ListContract.IListRefreshView<T>, T> extends BasePresenter<V>
        implements ListContract.IListRefreshPersenter {

    /** The rows shown. */
    protected List<T> mData = new ArrayList<>();

    public BaseRefreshPresenter(Activity activity, V view) {
        super(activity, view);
    }

    public V getView() {
        return mView;
    }

    /**
     * False once the screen is gone, so late responses touch nothing.
     */
    public boolean canUsePresenter() {
        if (mView == null || mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return false;
        }
        return !(mView instanceof BaseSupportFragment) || ((BaseSupportFragment) mView).activityIsSurvive();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * The rows arrived: they replace the shown ones.
     */
    public void loadSuccess(List<T> list) {
        if (!canUsePresenter()) {
            return;
        }
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        if (mData.isEmpty()) {
            getView().loadFail(false, null);
            return;
        }
        getView().showContent(mData);
    }

    /**
     * The load failed (isNetError) or brought no rows.
     */
    public void loadFail(boolean isNetError, String msg) {
        if (!canUsePresenter()) {
            return;
        }
        if (!isNetError) {
            mData.clear();
        }
        getView().loadFail(isNetError, msg);
    }
}
