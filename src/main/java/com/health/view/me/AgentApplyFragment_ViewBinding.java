/*
 * Looks up the city, name and phone fields and the submit button in source and stores the three
 * fields into AgentApplyFragment. The city field and the button each get a debounced listener that
 * passes the tapped view to onViewClick. unbind nulls the fields and detaches both listeners, once
 * only.
 */
package com.health.view.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * Binds the three input fields into AgentApplyFragment; the city field and the submit button both
 * route their clicks to onViewClick, which tells them apart by view id.
 */
public class AgentApplyFragment_ViewBinding implements Unbinder {
  private AgentApplyFragment target;

  private View etCityView;
  private View btnSubmitView;

  @UiThread
  public AgentApplyFragment_ViewBinding(final AgentApplyFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click. castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.et_city, "field 'et_city' and method 'onViewClick'");
    target.et_city = Utils.castView(view, R.id.et_city, "field 'et_city'", TextView.class);
    etCityView = view;
    // Passes the tapped view p0, so onViewClick can tell the city field from the submit button by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The submit button is not stored in the fragment; it is kept here only so that unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
    btnSubmitView = view;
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
    AgentApplyFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_city = null;
    target.et_name = null;
    target.et_phone = null;

    etCityView.setOnClickListener(null);
    etCityView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
