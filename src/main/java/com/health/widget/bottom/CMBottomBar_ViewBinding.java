/*
 * Connects CMBottomBar's fields to its inflated views and routes clicks on the five item slots to
 * onNewClick. The constructor looks up each view by id, fails if one is missing or has the wrong
 * type, and keeps each item view so unbind can detach its listener. unbind may run only once; it
 * nulls the target's fields and the stored views.
 */
package com.health.widget.bottom;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * BottomBarMenu及其Item
 * <p/>
 */

public class CMBottomBar_ViewBinding implements Unbinder {
  private CMBottomBar target;

  private View item0View;

  private View item1View;

  private View item2View;

  private View item3View;

  private View item4View;

  public CMBottomBar_ViewBinding(final CMBottomBar target) {
    // The bar itself is the root under which the ids are searched.
    this(target, target);
  }

  public CMBottomBar_ViewBinding(final CMBottomBar target, View source) {
    this.target = target;

    View view;
    target.mBottomBarMenu = Utils.findRequiredViewAsType(source, R.id.bottom_toolbar_menu, "field 'mBottomBarMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item0, "field 'mItem0' and method 'onNewClick'");
    target.mItem0 = Utils.castView(view, R.id.item0, "field 'mItem0'", CMBottomBarItem.class);
    // Stored only so that unbind can remove the listener later.
    item0View = view;
    // DebouncingOnClickListener drops clicks on any debounced view until a posted reset runs on
    // the main thread, so a fast double tap reaches onNewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item1, "field 'mItem1' and method 'onNewClick'");
    target.mItem1 = Utils.castView(view, R.id.item1, "field 'mItem1'", CMBottomBarItem.class);
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "field 'mItem2' and method 'onNewClick'");
    target.mItem2 = Utils.castView(view, R.id.item2, "field 'mItem2'", CMBottomBarItem.class);
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item3, "field 'mItem3' and method 'onNewClick'");
    target.mItem3 = Utils.castView(view, R.id.item3, "field 'mItem3'", CMBottomBarItem.class);
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item4, "field 'mItem4' and method 'onNewClick'");
    target.mItem4 = Utils.castView(view, R.id.item4, "field 'mItem4'", CMBottomBarItem.class);
    item4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CMBottomBar target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBarMenu = null;
    target.mItem0 = null;
    target.mItem1 = null;
    target.mItem2 = null;
    target.mItem3 = null;
    target.mItem4 = null;

    // Removing the listeners stops the views from calling back into the released bar through the
    // anonymous listeners, which hold target.
    item0View.setOnClickListener(null);
    item0View = null;
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    item4View.setOnClickListener(null);
    item4View = null;
  }
}
