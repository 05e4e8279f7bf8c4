/*
 * Connects BattleStatistcsView's row container and victory/defeat icon fields to views in the
 * inflated source, and sets them back to null on unbind; each lookup throws if the id is absent or
 * the view has another type.
 */
package com.vellara.mvp.ui.widget.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class BattleStatistcsView_ViewBinding implements Unbinder {
  private BattleStatistcsView target;

  public BattleStatistcsView_ViewBinding(BattleStatistcsView target, View source) {
    this.target = target;

    target.llStatisticsItem = Utils.findRequiredViewAsType(source, R.id.llStatisticsItem, "field 'llStatisticsItem'", LinearLayout.class);
    target.imgBattleWinOrLose = Utils.findRequiredViewAsType(source, R.id.imgBattleWinOrLose2, "field 'imgBattleWinOrLose'", ImageView.class);
  }

  @Override
  public void unbind() {
    BattleStatistcsView target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStatisticsItem = null;
    target.imgBattleWinOrLose = null;
  }
}
