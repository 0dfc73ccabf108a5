/*
 * Links StudyRecordFragment's viewPager2 and tabLayout fields to views in the inflated layout and
 * clears them again. The constructor looks up each view by id and expected type. unbind nulls the
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.health.view.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.health.manage.R;

public class StudyRecordFragment_ViewBinding implements Unbinder {
  private StudyRecordFragment target;

  @UiThread
  public StudyRecordFragment_ViewBinding(StudyRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager2'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.tabLayout = null;
  }
}
