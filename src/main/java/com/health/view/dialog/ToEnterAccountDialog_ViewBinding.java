/*
 * Fills the four TextView fields of ToEnterAccountDialog from the inflated layout and clears them
 * again on unbind; each lookup throws if its id is missing or is not a TextView.
 */
package com.health.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.manage.R;

public class ToEnterAccountDialog_ViewBinding implements Unbinder {
  private ToEnterAccountDialog target;

  @UiThread
  public ToEnterAccountDialog_ViewBinding(ToEnterAccountDialog target, View source) {
    this.target = target;

    target.txt_all_account = Utils.findRequiredViewAsType(source, R.id.txt_all_account, "field 'txt_all_account'", TextView.class);
    target.txt_ring_income = Utils.findRequiredViewAsType(source, R.id.txt_ring_income, "field 'txt_ring_income'", TextView.class);
    target.txt_agent_income = Utils.findRequiredViewAsType(source, R.id.txt_agent_income, "field 'txt_agent_income'", TextView.class);
    target.txt_direct_drive = Utils.findRequiredViewAsType(source, R.id.txt_direct_drive, "field 'txt_direct_drive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToEnterAccountDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the bound views once bindings are
    // cleared.
    target.txt_all_account = null;
    target.txt_ring_income = null;
    target.txt_agent_income = null;
    target.txt_direct_drive = null;
  }
}
