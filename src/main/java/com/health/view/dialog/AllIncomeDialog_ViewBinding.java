/*
 * Connects AllIncomeDialog's single view field to its layout. The constructor finds
 * txt_all_account in the inflated view, failing if it is missing or not a TextView, and unbind
 * clears it again.
 */
package com.health.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.manage.R;

public class AllIncomeDialog_ViewBinding implements Unbinder {
  private AllIncomeDialog target;

  public AllIncomeDialog_ViewBinding(AllIncomeDialog target, View source) {
    this.target = target;

    target.txt_all_account = Utils.findRequiredViewAsType(source, R.id.txt_all_account, "field 'txt_all_account'", TextView.class);
  }

  @Override
  public void unbind() {
    AllIncomeDialog target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_all_account = null;
  }
}
