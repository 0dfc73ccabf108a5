/*
 * Connects PromotionDetailFragment's five view fields to the inflated layout and routes taps on
 * btn to clickBtn. The constructor looks up each view by id and type and keeps the button in
 * btnView so unbind can remove its listener later. unbind nulls every field and the listener, and
 * throws IllegalStateException if called a second time.
 */
package com.health.view.study;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class PromotionDetailFragment_ViewBinding implements Unbinder {
  private PromotionDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener after the fragment's btn field has been
   * nulled.
   */
  private View btnView;

  @UiThread
  public PromotionDetailFragment_ViewBinding(final PromotionDetailFragment target, View source) {
    this.target = target;

    target.txt_title1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txt_title1'", TextView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.txt_explain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txt_explain'", TextView.class);
    // Looked up as a plain View first, so the same view serves both the btn field and the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'clickBtn'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a burst of
    // taps calls clickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
    target.promotionbg = Utils.findRequiredViewAsType(source, R.id.promotionbg, "field 'promotionbg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title1 = null;
    target.txt_content = null;
    target.txt_explain = null;
    target.btn = null;
    target.promotionbg = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // fragment through it.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
