/*
 * Wires the nineteen views of the all-heroes rank card into a holder and nulls them all again on
 * unbind. The views are three player slots, each with a layout, container, avatar, name and power
 * text, plus the hero picture, name and area and a no-rank placeholder.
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

public class HpRankViewAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private HpRankViewAdapter.ViewHolder2 target;

  public HpRankViewAdapter$ViewHolder2_ViewBinding(HpRankViewAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // The four layout fields are typed as plain View, so findRequiredView is used and no class is
    // checked. It still fails if the id is missing under the source view.
    target.layoutRank0 = Utils.findRequiredView(source, R.id.layoutRank0, "field 'layoutRank0'");
    target.layoutRank1 = Utils.findRequiredView(source, R.id.layoutRank1, "field 'layoutRank1'");
    target.layoutRank2 = Utils.findRequiredView(source, R.id.layoutRank2, "field 'layoutRank2'");
    target.layoutNoRank = Utils.findRequiredView(source, R.id.layoutNoRank, "field 'layoutNoRank'");
    // Suffixes 0 to 2 line up with the slot index the adapter fills from the rank list, so an id
    // swapped between slots here would show a player in the wrong slot.
    target.imgPlayer0 = Utils.findRequiredViewAsType(source, R.id.imgPlayer0, "field 'imgPlayer0'", ImageView.class);
    target.imgPlayer1 = Utils.findRequiredViewAsType(source, R.id.imgPlayer1, "field 'imgPlayer1'", ImageView.class);
    target.imgPlayer2 = Utils.findRequiredViewAsType(source, R.id.imgPlayer2, "field 'imgPlayer2'", ImageView.class);
    target.tvPlayerName0 = Utils.findRequiredViewAsType(source, R.id.tvPlayerName0, "field 'tvPlayerName0'", TextView.class);
    target.tvPlayerName1 = Utils.findRequiredViewAsType(source, R.id.tvPlayerName1, "field 'tvPlayerName1'", TextView.class);
    target.tvPlayerName2 = Utils.findRequiredViewAsType(source, R.id.tvPlayerName2, "field 'tvPlayerName2'", TextView.class);
    target.tvPower0 = Utils.findRequiredViewAsType(source, R.id.tvPower0, "field 'tvPower0'", TextView.class);
    target.tvPower1 = Utils.findRequiredViewAsType(source, R.id.tvPower1, "field 'tvPower1'", TextView.class);
    target.tvPower2 = Utils.findRequiredViewAsType(source, R.id.tvPower2, "field 'tvPower2'", TextView.class);
    target.tvHeroName = Utils.findRequiredViewAsType(source, R.id.tvHeroName, "field 'tvHeroName'", TextView.class);
    target.imgHero = Utils.findRequiredViewAsType(source, R.id.imgHero, "field 'imgHero'", ImageView.class);
    // rlHero is the clickable hero area; the adapter stores the hero id on it as a tag.
    target.rlHero = Utils.findRequiredViewAsType(source, R.id.rlHero, "field 'rlHero'", RelativeLayout.class);
    target.llPlayer0 = Utils.findRequiredViewAsType(source, R.id.llPlayer0, "field 'llPlayer0'", LinearLayout.class);
    target.llPlayer1 = Utils.findRequiredViewAsType(source, R.id.llPlayer1, "field 'llPlayer1'", LinearLayout.class);
    target.llPlayer2 = Utils.findRequiredViewAsType(source, R.id.llPlayer2, "field 'llPlayer2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HpRankViewAdapter.ViewHolder2 target = this.target;
    // Unbind can run only once: this.target is cleared before the fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRank0 = null;
    target.layoutRank1 = null;
    target.layoutRank2 = null;
    target.layoutNoRank = null;
    target.imgPlayer0 = null;
    target.imgPlayer1 = null;
    target.imgPlayer2 = null;
    target.tvPlayerName0 = null;
    target.tvPlayerName1 = null;
    target.tvPlayerName2 = null;
    target.tvPower0 = null;
    target.tvPower1 = null;
    target.tvPower2 = null;
    target.tvHeroName = null;
    target.imgHero = null;
    target.rlHero = null;
    target.llPlayer0 = null;
    target.llPlayer1 = null;
    target.llPlayer2 = null;
  }
}
