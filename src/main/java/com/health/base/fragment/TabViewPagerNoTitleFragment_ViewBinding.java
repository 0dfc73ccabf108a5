/*
 * Finds the no-slide pager by R.id.container in the root view, puts it into the fragment's
 * mViewPager, and nulls it again on unbind; unbinding twice throws, so each binding is released
 * exactly once.
 */
package com.health.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.manage.R;
import com.health.widget.ViewPagerNoSlide;

/**
 * Binds the pager into TabViewPagerNoTitleFragment; subclasses without bindings of their own are
 * bound through this class.
 */
public class TabViewPagerNoTitleFragment_ViewBinding implements Unbinder {
  private TabViewPagerNoTitleFragment target;

  @UiThread
  public TabViewPagerNoTitleFragment_ViewBinding(TabViewPagerNoTitleFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPagerNoSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabViewPagerNoTitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeated unbind stops at the check above rather than
    // touching the fragment again.
    this.target = null;

    target.mViewPager = null;
  }
}
