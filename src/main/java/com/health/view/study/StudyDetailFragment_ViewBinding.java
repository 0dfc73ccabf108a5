/*
 * Copies views from a source hierarchy into fields of StudyDetailFragment by resource id and wires
 * five click listeners that forward to fragment methods. The constructor does all lookups and
 * listener setup in one pass, and unbind undoes both. The five clickable views are also held in
 * this object's own fields, so unbind can detach their listeners after the fragment's fields are
 * nulled. unbind may run only once per binding.
 */
package com.health.view.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class StudyDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private StudyDetailFragment target;

  /**
   * Held here so unbind can remove the listener; layout_back, towx and towxzone have no fragment
   * field and are reachable only through these.
   */
  private View likebgView;

  private View sourceClickView;

  private View layoutBackView;

  private View towxView;

  private View towxzoneView;

  public StudyDetailFragment_ViewBinding(final StudyDetailFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // so a layout change fails at bind time rather than later.
    target.layout_webview = Utils.findRequiredViewAsType(source, R.id.layout_webview, "field 'layout_webview'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layout_whole = Utils.findRequiredViewAsType(source, R.id.layout_whole, "field 'layout_whole'", LinearLayout.class);
    // layout_integral and layout_baoji are bound as plain View with no type check.
    target.layout_integral = Utils.findRequiredView(source, R.id.layout_integral, "field 'layout_integral'");
    target.study_detail_title = Utils.findRequiredViewAsType(source, R.id.study_detail_title, "field 'study_detail_title'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", TextView.class);
    target.layout_tag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layout_tag'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    View view;
    // The description string names both the field and the method, so a lookup failure reports
    // every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.likebg, "field 'likebg' and method 'clickCount'");
    target.likebg = view;
    likebgView = view;
    // The debouncing listener drops a second click that arrives before the first one's dispatch
    // completes, so a double tap runs clickCount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCount();
      }
    });
    target.likeimg = Utils.findRequiredViewAsType(source, R.id.likeimg, "field 'likeimg'", ImageView.class);
    target.layout_other = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layout_other'", LinearLayout.class);
    target.hottitle = Utils.findRequiredViewAsType(source, R.id.hottitle, "field 'hottitle'", TextView.class);
    target.study_get = Utils.findRequiredViewAsType(source, R.id.study_get, "field 'study_get'", ImageView.class);
    target.layout_baoji = Utils.findRequiredView(source, R.id.layout_baoji, "field 'layout_baoji'");
    view = Utils.findRequiredView(source, R.id.source, "field 'source' and method 'clickSource'");
    // Casts the view already found rather than looking it up again, since the same view serves
    // both the field and the listener.
    target.source = Utils.castView(view, R.id.source, "field 'source'", TextView.class);
    sourceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSource();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // Only a listener is attached here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'goBack'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.towx, "method 'towx'");
    towxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.towx();
      }
    });
    view = Utils.findRequiredView(source, R.id.towxzone, "method 'towxzone'");
    towxzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.towxzone();
      }
    });
  }

  @Override
  public void unbind() {
    StudyDetailFragment target = this.target;
    // A second unbind reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the guard above instead of
    // nulling fields twice.
    this.target = null;

    target.layout_webview = null;
    target.scrollView = null;
    target.layout_whole = null;
    target.layout_integral = null;
    target.study_detail_title = null;
    target.integral = null;
    target.layout_title = null;
    target.layout_tag = null;
    target.time = null;
    target.count = null;
    target.likebg = null;
    target.likeimg = null;
    target.layout_other = null;
    target.hottitle = null;
    target.study_get = null;
    target.layout_baoji = null;
    target.source = null;
    target.container = null;

    // Removing listeners breaks the reference from each view to the fragment held by its anonymous
    // listener.
    likebgView.setOnClickListener(null);
    likebgView = null;
    sourceClickView.setOnClickListener(null);
    sourceClickView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    towxView.setOnClickListener(null);
    towxView = null;
    towxzoneView.setOnClickListener(null);
    towxzoneView = null;
  }
}
