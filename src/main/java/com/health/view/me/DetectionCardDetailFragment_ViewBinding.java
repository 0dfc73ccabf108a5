/*
 * Binds the eleven TextView fields of DetectionCardDetailFragment to its layout and clears them
 * again in unbind. There are no click handlers, so only fields are touched. Each lookup uses
 * findRequiredViewAsType, which throws when the id is missing or the view has another type, naming
 * the field in its message.
 */
package com.health.view.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.manage.R;

public class DetectionCardDetailFragment_ViewBinding implements Unbinder {
  private DetectionCardDetailFragment target;

  public DetectionCardDetailFragment_ViewBinding(DetectionCardDetailFragment target, View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.txt_cardno_value = Utils.findRequiredViewAsType(source, R.id.txt_cardno_value, "field 'txt_cardno_value'", TextView.class);
    target.txt_idcard_value = Utils.findRequiredViewAsType(source, R.id.txt_idcard_value, "field 'txt_idcard_value'", TextView.class);
    target.txt_height_value = Utils.findRequiredViewAsType(source, R.id.txt_height_value, "field 'txt_height_value'", TextView.class);
    target.txt_weight_value = Utils.findRequiredViewAsType(source, R.id.txt_weight_value, "field 'txt_weight_value'", TextView.class);
    target.txt_phone_value = Utils.findRequiredViewAsType(source, R.id.txt_phone_value, "field 'txt_phone_value'", TextView.class);
    target.txt_emer_contact_name = Utils.findRequiredViewAsType(source, R.id.txt_emer_contact_name, "field 'txt_emer_contact_name'", TextView.class);
    target.txt_emer_contact_phone = Utils.findRequiredViewAsType(source, R.id.txt_emer_contact_phone, "field 'txt_emer_contact_phone'", TextView.class);
    target.txt_medical_history_value = Utils.findRequiredViewAsType(source, R.id.txt_medical_history_value, "field 'txt_medical_history_value'", TextView.class);
    target.txt_interest_value = Utils.findRequiredViewAsType(source, R.id.txt_interest_value, "field 'txt_interest_value'", TextView.class);
  }

  @Override
  public void unbind() {
    DetectionCardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws IllegalStateException instead of running
    // again.
    this.target = null;

    // Nulling every bound field keeps the fragment from holding the old TextViews after its view
    // is gone.
    target.txt_name = null;
    target.txt_desc = null;
    target.txt_cardno_value = null;
    target.txt_idcard_value = null;
    target.txt_height_value = null;
    target.txt_weight_value = null;
    target.txt_phone_value = null;
    target.txt_emer_contact_name = null;
    target.txt_emer_contact_phone = null;
    target.txt_medical_history_value = null;
    target.txt_interest_value = null;
  }
}
