/*
 * Stores the input layout, the inviter icon and name, and the code input into
 * InviteParentFragment, and gives the submit view a debounced listener that calls submit. unbind
 * nulls all four fields and detaches the listener, once only.
 */
package com.health.view.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * Binds the inviter views and the code input into InviteParentFragment and routes the submit
 * view to submit.
 */
public class InviteParentFragment_ViewBinding implements Unbinder {
  private InviteParentFragment target;

  private View submitView;

  @UiThread
  public InviteParentFragment_ViewBinding(final InviteParentFragment target, View source) {
    this.target = target;

    View view;
    // layout_input is bound as a plain View with no type check, unlike the three typed lookups
    // after it.
    target.layout_input = Utils.findRequiredView(source, R.id.layout_input, "field 'layout_input'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.inputcode = Utils.findRequiredViewAsType(source, R.id.inputcode, "field 'inputcode'", EditText.class);
    // The submit view is not stored in the fragment; it is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    // Debounced, so quick repeat taps call submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteParentFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_input = null;
    target.icon = null;
    target.name = null;
    target.inputcode = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
