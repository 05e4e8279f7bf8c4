/*
 * Fills CardBtnView's two image fields by id from the inflated view, and unbind sets them back to
 * null. findRequiredViewAsType fails if an id is absent or the view has another type.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class CardBtnView_ViewBinding implements Unbinder {
  private CardBtnView target;

  public CardBtnView_ViewBinding(CardBtnView target, View source) {
    this.target = target;

    target.imgBorder = Utils.findRequiredViewAsType(source, R.id.imgBorder, "field 'imgBorder'", ImageView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'imgContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardBtnView target = this.target;
    // unbind can succeed only once. target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBorder = null;
    target.imgContent = null;
  }
}
