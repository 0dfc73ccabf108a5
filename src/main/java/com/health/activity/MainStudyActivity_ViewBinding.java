/*
 * Binds the top bar, pager and tab layout of MainStudyActivity into its fields. It routes clicks
 * on the search and promotion views to goSearch and goPromotion. unbind clears the fields and
 * detaches both listeners, and it may be called only once.
 */
package com.health.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.health.manage.R;

public class MainStudyActivity_ViewBinding implements Unbinder {
    private MainStudyActivity target;

    private View view7f09069a;
    private View view7f090692;

    public MainStudyActivity_ViewBinding(MainStudyActivity target) {
        // Uses the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a wrong view type throws. The two clickable views
     * are kept here only so unbind can detach their listeners.
     */
    public MainStudyActivity_ViewBinding(final MainStudyActivity target, View source) {
        this.target = target;

        View view;
        target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager2'", ViewPager2.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_search, "method 'goSearch'");
        view7f09069a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_promotion, "method 'goPromotion'");
        view7f090692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPromotion();
            }
        });
    }

    @Override
    public void unbind() {
        MainStudyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind call fails the null check above.
        this.target = null;

        target.layout_top = null;
        target.viewPager2 = null;
        target.tabLayout = null;

        // The listeners capture the activity. Removing them keeps the views from holding the
        // activity after unbind.
        view7f09069a.setOnClickListener(null);
        view7f09069a = null;
        view7f090692.setOnClickListener(null);
        view7f090692 = null;
    }
}
