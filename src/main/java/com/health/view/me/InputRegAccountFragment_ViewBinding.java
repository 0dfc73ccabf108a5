/*
 * Stores the account input and the second title into InputRegAccountFragment and gives the submit
 * button a debounced listener that calls btn_sumbit. unbind clears the two fields and the
 * listener, and it can run only once.
 */
package com.health.view.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * Binds the account input and the second title into InputRegAccountFragment and routes the
 * submit button to btn_sumbit.
 */
public class InputRegAccountFragment_ViewBinding implements Unbinder {
  private InputRegAccountFragment target;

  private View btnSubmitView;

  @UiThread
  public InputRegAccountFragment_ViewBinding(final InputRegAccountFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view type does not match.
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.txt_second_title = Utils.findRequiredViewAsType(source, R.id.txt_second_title, "field 'txt_second_title'", TextView.class);
    // The button is only clicked, not stored in the fragment, so it is held here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'btn_sumbit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sumbit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputRegAccountFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.txt_second_title = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
