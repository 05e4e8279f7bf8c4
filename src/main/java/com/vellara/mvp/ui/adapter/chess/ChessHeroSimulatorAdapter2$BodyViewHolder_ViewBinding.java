/*
 * Fills the three view fields of a ChessHeroSimulatorAdapter2.BodyViewHolder from an inflated row
 * and nulls them on unbind. Each lookup throws if its id is absent or the view has another type.
 */
package com.vellara.mvp.ui.adapter.chess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class ChessHeroSimulatorAdapter2$BodyViewHolder_ViewBinding implements Unbinder {
  private ChessHeroSimulatorAdapter2.BodyViewHolder target;

  public ChessHeroSimulatorAdapter2$BodyViewHolder_ViewBinding(
      ChessHeroSimulatorAdapter2.BodyViewHolder target, View source) {
    this.target = target;

    target.rlHeroBorder = Utils.findRequiredViewAsType(source, R.id.rlHeroBorder, "field 'rlHeroBorder'", RelativeLayout.class);
    target.imgHero = Utils.findRequiredViewAsType(source, R.id.imgHero, "field 'imgHero'", ImageView.class);
    target.llRemoveHero = Utils.findRequiredViewAsType(source, R.id.llRemoveHero, "field 'llRemoveHero'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChessHeroSimulatorAdapter2.BodyViewHolder target = this.target;
    // Unbind may run only once; a second call finds target null and throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeroBorder = null;
    target.imgHero = null;
    target.llRemoveHero = null;
  }
}
