/*
 * Stores the title, date, content, delete and WebView views into NewsDetailFragment and gives the
 * delete view a debounced listener that passes it to onClick. unbind nulls all five fields and
 * detaches the listener, and it can run only once.
 */
package com.health.view.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * Binds the message views into NewsDetailFragment and routes the delete view to onClick.
 */
public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  private View txtDeleteView;

  @UiThread
  public NewsDetailFragment_ViewBinding(final NewsDetailFragment target, View source) {
    this.target = target;

    View view;
    // Field names differ from the layout ids: txtMsgTitle comes from txt_news_title and
    // txtMsgContent from txt_content.
    target.txtMsgTitle = Utils.findRequiredViewAsType(source, R.id.txt_news_title, "field 'txtMsgTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtMsgContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtMsgContent'", TextView.class);
    // The delete view is both stored and clicked, so one lookup feeds the field and the listener;
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'txtDelete' and method 'onClick'");
    target.txtDelete = Utils.castView(view, R.id.txt_delete, "field 'txtDelete'", TextView.class);
    txtDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A required lookup throws if the layout has no webView or it is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMsgTitle = null;
    target.txtDate = null;
    target.txtMsgContent = null;
    target.txtDelete = null;
    target.webView = null;

    txtDeleteView.setOnClickListener(null);
    txtDeleteView = null;
  }
}
