/*
 * Fills the view fields of a ChessHeroSimulatorAdapter.BodyViewHolder from an inflated row and
 * empties them again on unbind. The constructor looks up each view by id in the source view and
 * stores it on the held holder. unbind first drops the held reference and then nulls the same
 * eight fields, so it may run only once per binding.
 */
package com.vellara.mvp.ui.adapter.chess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class ChessHeroSimulatorAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private ChessHeroSimulatorAdapter.BodyViewHolder target;

  public ChessHeroSimulatorAdapter$BodyViewHolder_ViewBinding(
      ChessHeroSimulatorAdapter.BodyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the message names the field, so a layout change shows up here at bind time.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.imgChessHero = Utils.findRequiredViewAsType(source, R.id.imgChessHero, "field 'imgChessHero'", ImageView.class);
    target.imgChessHeroBorder = Utils.findRequiredViewAsType(source, R.id.imgChessHeroBorder, "field 'imgChessHeroBorder'", ImageView.class);
    target.tvChessHeroName = Utils.findRequiredViewAsType(source, R.id.tvChessHeroName, "field 'tvChessHeroName'", TextView.class);
    target.imgChessHeroTag0 = Utils.findRequiredViewAsType(source, R.id.imgChessHeroTag0, "field 'imgChessHeroTag0'", ImageView.class);
    target.imgChessHeroTag1 = Utils.findRequiredViewAsType(source, R.id.imgChessHeroTag1, "field 'imgChessHeroTag1'", ImageView.class);
    target.imgChessHeroTag2 = Utils.findRequiredViewAsType(source, R.id.imgChessHeroTag2, "field 'imgChessHeroTag2'", ImageView.class);
    target.llAddHero = Utils.findRequiredViewAsType(source, R.id.llAddHero, "field 'llAddHero'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChessHeroSimulatorAdapter.BodyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imgChessHero = null;
    target.imgChessHeroBorder = null;
    target.tvChessHeroName = null;
    target.imgChessHeroTag0 = null;
    target.imgChessHeroTag1 = null;
    target.imgChessHeroTag2 = null;
    target.llAddHero = null;
  }
}
