/*
 * Connects CupView2's five annotated fields to views in its inflated layout and later releases
 * them; ButterKnife.bind finds this class by the target's class name plus _ViewBinding. The
 * constructor looks up each view by ID and casts it, failing with the quoted field description if
 * a view is absent or of another type. unbind sets the references back to null.
 */
package com.vellara.mvp.ui.widget.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class CupView2_ViewBinding implements Unbinder {
  private CupView2 target;

  public CupView2_ViewBinding(CupView2 target, View source) {
    this.target = target;

    target.llCupView = Utils.findRequiredViewAsType(source, R.id.llCupView, "field 'llCupView'", LinearLayout.class);
    target.imgCupItem = Utils.findRequiredViewAsType(source, R.id.imgCupItem, "field 'imgCupItem'", ImageView.class);
    target.tvCupValue = Utils.findRequiredViewAsType(source, R.id.tvCupValue, "field 'tvCupValue'", TextView.class);
    target.imgDiamond = Utils.findRequiredViewAsType(source, R.id.imgDiamond, "field 'imgDiamond'", ImageView.class);
    target.tvCupKey = Utils.findRequiredViewAsType(source, R.id.tvCupKey, "field 'tvCupKey'", TextView.class);
  }

  @Override
  public void unbind() {
    CupView2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCupView = null;
    target.imgCupItem = null;
    target.tvCupValue = null;
    target.imgDiamond = null;
    target.tvCupKey = null;
  }
}
