/*
 * Binds SkinBanner's six annotated fields to views in the inflated banner layout and releases them
 * in unbind. Five lookups cast to ImageView, LinearLayout or TextView. skinColor uses the untyped
 * required lookup because its field is a plain View. Any missing ID makes construction fail with
 * the quoted field description.
 */
package com.vellara.mvp.ui.widget.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class SkinBanner_ViewBinding implements Unbinder {
  private SkinBanner target;

  public SkinBanner_ViewBinding(SkinBanner target, View source) {
    this.target = target;

    target.imgSkin = Utils.findRequiredViewAsType(source, R.id.imgSkin, "field 'imgSkin'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.imgSkinSort = Utils.findRequiredViewAsType(source, R.id.imgSkinSort, "field 'imgSkinSort'", ImageView.class);
    target.llSkinDelete = Utils.findRequiredViewAsType(source, R.id.llSkinDelete, "field 'llSkinDelete'", LinearLayout.class);
    target.tvSkinName = Utils.findRequiredViewAsType(source, R.id.tvSkinName, "field 'tvSkinName'", TextView.class);
    target.skinColor = Utils.findRequiredView(source, R.id.skinColor, "field 'skinColor'");
  }

  @Override
  public void unbind() {
    SkinBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first turns a second unbind into an IllegalStateException rather
    // than a repeat.
    this.target = null;

    target.imgSkin = null;
    target.llEmpty = null;
    target.imgSkinSort = null;
    target.llSkinDelete = null;
    target.tvSkinName = null;
    target.skinColor = null;
  }
}
