/*
 * Connects SetPayPwdFragment to its layout with ButterKnife. The constructor looks up the title
 * text, the forget link and the code-entry view, and sets a DebouncingOnClickListener on the
 * forget link that calls onViewClick. unbind nulls the three fields, removes the listener and
 * clears its target, so a second call throws IllegalStateException.
 */
package com.health.view.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;
import com.jyn.vcview.VerificationCodeView;

public class SetPayPwdFragment_ViewBinding implements Unbinder {
  private SetPayPwdFragment target;

  /**
   * Holds the forget link separately so unbind can remove its listener.
   */
  private View view2131298532;

  public SetPayPwdFragment_ViewBinding(final SetPayPwdFragment target, View source) {
    this.target = target;

    View view;
    target.txt_second_title = Utils.findRequiredViewAsType(source, R.id.txt_second_title, "field 'txt_second_title'", TextView.class);
    // The forget link serves as both a field and a click target, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.txt_forget, "field 'txt_forget' and method 'onViewClick'");
    target.txt_forget = Utils.castView(view, R.id.txt_forget, "field 'txt_forget'", TextView.class);
    view2131298532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.verificationcodeview = Utils.findRequiredViewAsType(source, R.id.verificationcodeview, "field 'verificationcodeview'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    SetPayPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_second_title = null;
    target.txt_forget = null;
    target.verificationcodeview = null;

    view2131298532.setOnClickListener(null);
    view2131298532 = null;
  }
}
