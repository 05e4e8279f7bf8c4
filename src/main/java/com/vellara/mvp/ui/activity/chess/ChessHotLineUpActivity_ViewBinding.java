/*
 * Binds the hot lineup screen's three RecyclerViews and its empty-state image into the activity's
 * fields, failing in the constructor if the layout lacks any of these ids. unbind nulls them again
 * and throws if called a second time.
 */
package com.vellara.mvp.ui.activity.chess;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class ChessHotLineUpActivity_ViewBinding implements Unbinder {
  private ChessHotLineUpActivity target;

  public ChessHotLineUpActivity_ViewBinding(ChessHotLineUpActivity target, View source) {
    this.target = target;

    // No listeners are installed here, so unbind only has to clear these four fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewRole = Utils.findRequiredViewAsType(source, R.id.recyclerViewRole, "field 'recyclerViewRole'", RecyclerView.class);
    target.recyclerViewFaction = Utils.findRequiredViewAsType(source, R.id.recyclerViewFaction, "field 'recyclerViewFaction'", RecyclerView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.imgNoContent, "field 'imgNoContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChessHotLineUpActivity target = this.target;
    // target doubles as the cleared flag: it is nulled before the fields, so a repeated unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewRole = null;
    target.recyclerViewFaction = null;
    target.imgNoContent = null;
  }
}
