/*
 * Contract a presenter implements so a screen can drive data setup, view setup, lifecycle
 * callbacks and visibility through it.
 */
package com.health.library.base.mvp.ipersenter;

import android.os.Bundle;

public interface IBasePresenter {

    void initData();//初始化数据方法

    void initView();//初始化控件方法

    void finish();  //结束当前界面

    void onCreate(Bundle savedInstanceState);    //生命周期 方法

    void onPause();

    void onResume();

    void onDestroy();

    void onSupportVisible();//当前界面可见时回调

    void log(String msg);
}
