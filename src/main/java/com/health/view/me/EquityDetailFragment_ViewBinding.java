/*
 * Wires EquityDetailFragment to its layout with ButterKnife helpers. The constructor looks up each
 * required view, casts the text views into the fragment's fields and attaches debounced click
 * listeners. The three tab views all call onTabSelect, and the month label calls selectTime. The
 * binding keeps its own references to the clickable views so unbind can detach their listeners;
 * unbind then clears the fragment fields and hands over to the parent binding.
 */
package com.health.view.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.base.recycler.RefreshFragment_ViewBinding;
import com.health.manage.R;

public class EquityDetailFragment_ViewBinding extends RefreshFragment_ViewBinding {
  private EquityDetailFragment target;

  private View txtTimeView;
  private View txtExerciseIngView;
  private View txtExerciseEdView;
  private View txtAddView;

  public EquityDetailFragment_ViewBinding(final EquityDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a renamed
    // layout id surfaces as soon as the fragment binds.
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txt_time' and method 'selectTime'");
    target.txt_time = Utils.castView(view, R.id.txt_time, "field 'txt_time'", TextView.class);
    txtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exercise_ing, "field 'txt_exercise_ing' and method 'onTabSelect'");
    target.txt_exercise_ing = Utils.castView(view, R.id.txt_exercise_ing, "field 'txt_exercise_ing'", TextView.class);
    txtExerciseIngView = view;
    // Passing the clicked view lets onTabSelect tell the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exercise_ed, "field 'txt_exercise_ed' and method 'onTabSelect'");
    target.txt_exercise_ed = Utils.castView(view, R.id.txt_exercise_ed, "field 'txt_exercise_ed'", TextView.class);
    txtExerciseEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'txt_add' and method 'onTabSelect'");
    target.txt_add = Utils.castView(view, R.id.txt_add, "field 'txt_add'", TextView.class);
    txtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  public void unbind() {
    EquityDetailFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_time = null;
    target.txt_exercise_ing = null;
    target.txt_exercise_ed = null;
    target.txt_add = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;

    // Listeners are removed so the views no longer reference the fragment after unbinding.
    txtTimeView.setOnClickListener(null);
    txtTimeView = null;
    txtExerciseIngView.setOnClickListener(null);
    txtExerciseIngView = null;
    txtExerciseEdView.setOnClickListener(null);
    txtExerciseEdView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
