/*
 * ButterKnife binding that runs the base refresh-list binding, then finds txt_top in the inflated
 * view and assigns it to the fragment; unbind clears it again.
 */
package com.health.view.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.health.base.recycler.RefreshFragment_ViewBinding;
import com.health.manage.R;

public class MyInviteFragment_ViewBinding extends RefreshFragment_ViewBinding {
  private MyInviteFragment target;

  public MyInviteFragment_ViewBinding(MyInviteFragment target, View source) {
    super(target, source);

    this.target = target;

    target.txt_top = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'txt_top'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInviteFragment target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_top = null;

    super.unbind();
  }
}
