/*
 * Connects the activity's bound fields and click handler to views in the inflated layout. The
 * constructor looks up each id in source, casts the view to the field's type and stores it on the
 * target. It also attaches debounced listeners to the open/close and reset layouts, and both call
 * onClicked. unbind reverses this: it clears target, nulls every field and removes both listeners,
 * so a second unbind throws IllegalStateException.
 */
package com.vellara.mvp.ui.activity.chess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.chess.LineupSimulatorHeros;

public class ChessLineUpSimulatorActivity_ViewBinding implements Unbinder {
  private ChessLineUpSimulatorActivity target;

  /**
   * The two views are kept only so that unbind can detach the click listener set on each of them.
   */
  private View viewOpenAndClose;

  private View viewReset;

  public ChessLineUpSimulatorActivity_ViewBinding(final ChessLineUpSimulatorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every bound id.
    target.recyclerViewRole = Utils.findRequiredViewAsType(source, R.id.recyclerViewRole, "field 'recyclerViewRole'", RecyclerView.class);
    target.recyclerViewFaction = Utils.findRequiredViewAsType(source, R.id.recyclerViewFaction, "field 'recyclerViewFaction'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlHerosContent = Utils.findRequiredViewAsType(source, R.id.rlHerosContent, "field 'rlHerosContent'", RelativeLayout.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.imgNoContent, "field 'imgNoContent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llOpenAndClose, "field 'llOpenAndClose' and method 'onClicked'");
    target.llOpenAndClose = Utils.castView(view, R.id.llOpenAndClose, "field 'llOpenAndClose'", LinearLayout.class);
    viewOpenAndClose = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.imgOpenAndClose = Utils.findRequiredViewAsType(source, R.id.imgOpenAndClose, "field 'imgOpenAndClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llReset, "field 'llReset' and method 'onClicked'");
    target.llReset = Utils.castView(view, R.id.llReset, "field 'llReset'", LinearLayout.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.lineupSimulatorheros = Utils.findRequiredViewAsType(source, R.id.lineupSimulatorheros, "field 'lineupSimulatorheros'", LineupSimulatorHeros.class);
    target.llSortCalc = Utils.findRequiredViewAsType(source, R.id.llSortCalc, "field 'llSortCalc'", LinearLayout.class);
    target.llEffectShow = Utils.findRequiredViewAsType(source, R.id.llEffectShow, "field 'llEffectShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChessLineUpSimulatorActivity target = this.target;
    // target is cleared before the fields, so any later call sees the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRole = null;
    target.recyclerViewFaction = null;
    target.recyclerView = null;
    target.rlHerosContent = null;
    target.imgNoContent = null;
    target.llOpenAndClose = null;
    target.imgOpenAndClose = null;
    target.llReset = null;
    target.lineupSimulatorheros = null;
    target.llSortCalc = null;
    target.llEffectShow = null;

    // Removing the listeners stops the views from calling onClicked on the activity after
    // unbinding.
    viewOpenAndClose.setOnClickListener(null);
    viewOpenAndClose = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
