/*
 * Looks up the tab strip and the pager in the fragment's root view and stores them into the
 * fragment's fields, then nulls those fields on unbind. Binding must run on the UI thread before
 * either field is used, and unbind works once: a second call throws.
 */
package com.health.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.health.manage.R;
import com.health.widget.ViewPagerNoSlide;

/**
 * Binds the tab strip and the pager into TabViewPagerFragment; subclasses without bindings of
 * their own are bound through this class.
 */
public class TabViewPagerFragment_ViewBinding implements Unbinder {
  private TabViewPagerFragment target;

  @UiThread
  public TabViewPagerFragment_ViewBinding(TabViewPagerFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPagerNoSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabViewPagerFragment target = this.target;
    // A second unbind finds target null and throws here, so each binding gets exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
