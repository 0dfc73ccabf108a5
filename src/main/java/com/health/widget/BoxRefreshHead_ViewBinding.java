/*
 * Binds the refresh-header image view to the header's ivRefreshHead field and clears that field
 * again on unbind.
 */
package com.health.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.manage.R;

public class BoxRefreshHead_ViewBinding implements Unbinder {
  private BoxRefreshHead target;

  /**
   * Passing the header as both target and source finds the image inside the header's own view
   * hierarchy.
   */
  public BoxRefreshHead_ViewBinding(BoxRefreshHead target) {
    this(target, target);
  }

  public BoxRefreshHead_ViewBinding(BoxRefreshHead target, View source) {
    this.target = target;

    target.ivRefreshHead = Utils.findRequiredViewAsType(source, R.id.iv_refresh_head, "field 'ivRefreshHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoxRefreshHead target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefreshHead = null;
  }
}
