/*
 * Binds AboutFragment to its layout. It fills txt_version and txt_qq and attaches debouncing click
 * listeners to five views, all calling target.onClick: the privacy policy, logo, contact, user
 * agreement and permission settings rows. Each view is looked up with findRequiredView, so a
 * missing id fails at bind time. unbind releases everything and may run only once.
 */
package com.health.view.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * 关于我们
 */
public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * These views are held only so unbind can remove the listeners set on them.
   */
  private View layoutPrivacyPolicyView;
  private View topLogoView;
  private View layoutContactView;
  private View layoutPrivacyTextYhView;
  private View layoutPolicySetView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw if the view is missing or is not a TextView.
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    target.txt_qq = Utils.findRequiredViewAsType(source, R.id.txt_qq, "field 'txt_qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_privacy_policy, "method 'onClick'");
    layoutPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Logo taps pass through the debouncing listener before reaching onClick, so only taps it lets
    // through count toward the five-tap sequence.
    view = Utils.findRequiredView(source, R.id.toplogo, "method 'onClick'");
    topLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact, "method 'onClick'");
    layoutContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy_text_yh, "method 'onClick'");
    layoutPrivacyTextYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_policy_set, "method 'onClick'");
    layoutPolicySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Copying target into a local lets the fields be cleared after this.target is nulled; a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_version = null;
    target.txt_qq = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    layoutPrivacyPolicyView.setOnClickListener(null);
    layoutPrivacyPolicyView = null;
    topLogoView.setOnClickListener(null);
    topLogoView = null;
    layoutContactView.setOnClickListener(null);
    layoutContactView = null;
    layoutPrivacyTextYhView.setOnClickListener(null);
    layoutPrivacyTextYhView = null;
    layoutPolicySetView.setOnClickListener(null);
    layoutPolicySetView = null;
  }
}
