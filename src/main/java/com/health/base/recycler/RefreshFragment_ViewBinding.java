package com.health.base.recycler;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Base binding of the list fragments. RefreshFragment binds no views through annotations (it
 * finds its list views by id itself), so this only holds the target for the subclass bindings,
 * which call super(target, source) first and super.unbind() last.
 */
public class RefreshFragment_ViewBinding implements Unbinder {
  private RefreshFragment target;

  @UiThread
  public RefreshFragment_ViewBinding(RefreshFragment target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshFragment target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
