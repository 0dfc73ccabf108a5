/*
 * Adds the cl_refresh binding on top of what RefreshFragment_ViewBinding binds for the base list.
 * The constructor lets the parent bind first, then finds cl_refresh. unbind clears cl_refresh and
 * its own target, throws IllegalStateException on a second call, and then passes on to the
 * parent's unbind.
 */
package com.health.view.study;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.health.base.recycler.RefreshFragment_ViewBinding;
import com.health.manage.R;

public class PromotionFragment_ViewBinding extends RefreshFragment_ViewBinding {
  private PromotionFragment target;

  @UiThread
  public PromotionFragment_ViewBinding(PromotionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.cl_refresh = Utils.findRequiredView(source, R.id.cl_refresh, "field 'cl_refresh'");
  }

  @Override
  public void unbind() {
    PromotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_refresh = null;

    // The parent's unbind runs last, so the base fields are cleared after this class's own.
    super.unbind();
  }
}
