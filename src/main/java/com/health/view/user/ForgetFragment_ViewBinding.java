/*
 * Wires ForgetFragment's account and password EditTexts from the source view, and sends clicks on
 * the forget view to target.forget() through a debouncing listener. The constructor binds
 * everything at once, and unbind later nulls both fields and removes the click listener, so the
 * view no longer calls into the fragment.
 */
package com.health.view.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * Binds the account and password inputs into ForgetFragment and routes the forget view to forget.
 */
public class ForgetFragment_ViewBinding implements Unbinder {
  private ForgetFragment target;

  private View forgetView;

  @UiThread
  public ForgetFragment_ViewBinding(final ForgetFragment target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // Kept in forgetView so unbind can remove its listener; findRequiredView throws when the id is
    // not in the source view.
    view = Utils.findRequiredView(source, R.id.forget, "method 'forget'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    target.account = null;
    target.password = null;

    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
