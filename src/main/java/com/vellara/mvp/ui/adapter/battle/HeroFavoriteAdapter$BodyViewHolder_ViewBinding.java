/*
 * Connects a favorite-hero row holder to its layout. The constructor looks up five views by id in
 * the row and stores each one in the matching holder field, and unbind later nulls those fields so
 * the holder stops referencing the views. Each lookup is required and typed, so a missing id or a
 * view of another class fails at binding time.
 */
package com.vellara.mvp.ui.adapter.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class HeroFavoriteAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private HeroFavoriteAdapter.BodyViewHolder target;

  public HeroFavoriteAdapter$BodyViewHolder_ViewBinding(HeroFavoriteAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", RelativeLayout.class);
    target.imgHero = Utils.findRequiredViewAsType(source, R.id.imgHero, "field 'imgHero'", ImageView.class);
    target.tvHeroName = Utils.findRequiredViewAsType(source, R.id.tvHeroName, "field 'tvHeroName'", TextView.class);
    target.tvHeroUseRate = Utils.findRequiredViewAsType(source, R.id.tvHeroUseRate, "field 'tvHeroUseRate'", TextView.class);
    target.tvHeroWinRate = Utils.findRequiredViewAsType(source, R.id.tvHeroWinRate, "field 'tvHeroWinRate'", TextView.class);
  }

  @Override
  public void unbind() {
    HeroFavoriteAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call reaches the exception above instead
    // of running again.
    this.target = null;

    target.llRecycleBody = null;
    target.imgHero = null;
    target.tvHeroName = null;
    target.tvHeroUseRate = null;
    target.tvHeroWinRate = null;
  }
}
