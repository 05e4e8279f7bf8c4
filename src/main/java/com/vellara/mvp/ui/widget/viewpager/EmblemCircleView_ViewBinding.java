/*
 * Fills EmblemCircleView's two image fields and two text fields from the inflated view, checking
 * each one's type. unbind sets all four back to null so the view no longer holds them. If any id
 * is absent from the layout or has the wrong type, binding fails when the constructor runs.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EmblemCircleView_ViewBinding implements Unbinder {
  private EmblemCircleView target;

  public EmblemCircleView_ViewBinding(EmblemCircleView target, View source) {
    this.target = target;

    target.imgEffectBorder = Utils.findRequiredViewAsType(source, R.id.imgEffectBorder, "field 'imgEffectBorder'", ImageView.class);
    target.imgEffectType = Utils.findRequiredViewAsType(source, R.id.imgEffectType, "field 'imgEffectType'", ImageView.class);
    target.tvEmblemTitle = Utils.findRequiredViewAsType(source, R.id.tvEmblemTitle, "field 'tvEmblemTitle'", TextView.class);
    target.tvEmblemValue = Utils.findRequiredViewAsType(source, R.id.tvEmblemValue, "field 'tvEmblemValue'", TextView.class);
  }

  @Override
  public void unbind() {
    EmblemCircleView target = this.target;
    // Only the first unbind clears the fields. After that target is null and every further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEffectBorder = null;
    target.imgEffectType = null;
    target.tvEmblemTitle = null;
    target.tvEmblemValue = null;
  }
}
