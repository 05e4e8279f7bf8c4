/*
 * Fills TalentItem's three view fields from its inflated layout and nulls them in unbind.
 * findRequiredViewAsType throws if any of the three ids is missing or has another type, and a
 * second unbind throws because target is already null.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class TalentItem_ViewBinding implements Unbinder {
  private TalentItem target;

  public TalentItem_ViewBinding(TalentItem target, View source) {
    this.target = target;

    target.imgEmblemBorder = Utils.findRequiredViewAsType(source, R.id.imgEmblemBorder, "field 'imgEmblemBorder'", ImageView.class);
    target.imgEmblem = Utils.findRequiredViewAsType(source, R.id.imgEmblem, "field 'imgEmblem'", ImageView.class);
    target.tvTalentLevel = Utils.findRequiredViewAsType(source, R.id.tvTalentLevel, "field 'tvTalentLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    TalentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEmblemBorder = null;
    target.imgEmblem = null;
    target.tvTalentLevel = null;
  }
}
