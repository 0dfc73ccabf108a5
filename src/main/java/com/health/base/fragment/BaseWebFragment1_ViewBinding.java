package com.health.base.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.health.manage.R;
import com.health.widget.MultiStateView;

/**
 * Binds the web view, its state view and the top animation into BaseWebFragment1. A missing view,
 * or a view of the wrong type, makes the constructor throw.
 */
public class BaseWebFragment1_ViewBinding implements Unbinder {
  private BaseWebFragment1 target;

  @UiThread
  public BaseWebFragment1_ViewBinding(BaseWebFragment1 target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'multiStateView'", MultiStateView.class);
    target.lavTop = Utils.findRequiredViewAsType(source, R.id.lav_top, "field 'lavTop'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.multiStateView = null;
    target.lavTop = null;
  }
}
