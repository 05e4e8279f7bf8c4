/*
 * Fills CupView's four annotated fields from the view tree passed to ButterKnife.bind and clears
 * them again in unbind. Each lookup is required, so construction fails with the quoted field name
 * if the layout lacks one of the IDs or holds it on a view of another class.
 */
package com.vellara.mvp.ui.widget.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class CupView_ViewBinding implements Unbinder {
  private CupView target;

  public CupView_ViewBinding(CupView target, View source) {
    this.target = target;

    target.llCupView = Utils.findRequiredViewAsType(source, R.id.llCupView, "field 'llCupView'", LinearLayout.class);
    target.imgCupItem = Utils.findRequiredViewAsType(source, R.id.imgCupItem, "field 'imgCupItem'", ImageView.class);
    target.tvCupValue = Utils.findRequiredViewAsType(source, R.id.tvCupValue, "field 'tvCupValue'", TextView.class);
    target.tvCupKey = Utils.findRequiredViewAsType(source, R.id.tvCupKey, "field 'tvCupKey'", TextView.class);
  }

  @Override
  public void unbind() {
    CupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields makes any later unbind throw instead of
    // running twice.
    this.target = null;

    target.llCupView = null;
    target.imgCupItem = null;
    target.tvCupValue = null;
    target.tvCupKey = null;
  }
}
