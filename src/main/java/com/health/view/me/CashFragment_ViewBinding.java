/*
 * Looks up the ten views that CashFragment uses (the name, bank, ID card and phone inputs, the
 * submit button and five text views) and stores them into its fields. Two debounced listeners are
 * attached: the submit button calls submit and the record link calls toRecord. unbind nulls every
 * field and detaches both listeners, and it can run only once.
 */
package com.health.view.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * Binds the withdrawal form into CashFragment; the submit button runs submit and the record link
 * runs toRecord.
 */
public class CashFragment_ViewBinding implements Unbinder {
  private CashFragment target;

  private View btnSubmitView;
  private View toRecordView;

  @UiThread
  public CashFragment_ViewBinding(final CashFragment target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // The submit button is both stored and clicked, so one lookup feeds the field and the
    // listener; castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // The tapped view is ignored; submit takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Each required lookup throws at bind time if its id is missing from the layout or the view
    // has the wrong type.
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.hascash = Utils.findRequiredViewAsType(source, R.id.hascash, "field 'hascash'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // The record link is only clicked, never stored in the fragment, so it is kept here only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.to_record, "method 'toRecord'");
    toRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.btn_submit = null;
    target.et_bank = null;
    target.et_idcard = null;
    target.et_phone = null;
    target.cash = null;
    target.fee = null;
    target.amount = null;
    target.hascash = null;
    target.tip = null;

    // Listeners are removed so that the views no longer call into the fragment after unbind.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    toRecordView.setOnClickListener(null);
    toRecordView = null;
  }
}
