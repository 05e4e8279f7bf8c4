/*
 * Connects the nine view fields of a BattleHistoryAdapter.BodyViewHolder to views found by id in a
 * battle history row, and unbind drops those references. The constructor does every lookup at
 * once, so a layout missing any of the ids fails while ButterKnife.bind runs in the holder's
 * constructor, before any field is used.
 */
package com.vellara.mvp.ui.adapter.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class BattleHistoryAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private BattleHistoryAdapter.BodyViewHolder target;

  public BattleHistoryAdapter$BodyViewHolder_ViewBinding(BattleHistoryAdapter.BodyViewHolder target,
      View source) {
    // The target is stored first so that unbind can reach it; the lookups below write straight
    // into the holder's package-visible fields.
    this.target = target;

    target.llHistoryItem = Utils.findRequiredViewAsType(source, R.id.llHistoryItem, "field 'llHistoryItem'", LinearLayout.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.imgGrade, "field 'imgGrade'", ImageView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", ImageView.class);
    target.imgWinLose = Utils.findRequiredViewAsType(source, R.id.imgWinLose, "field 'imgWinLose'", ImageView.class);
    target.tvBattleType = Utils.findRequiredViewAsType(source, R.id.tvBattleType, "field 'tvBattleType'", TextView.class);
    target.tvBattleScore3 = Utils.findRequiredViewAsType(source, R.id.tvBattleScore3, "field 'tvBattleScore3'", TextView.class);
    target.tvBattleTime = Utils.findRequiredViewAsType(source, R.id.tvBattleTime, "field 'tvBattleTime'", TextView.class);
    target.tvBattleScore = Utils.findRequiredViewAsType(source, R.id.tvBattleScore, "field 'tvBattleScore'", TextView.class);
    target.rlBgScore = Utils.findRequiredViewAsType(source, R.id.rlBgScore, "field 'rlBgScore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BattleHistoryAdapter.BodyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder outlive its row without keeping the views reachable.
    target.llHistoryItem = null;
    target.imgGrade = null;
    target.imgPlayer = null;
    target.imgWinLose = null;
    target.tvBattleType = null;
    target.tvBattleScore3 = null;
    target.tvBattleTime = null;
    target.tvBattleScore = null;
    target.rlBgScore = null;
  }
}
