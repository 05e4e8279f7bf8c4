/*
 * Looks up the eleven views a ranked-player row needs by id under the row's root and assigns them
 * to the holder's fields. Unbind drops the holder reference first and then nulls the same eleven
 * fields, so the holder no longer keeps those views.
 */
package com.vellara.mvp.ui.adapter.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class HpRankViewAdapter$VideoHolder_ViewBinding implements Unbinder {
  private HpRankViewAdapter.VideoHolder target;

  public HpRankViewAdapter$VideoHolder_ViewBinding(HpRankViewAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed: findRequiredViewAsType fails with an exception whose
    // message uses the given field description when the id is missing or the view is of another
    // class. A layout lacking any of these ids therefore fails when the row is bound, not later.
    target.rlRankItemTop = Utils.findRequiredViewAsType(source, R.id.rlRankItemTop, "field 'rlRankItemTop'", RelativeLayout.class);
    target.llContentMore = Utils.findRequiredViewAsType(source, R.id.llContentMore, "field 'llContentMore'", LinearLayout.class);
    target.llArrowUp = Utils.findRequiredViewAsType(source, R.id.llArrowUp, "field 'llArrowUp'", LinearLayout.class);
    target.imgTopNumber = Utils.findRequiredViewAsType(source, R.id.imgTopNumber, "field 'imgTopNumber'", ImageView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'tvPower'", TextView.class);
    target.imgHero = Utils.findRequiredViewAsType(source, R.id.imgHero, "field 'imgHero'", ImageView.class);
    target.tvHeroName = Utils.findRequiredViewAsType(source, R.id.tvHeroName, "field 'tvHeroName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llGearContainner = Utils.findRequiredViewAsType(source, R.id.llGearContainner, "field 'llGearContainner'", LinearLayout.class);
    target.llEmblemsContainner = Utils.findRequiredViewAsType(source, R.id.llEmblemsContainner, "field 'llEmblemsContainner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HpRankViewAdapter.VideoHolder target = this.target;
    // this.target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRankItemTop = null;
    target.llContentMore = null;
    target.llArrowUp = null;
    target.imgTopNumber = null;
    target.tvPower = null;
    target.imgHero = null;
    target.tvHeroName = null;
    target.tvRank = null;
    target.imgArrow = null;
    target.llGearContainner = null;
    target.llEmblemsContainner = null;
  }
}
