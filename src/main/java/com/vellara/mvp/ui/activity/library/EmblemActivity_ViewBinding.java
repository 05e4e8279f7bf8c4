/*
 * Binds the activity's four view fields by looking up each id in the source view, and sets them
 * back to null on unbind.
 */
package com.vellara.mvp.ui.activity.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.viewpager.Talent9View;

public class EmblemActivity_ViewBinding implements Unbinder {
  private EmblemActivity target;

  public EmblemActivity_ViewBinding(EmblemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all four ids.
    target.llContanier = Utils.findRequiredViewAsType(source, R.id.llContanier, "field 'llContanier'", LinearLayout.class);
    target.imgAttributes = Utils.findRequiredViewAsType(source, R.id.imgAttributes, "field 'imgAttributes'", ImageView.class);
    target.talent9View = Utils.findRequiredViewAsType(source, R.id.talent9View, "field 'talent9View'", Talent9View.class);
    target.layoutSetting = Utils.findRequiredViewAsType(source, R.id.layoutSetting, "field 'layoutSetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmblemActivity target = this.target;
    // Because target is cleared just below, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContanier = null;
    target.imgAttributes = null;
    target.talent9View = null;
    target.layoutSetting = null;
  }
}
