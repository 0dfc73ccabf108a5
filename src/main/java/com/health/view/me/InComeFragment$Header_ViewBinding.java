/*
 * Connects the views of the income header layout to the fields of InComeFragment.Header. Taps on
 * the submit button and the two tab areas are routed to its btn_submit, clickLayout1 and
 * clickLayout2 methods. Calling ButterKnife.bind on a Header instance creates this class, whose
 * constructor performs every lookup. unbind later clears those fields and click listeners, and it
 * may run only once.
 */
package com.health.view.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class InComeFragment$Header_ViewBinding implements Unbinder {
  private InComeFragment.Header target;

  private View btnSubmitView;

  private View layout1View;

  private View layout2View;

  public InComeFragment$Header_ViewBinding(final InComeFragment.Header target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated header, so every id looked up
    // here must exist in that layout.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'btn_submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // Kept so unbind can remove the listener later; layout1View and layout2View are kept for the
    // same reason.
    btnSubmitView = view;
    // ButterKnife's debouncing listener drops a tap that follows another before the main thread
    // has moved on, so one burst reaches btn_submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_submit();
      }
    });
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.amount1 = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'amount1'", TextView.class);
    target.amount2 = Utils.findRequiredViewAsType(source, R.id.amount2, "field 'amount2'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'clickLayout1'");
    target.layout1 = view;
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayout1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'clickLayout2'");
    target.layout2 = view;
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayout2();
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  public void unbind() {
    InComeFragment.Header target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;
    target.amount = null;
    target.amount1 = null;
    target.amount2 = null;
    target.text1 = null;
    target.text2 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.line1 = null;
    target.line2 = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
  }
}
