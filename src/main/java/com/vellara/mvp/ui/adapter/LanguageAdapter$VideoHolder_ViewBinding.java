/*
 * Binds the three views of a LanguageAdapter.VideoHolder row by id and clears them again: the
 * constructor looks each one up in the source view and stores it on the holder, and unbind nulls
 * those fields.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class LanguageAdapter$VideoHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.VideoHolder target;

  public LanguageAdapter$VideoHolder_ViewBinding(LanguageAdapter.VideoHolder target, View source) {
    this.target = target;

    target.rlLanguageItem = Utils.findRequiredViewAsType(source, R.id.rlLanguageItem, "field 'rlLanguageItem'", RelativeLayout.class);
    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tvLanguageName, "field 'tvLanguageName'", TextView.class);
    target.imgSelector = Utils.findRequiredViewAsType(source, R.id.imgSelector, "field 'imgSelector'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.VideoHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLanguageItem = null;
    target.tvLanguageName = null;
    target.imgSelector = null;
  }
}
