/*
 * Wires the three views of WebViewActivity's layout into its fields by id; each lookup throws if
 * the view is missing or of the wrong type. unbind() nulls those fields and may run only once,
 * since a second call finds no target and throws.
 */
package com.vellara.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.layoutWebViewContainer = Utils.findRequiredViewAsType(source, R.id.layoutWebViewContainer, "field 'layoutWebViewContainer'", FrameLayout.class);
    target.layoutLoading = Utils.findRequiredView(source, R.id.layoutLoading, "field 'layoutLoading'");
    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pbWebView, "field 'pbWebView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWebViewContainer = null;
    target.layoutLoading = null;
    target.pbWebView = null;
  }
}
