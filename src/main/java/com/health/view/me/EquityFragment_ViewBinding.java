/*
 * Wires EquityFragment to its layout with ButterKnife helpers. The six summary text views are
 * looked up and cast into the fragment's fields. The three tip icons and the detail link get
 * debounced click listeners that call the matching no-argument handlers. Only the clickable views
 * are kept here, because unbind must detach their listeners; the text fields are nulled on the
 * fragment itself, and the parent binding is unbound last.
 */
package com.health.view.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.base.fragment.BaseWebFragment_ViewBinding;
import com.health.manage.R;

public class EquityFragment_ViewBinding extends BaseWebFragment_ViewBinding {
  private EquityFragment target;

  private View imageTipView;
  private View imageTip3View;
  private View imageTip2View;
  private View txtDetailView;

  public EquityFragment_ViewBinding(final EquityFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails on a missing id or on a view of another type, naming the field
    // in its message.
    target.txt_can_exercise_value = Utils.findRequiredViewAsType(source, R.id.txt_can_exercise_value, "field 'txt_can_exercise_value'", TextView.class);
    target.txt_all = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'txt_all'", TextView.class);
    target.txt_exercise_ed = Utils.findRequiredViewAsType(source, R.id.txt_exercise_ed, "field 'txt_exercise_ed'", TextView.class);
    target.txt_to_enter_account = Utils.findRequiredViewAsType(source, R.id.txt_to_enter_account, "field 'txt_to_enter_account'", TextView.class);
    target.txt_exercise_ing = Utils.findRequiredViewAsType(source, R.id.txt_exercise_ing, "field 'txt_exercise_ing'", TextView.class);
    target.txt_direct_drive_ratio = Utils.findRequiredViewAsType(source, R.id.txt_direct_drive_ratio, "field 'txt_direct_drive_ratio'", TextView.class);
    View view;
    // These views are not stored on the fragment; the binding keeps them only to clear their
    // listeners in unbind.
    view = Utils.findRequiredView(source, R.id.image_tip, "method 'image_tip'");
    imageTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_tip();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_tip3, "method 'image_tip3'");
    imageTip3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_tip3();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_tip2, "method 'image_tip2'");
    imageTip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_tip2();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_detail, "method 'txt_detail'");
    txtDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_detail();
      }
    });
  }

  @Override
  public void unbind() {
    EquityFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_can_exercise_value = null;
    target.txt_all = null;
    target.txt_exercise_ed = null;
    target.txt_to_enter_account = null;
    target.txt_exercise_ing = null;
    target.txt_direct_drive_ratio = null;

    // Removing the listeners drops the views' references to the fragment.
    imageTipView.setOnClickListener(null);
    imageTipView = null;
    imageTip3View.setOnClickListener(null);
    imageTip3View = null;
    imageTip2View.setOnClickListener(null);
    imageTip2View = null;
    txtDetailView.setOnClickListener(null);
    txtDetailView = null;

    super.unbind();
  }
}
