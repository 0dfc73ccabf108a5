/*
 * Connects PolicySetFragment to its layout with ButterKnife: the constructor assigns the switch
 * image and routes clicks on the switch row to onswitch, and unbind clears both. unbind can
 * succeed only once; a second call throws IllegalStateException.
 */
package com.health.view.me;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class PolicySetFragment_ViewBinding implements Unbinder {
  private PolicySetFragment target;

  /**
   * Kept so unbind can detach the click listener from the switch row.
   */
  private View view2131297954;

  public PolicySetFragment_ViewBinding(final PolicySetFragment target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.switchimg, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_swich, "method 'onswitch'");
    view2131297954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onswitch();
      }
    });
  }

  @Override
  public void unbind() {
    PolicySetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    view2131297954.setOnClickListener(null);
    view2131297954 = null;
  }
}
