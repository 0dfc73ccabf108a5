/*
 * Binds the views of an AgentDetailDevelopFragment.Header to its fields and click handlers, and
 * later undoes that binding. The constructor finds each view by id in source, stores the typed
 * view in the matching target field, and keeps the two clickable views in private fields so that
 * unbind can detach their listeners. unbind clears every field and can run only once.
 */
package com.health.view.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class AgentDetailDevelopFragment$Header_ViewBinding implements Unbinder {
  /**
   * Holds the header until unbind; a null value marks the bindings as already cleared.
   */
  private AgentDetailDevelopFragment.Header target;

  /**
   * Kept only so that unbind can remove the submit button's click listener.
   */
  private View view7f0900a1;

  private View view7f0908c8;

  public AgentDetailDevelopFragment$Header_ViewBinding(
      final AgentDetailDevelopFragment.Header target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, so a layout without one of
    // these views fails at bind time rather than later.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // Looked up once as a plain View because the same view serves both as the btn_submit field and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'btn_submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f0900a1 = view;
    // The debouncing listener drops rapid repeat clicks before it forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_submit();
      }
    });
    target.txt_can_withdraw_value = Utils.findRequiredViewAsType(source, R.id.txt_can_withdraw_value, "field 'txt_can_withdraw_value'", TextView.class);
    target.txt_withdraw_value = Utils.findRequiredViewAsType(source, R.id.txt_withdraw_value, "field 'txt_withdraw_value'", TextView.class);
    target.txt_detail_title = Utils.findRequiredViewAsType(source, R.id.txt_detail_title, "field 'txt_detail_title'", TextView.class);
    // This view has a click handler but no field, so view7f0908c8 is its only reference.
    view = Utils.findRequiredView(source, R.id.txt_develop_help, "method 'txt_develop_help'");
    view7f0908c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_develop_help();
      }
    });
  }

  @Override
  public void unbind() {
    AgentDetailDevelopFragment.Header target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_bank = null;
    target.et_idcard = null;
    target.et_phone = null;
    target.btn_submit = null;
    target.txt_can_withdraw_value = null;
    target.txt_withdraw_value = null;
    target.txt_detail_title = null;

    // Removing the listeners stops the views from keeping the header reachable after unbind.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0908c8.setOnClickListener(null);
    view7f0908c8 = null;
  }
}
