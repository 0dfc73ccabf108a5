// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader of SmartRefreshLayout 1.x, written from
// how this app uses it: the view a SmartRefreshLayout shows above its content while pulled down and
// while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public interface RefreshHeader {

    @NonNull
    View getView();

    /**
     * The colours given to the layout with setPrimaryColorsId.
     */
    void setPrimaryColors(@ColorInt int... colors);
}
