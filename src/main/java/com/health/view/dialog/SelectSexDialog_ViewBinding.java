/*
 * Binds the sex-selection dialog's clicks. It looks up three views in the inflated source layout,
 * the bottom layout and the man and woman labels, and sends every click on them to the same
 * target.onViewClick, which tells them apart by the view passed in. unbind must run only once, and
 * it releases the listeners and the held views.
 */
package com.health.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class SelectSexDialog_ViewBinding implements Unbinder {
  private SelectSexDialog target;

  private View bottomLayoutView;
  private View txtManView;
  private View txtWomanView;

  @UiThread
  public SelectSexDialog_ViewBinding(final SelectSexDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a layout missing any of the three
    // views fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'onViewClick'");
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_man, "method 'onViewClick'");
    txtManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_woman, "method 'onViewClick'");
    txtWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
    txtManView.setOnClickListener(null);
    txtManView = null;
    txtWomanView.setOnClickListener(null);
    txtWomanView = null;
  }
}
