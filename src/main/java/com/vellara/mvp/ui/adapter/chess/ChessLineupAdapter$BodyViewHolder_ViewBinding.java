/*
 * Binds the lineupShowItem and llTotalData fields of a ChessLineupAdapter.BodyViewHolder from an
 * inflated row and nulls them on unbind; a missing or wrongly typed view throws during lookup.
 */
package com.vellara.mvp.ui.adapter.chess;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.chess.LineupShowItem;

public class ChessLineupAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private ChessLineupAdapter.BodyViewHolder target;

  public ChessLineupAdapter$BodyViewHolder_ViewBinding(ChessLineupAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    target.lineupShowItem = Utils.findRequiredViewAsType(source, R.id.lineupShowItem, "field 'lineupShowItem'", LineupShowItem.class);
    target.llTotalData = Utils.findRequiredViewAsType(source, R.id.llTotalData, "field 'llTotalData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChessLineupAdapter.BodyViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineupShowItem = null;
    target.llTotalData = null;
  }
}
