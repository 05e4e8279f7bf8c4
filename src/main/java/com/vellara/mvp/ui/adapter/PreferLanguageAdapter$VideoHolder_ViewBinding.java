/*
 * Finds the container, name text and checkbox of one language row by id and stores them in a
 * PreferLanguageAdapter.VideoHolder. The adapter fills and wires these views in onBindViewHolder,
 * and unbind nulls all three after dropping the holder reference.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class PreferLanguageAdapter$VideoHolder_ViewBinding implements Unbinder {
  private PreferLanguageAdapter.VideoHolder target;

  public PreferLanguageAdapter$VideoHolder_ViewBinding(PreferLanguageAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the inflated row lacks the id or the view has another class.
    target.rlLanguageItem = Utils.findRequiredViewAsType(source, R.id.rlLanguageItem, "field 'rlLanguageItem'", RelativeLayout.class);
    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tvLanguageName, "field 'tvLanguageName'", TextView.class);
    target.cbPreferLanguage = Utils.findRequiredViewAsType(source, R.id.cbPreferLanguage, "field 'cbPreferLanguage'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PreferLanguageAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.rlLanguageItem = null;
    target.tvLanguageName = null;
    target.cbPreferLanguage = null;
  }
}
