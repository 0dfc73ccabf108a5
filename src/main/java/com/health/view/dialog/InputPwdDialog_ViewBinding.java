/*
 * Finds the code input and the bottom layout in source. It stores the input into the dialog's
 * verificationcodeview field and puts a debounced click listener on the bottom layout that calls
 * onViewClick. unbind clears both and can run only once.
 */
package com.health.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;
import com.jyn.vcview.VerificationCodeView;

/**
 * Binds the code input into InputPwdDialog and routes taps on the bottom layout to onViewClick.
 */
public class InputPwdDialog_ViewBinding implements Unbinder {
  private InputPwdDialog target;

  private View bottomLayoutView;

  @UiThread
  public InputPwdDialog_ViewBinding(final InputPwdDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is not a VerificationCodeView.
    target.verificationcodeview = Utils.findRequiredViewAsType(source, R.id.verificationcodeview, "field 'verificationcodeview'", VerificationCodeView.class);
    // The bottom layout is kept here only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'onViewClick'");
    bottomLayoutView = view;
    // Debounced, so a burst of quick taps yields a single onViewClick.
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
    InputPwdDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationcodeview = null;

    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
  }
}
