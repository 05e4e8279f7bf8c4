/*
 * Copies WebVideoPlayer's two view fields from a source view when constructed, throwing if either
 * id is missing or has the wrong type. unbind hands the fields back as null and drops the target,
 * so a second unbind throws instead of running twice.
 */
package com.vellara.mvp.ui.widget.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class WebVideoPlayer_ViewBinding implements Unbinder {
  private WebVideoPlayer target;

  public WebVideoPlayer_ViewBinding(WebVideoPlayer target, View source) {
    this.target = target;

    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frameContainer, "field 'frameContainer'", FrameLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebVideoPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContainer = null;
    target.progress_bar = null;
  }
}
