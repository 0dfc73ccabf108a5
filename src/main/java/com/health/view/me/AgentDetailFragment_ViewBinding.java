/*
 * Connects AgentDetailFragment's annotated fields and cardClick to the inflated layout. The
 * constructor looks up each required view by id, casts it and assigns it to the fragment. Four
 * views also receive click listeners that forward to cardClick. unbind reverses both steps, and it
 * can run only once.
 */
package com.health.view.me;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class AgentDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AgentDetailFragment target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners; card_base
   * and card_deve have no fragment field of their own.
   */
  private View incomeNumberView;
  private View developNumberView;
  private View baseCardView;
  private View developCardView;

  public AgentDetailFragment_ViewBinding(final AgentDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_income_number, "field 'txt_income_number' and method 'cardClick'");
    // castView reuses the view already found, so the lookup happens once for views that are both a
    // field and a click source.
    target.txt_income_number = Utils.castView(view, R.id.txt_income_number, "field 'txt_income_number'", TextView.class);
    incomeNumberView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to cardClick, on
    // top of the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
    target.txt_basic_come_number = Utils.findRequiredViewAsType(source, R.id.txt_basic_come_number, "field 'txt_basic_come_number'", TextView.class);
    target.txt_develop_value = Utils.findRequiredViewAsType(source, R.id.txt_develop_value, "field 'txt_develop_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_develop_number, "field 'txt_develop_number' and method 'cardClick'");
    target.txt_develop_number = Utils.castView(view, R.id.txt_develop_number, "field 'txt_develop_number'", TextView.class);
    developNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
    target.txt_receive = Utils.findRequiredViewAsType(source, R.id.txt_receive, "field 'txt_receive'", TextView.class);
    target.txt_area = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txt_area'", TextView.class);
    target.txt_not_to_all_value = Utils.findRequiredViewAsType(source, R.id.txt_not_to_all_value, "field 'txt_not_to_all_value'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_equity_detail2 = Utils.findRequiredViewAsType(source, R.id.txt_equity_detail2, "field 'txt_equity_detail2'", TextView.class);
    target.txt_equity_detail1 = Utils.findRequiredViewAsType(source, R.id.txt_equity_detail1, "field 'txt_equity_detail1'", TextView.class);
    target.layout_base = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layout_base'", ConstraintLayout.class);
    // The card views are looked up only for their click handlers, and nothing is assigned on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.card_base, "method 'cardClick'");
    baseCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_deve, "method 'cardClick'");
    developCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentDetailFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is
    // destroyed.
    target.txt_income_number = null;
    target.txt_basic_come_number = null;
    target.txt_develop_value = null;
    target.txt_develop_number = null;
    target.txt_receive = null;
    target.txt_area = null;
    target.txt_not_to_all_value = null;
    target.txt_name = null;
    target.txt_equity_detail2 = null;
    target.txt_equity_detail1 = null;
    target.layout_base = null;

    // Removing the listeners drops their references to the fragment before the view fields
    // themselves are released.
    incomeNumberView.setOnClickListener(null);
    incomeNumberView = null;
    developNumberView.setOnClickListener(null);
    developNumberView = null;
    baseCardView.setOnClickListener(null);
    baseCardView = null;
    developCardView.setOnClickListener(null);
    developCardView = null;
  }
}
