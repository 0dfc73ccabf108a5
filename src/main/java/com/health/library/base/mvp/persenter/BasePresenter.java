package com.health.library.base.mvp.persenter;

import android.app.Activity;
import android.os.Bundle;

import com.health.library.base.mvp.ipersenter.IBasePresenter;
import com.health.library.base.mvp.ipersenter.IBaseView;
import com.health.library.base.util.LogUtils;

/**
 * Presenter base over IBasePresenter: holds the activity and the view, and tags its requests
 * with the view's name so they are cancelled with it. The lifecycle hooks do nothing by default.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected Activity mActivity;
    protected V mView;

    public BasePresenter(Activity activity, V view) {
        mActivity = activity;
        mView = view;
    }

    public String getNameTag() {
        return mView.getNameTag();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void finish() {
        mActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void log(String msg) {
        LogUtils.i(msg);
    }
}
