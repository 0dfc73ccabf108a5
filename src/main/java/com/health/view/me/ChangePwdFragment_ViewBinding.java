/*
 * Connects ChangePwdFragment to its layout. The constructor fills the three EditText fields and
 * routes clicks on change_pwd to clickChange through a DebouncingOnClickListener, which drops
 * rapid repeat clicks.
 */
package com.health.view.me;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class ChangePwdFragment_ViewBinding implements Unbinder {
  private ChangePwdFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view2131296443;

  public ChangePwdFragment_ViewBinding(final ChangePwdFragment target, View source) {
    this.target = target;

    View view;
    target.olpwd = Utils.findRequiredViewAsType(source, R.id.olpwd, "field 'olpwd'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordconfirm = Utils.findRequiredViewAsType(source, R.id.passwordconfirm, "field 'passwordconfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_pwd, "method 'clickChange'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChange();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdFragment target = this.target;
    // A second unbind throws rather than doing nothing; nulling the fields and the listener lets
    // the fragment's views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.olpwd = null;
    target.password = null;
    target.passwordconfirm = null;

    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
