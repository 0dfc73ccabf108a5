/*
 * Binds a sign-up fragment's views to its fields and click handlers, and undoes that binding on
 * unbind. The constructor looks up each view by id in the source view and casts it to the field's
 * type. It also attaches debouncing click listeners that call selectCity, next and scan on the
 * fragment. unbind clears the fields and listeners and may run only once per binding.
 */
package com.health.view.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View cityView;

  private View nextView;

  private View scanView;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.invitecode = Utils.findRequiredViewAsType(source, R.id.invitecode, "field 'invitecode'", EditText.class);
    // The city view is both a field and a click target, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'selectCity'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    // ButterKnife's debouncing listener guards against rapid repeated clicks, so selectCity runs
    // at most once for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.txtProtocolTitle = Utils.findRequiredViewAsType(source, R.id.txt_protocol_title, "field 'txtProtocolTitle'", TextView.class);
    // next and scan have only click handlers, so their views are stored here but never assigned to
    // a fragment field.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'scan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.password = null;
    target.invitecode = null;
    target.city = null;
    target.mCheckBox = null;
    target.txtProtocolTitle = null;

    // The listeners are removed because each anonymous listener holds the fragment, which would
    // otherwise stay reachable through these views.
    cityView.setOnClickListener(null);
    cityView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
