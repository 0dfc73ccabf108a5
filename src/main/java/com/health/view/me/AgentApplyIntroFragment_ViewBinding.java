/*
 * Binds AgentApplyIntroFragment's submit button. One lookup serves both the btn_submit field and a
 * debouncing click listener that calls onNewClick. unbind clears both, and a second call throws.
 */
package com.health.view.me;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * 申请代理介绍
 */
public class AgentApplyIntroFragment_ViewBinding implements Unbinder {
  private AgentApplyIntroFragment target;

  private View btnSubmitView;

  @UiThread
  public AgentApplyIntroFragment_ViewBinding(final AgentApplyIntroFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onNewClick'");
    // castView throws if the view with this id is not a Button, so the field is never set to the
    // wrong type.
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentApplyIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;

    // The listener is removed through btnSubmitView, because the field on target has already been
    // nulled.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
