/*
 * Fills the two statistics-view fields of TabBattlePart0Fragment from the inflated layout and
 * clears them on unbind; each lookup throws if its id is missing or the view has another type.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.BattleStatistcsView2;

public class TabBattlePart0Fragment_ViewBinding implements Unbinder {
  private TabBattlePart0Fragment target;

  public TabBattlePart0Fragment_ViewBinding(TabBattlePart0Fragment target, View source) {
    this.target = target;

    target.battleStatistcsViewTop = Utils.findRequiredViewAsType(source, R.id.battleStatistcsViewTop, "field 'battleStatistcsViewTop'", BattleStatistcsView2.class);
    target.battleStatistcsViewBottom = Utils.findRequiredViewAsType(source, R.id.battleStatistcsViewBottom, "field 'battleStatistcsViewBottom'", BattleStatistcsView2.class);
  }

  @Override
  public void unbind() {
    TabBattlePart0Fragment target = this.target;
    // unbind may run only once per binding; a second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.battleStatistcsViewTop = null;
    target.battleStatistcsViewBottom = null;
  }
}
