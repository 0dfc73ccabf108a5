/*
 * Builds rows of tappable text labels that wrap when their summed width passes a given total, with
 * a background, text colour and click callback chosen by the caller. Each call replaces everything
 * in the container. It uses the same wrapping logic as the keyword labels in StudySearchFragment,
 * but with views_searchselect_item1 and a width passed in.
 */
package com.health.view.study;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.manage.R;
import com.health.widget.UICallBack;

import java.util.List;

public class TagView {
    /**
     * totalwith is the row width limit in pixels, and textcolor is a colour value rather than a
     * resource id. Each tap passes the label's text to uiCallBack.
     */
    public void addTagView(LinearLayout containView, LayoutInflater inflate, List<String> mDatas, UICallBack uiCallBack,
                           int backgrouid, int textcolor, int totalwith) {
        containView.removeAllViews();
        View viewRoot = inflate.inflate(R.layout.views_searchselect, null);
        containView.addView(viewRoot);
        LinearLayout contentview = viewRoot.findViewById(R.id.contentview);
        int lineWith = 0;
        LinearLayout hor_layout = null;
        for (int i = 0; i < mDatas.size(); i++) {
            // Text is used as is; line breaks are not stripped here.
            String s1 = mDatas.get(i);
            if (i == 0) {
                View horView = inflate.inflate(R.layout.views_searchselect_hor, null);
                contentview.addView(horView);
                hor_layout = horView.findViewById(R.id.layout_hor);
            }
            View itemView = inflate.inflate(R.layout.views_searchselect_item1, null);
            TextView tv_item = itemView.findViewById(R.id.item);
            tv_item.setText(s1);
            // A backgrouid of -1 selects the default white rounded border with padding of 20, 3,
            // 20 and 4 pixels. Any other value is a drawable resource applied with no padding.
            if (backgrouid == -1) {
                tv_item.setPadding(20, 3, 20, 4);
                tv_item.setBackgroundResource(R.drawable.bg_corn_border_white_20dp);
            } else {
                tv_item.setPadding(0, 0, 0, 0);
                tv_item.setBackgroundResource(backgrouid);
            }
            tv_item.setTextColor(textcolor);
            // Measured after padding and background are set, so the width includes them. Example
            // with totalwith 600: labels of 250, 250 and 200 give running widths of 250, 500 and
            // then 700, which starts a new row with lineWith 200.
            int viewLength = getViewWidth(itemView);
            tv_item.setOnClickListener((v) -> {
                uiCallBack.handleCallBack(s1);
            });
            lineWith = lineWith + viewLength;
            if (lineWith > totalwith) {
                View horView = inflate.inflate(R.layout.views_searchselect_hor, null);
                contentview.addView(horView);
                hor_layout = horView.findViewById(R.id.layout_hor);
                lineWith = viewLength;
            }
            hor_layout.addView(itemView);

        }


    }

    /**
     * 获取控件的宽度
     */
    protected int getViewWidth(View view) {
        // Measuring with UNSPECIFIED in both directions yields the label's natural width.
        int w2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w2, h2);
        return view.getMeasuredWidth();
    }


}
