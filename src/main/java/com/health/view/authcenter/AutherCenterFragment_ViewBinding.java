/*
 * Copies views from a root view into fields of AutherCenterFragment, and clears them again on
 * unbind. Each lookup uses ButterKnife's findRequired helpers, which throw if the id is absent or,
 * for the typed lookups, if the view has a different type. The quoted description in each call
 * names the field in such an error. After a successful unbind, a second call to unbind throws.
 */
package com.health.view.authcenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.manage.R;

public class AutherCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can clear the fields; it is null after unbind.
   */
  private AutherCenterFragment target;

  public AutherCenterFragment_ViewBinding(AutherCenterFragment target, View source) {
    this.target = target;

    target.layout_sms = Utils.findRequiredView(source, R.id.layout_sms, "field 'layout_sms'");
    target.inputtips = Utils.findRequiredViewAsType(source, R.id.inputtips, "field 'inputtips'", TextView.class);
    target.cl_phone = Utils.findRequiredView(source, R.id.cl_phone, "field 'cl_phone'");
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The field name differs from the view id: btn is bound to btn_next.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn'", Button.class);
    target.cl_email = Utils.findRequiredView(source, R.id.cl_email, "field 'cl_email'");
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    // codeView is bound to layout_code, and is kept as a plain View.
    target.codeView = Utils.findRequiredView(source, R.id.layout_code, "field 'codeView'");
    target.layout_phoneemail = Utils.findRequiredView(source, R.id.layout_phoneemail, "field 'layout_phoneemail'");
    target.txt_resend = Utils.findRequiredViewAsType(source, R.id.txt_resend, "field 'txt_resend'", TextView.class);
  }

  @Override
  public void unbind() {
    AutherCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above.
    this.target = null;

    target.layout_sms = null;
    target.inputtips = null;
    target.cl_phone = null;
    target.et_phone = null;
    target.btn = null;
    target.cl_email = null;
    target.et_email = null;
    target.codeView = null;
    target.layout_phoneemail = null;
    target.txt_resend = null;
  }
}
