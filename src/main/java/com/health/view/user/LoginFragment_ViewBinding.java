/*
 * Wires LoginFragment to its layout. The constructor looks up four required views by id into the
 * fragment's fields, and it attaches debouncing click listeners that call forget, regitst and
 * signin. The clicked views are kept in fields so that unbind can detach their listeners and null
 * every reference it set.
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

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View viewForget;

  private View viewRegist;

  private View viewSignin;

  /**
   * Each required lookup fails with the quoted field or method name if its id is missing from
   * source, so the layout must contain all seven ids used here.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.txtProtocolTitle = Utils.findRequiredViewAsType(source, R.id.txt_protocol_title, "field 'txtProtocolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget, "method 'forget'");
    viewForget = view;
    // The debouncing listener drops repeat clicks that come in before the first one has been
    // handled, so one quick double tap cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "method 'regitst'");
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regitst();
      }
    });
    view = Utils.findRequiredView(source, R.id.signin, "method 'signin'");
    viewSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.password = null;
    target.mCheckBox = null;
    target.txtProtocolTitle = null;

    viewForget.setOnClickListener(null);
    viewForget = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewSignin.setOnClickListener(null);
    viewSignin = null;
  }
}
