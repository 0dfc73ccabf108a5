/*
 * Binds EditDetectionCardFragment's annotated fields to the views in its layout and sends clicks
 * on the city and sex views to onViewClick, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id in the given root. A missing view or a view of the wrong
 * type makes ButterKnife throw, so the fragment's fields stay null until this binding runs. unbind
 * reverses the binding by clearing every field and both click listeners, and it may run only once
 * per binding.
 */
package com.health.view.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class EditDetectionCardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private EditDetectionCardFragment target;

  /**
   * The two clickable views are kept here because unbind must remove their listeners after the
   * fragment's own fields have been set to null.
   */
  private View etCityView;
  private View etSexView;

  /**
   * The description passed with each lookup goes into the exception message when the id is absent
   * or the view has another type.
   */
  public EditDetectionCardFragment_ViewBinding(final EditDetectionCardFragment target,
      View source) {
    this.target = target;

    target.txt_city_title = Utils.findRequiredViewAsType(source, R.id.txt_city_title, "field 'txt_city_title'", TextView.class);
    // Fetched once as a plain View so the same reference gets both the typed field cast and the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.et_city, "field 'et_city' and method 'onViewClick'");
    target.et_city = Utils.castView(view, R.id.et_city, "field 'et_city'", TextView.class);
    etCityView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, across all such listeners,
    // until the main thread re-enables them after the handled click; this sits on top of the
    // fragment's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txt_name_title = Utils.findRequiredViewAsType(source, R.id.txt_name_title, "field 'txt_name_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.txt_idcard_title = Utils.findRequiredViewAsType(source, R.id.txt_idcard_title, "field 'txt_idcard_title'", TextView.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.txt_sex_title = Utils.findRequiredViewAsType(source, R.id.txt_sex_title, "field 'txt_sex_title'", TextView.class);
    // Reuses the local view variable for the sex view, following the same pattern as the city
    // view.
    view = Utils.findRequiredView(source, R.id.et_sex, "field 'et_sex' and method 'onViewClick'");
    target.et_sex = Utils.castView(view, R.id.et_sex, "field 'et_sex'", TextView.class);
    etSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txt_height_title = Utils.findRequiredViewAsType(source, R.id.txt_height_title, "field 'txt_height_title'", TextView.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
    target.txt_weight_title = Utils.findRequiredViewAsType(source, R.id.txt_weight_title, "field 'txt_weight_title'", TextView.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.txt_phone_title = Utils.findRequiredViewAsType(source, R.id.txt_phone_title, "field 'txt_phone_title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.txt_emer_contact_title = Utils.findRequiredViewAsType(source, R.id.txt_emer_contact_title, "field 'txt_emer_contact_title'", TextView.class);
    target.et_emer_contact_name = Utils.findRequiredViewAsType(source, R.id.et_emer_contact_name, "field 'et_emer_contact_name'", EditText.class);
    target.et_emer_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_emer_contact_phone, "field 'et_emer_contact_phone'", EditText.class);
    target.txt_medical_history_title = Utils.findRequiredViewAsType(source, R.id.txt_medical_history_title, "field 'txt_medical_history_title'", TextView.class);
    target.et_medical_history = Utils.findRequiredViewAsType(source, R.id.et_medical_history, "field 'et_medical_history'", EditText.class);
    target.txt_medical_limit = Utils.findRequiredViewAsType(source, R.id.txt_medical_limit, "field 'txt_medical_limit'", TextView.class);
    target.txt_interest_title = Utils.findRequiredViewAsType(source, R.id.txt_interest_title, "field 'txt_interest_title'", TextView.class);
    target.et_interest = Utils.findRequiredViewAsType(source, R.id.et_interest, "field 'et_interest'", EditText.class);
    target.txt_interest_limit = Utils.findRequiredViewAsType(source, R.id.txt_interest_limit, "field 'txt_interest_limit'", TextView.class);
  }

  @Override
  public void unbind() {
    EditDetectionCardFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_city_title = null;
    target.et_city = null;
    target.txt_name_title = null;
    target.et_name = null;
    target.txt_idcard_title = null;
    target.et_idcard = null;
    target.txt_sex_title = null;
    target.et_sex = null;
    target.txt_height_title = null;
    target.et_height = null;
    target.txt_weight_title = null;
    target.et_weight = null;
    target.txt_phone_title = null;
    target.et_phone = null;
    target.txt_emer_contact_title = null;
    target.et_emer_contact_name = null;
    target.et_emer_contact_phone = null;
    target.txt_medical_history_title = null;
    target.et_medical_history = null;
    target.txt_medical_limit = null;
    target.txt_interest_title = null;
    target.et_interest = null;
    target.txt_interest_limit = null;

    // Listeners are removed last through the saved view references, since the fragment fields are
    // already null; this drops the listeners' hold on the fragment.
    etCityView.setOnClickListener(null);
    etCityView = null;
    etSexView.setOnClickListener(null);
    etSexView = null;
  }
}
