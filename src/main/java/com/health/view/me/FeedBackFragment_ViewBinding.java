/*
 * Stores the feedback input into FeedBackFragment's et_content and gives the submit button a
 * debounced listener that calls onViewClick. unbind clears both, once only.
 */
package com.health.view.me;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * Binds the feedback text into FeedBackFragment and routes the submit button to onViewClick.
 */
public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  private View btnSubmitView;

  @UiThread
  public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The button is not stored in the fragment; it is kept here only so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClick takes no arguments, so the tapped view is not passed on.
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
