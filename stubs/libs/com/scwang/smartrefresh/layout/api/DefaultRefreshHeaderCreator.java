// Stand-in for com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator of SmartRefreshLayout 1.x,
// written from how this app uses it: makes the header of every SmartRefreshLayout (set once with
// SmartRefreshLayout.setDefaultRefreshHeaderCreator).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
