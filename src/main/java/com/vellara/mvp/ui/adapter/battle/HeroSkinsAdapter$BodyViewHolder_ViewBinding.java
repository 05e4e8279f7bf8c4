/*
 * Connects a skin-list row holder to its layout. The constructor finds the hero icon, name, type
 * text and skin container by id and stores them in the holder, and unbind nulls those fields.
 * Lookups are required and typed, so a missing or mismatched view fails during binding.
 */
package com.vellara.mvp.ui.adapter.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class HeroSkinsAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private HeroSkinsAdapter.BodyViewHolder target;

  public HeroSkinsAdapter$BodyViewHolder_ViewBinding(HeroSkinsAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    target.imgHero = Utils.findRequiredViewAsType(source, R.id.imgHero, "field 'imgHero'", ImageView.class);
    target.tvHeroName = Utils.findRequiredViewAsType(source, R.id.tvHeroName, "field 'tvHeroName'", TextView.class);
    target.tvHeroType = Utils.findRequiredViewAsType(source, R.id.tvHeroType, "field 'tvHeroType'", TextView.class);
    target.llSkinContainer = Utils.findRequiredViewAsType(source, R.id.llSkinContainer, "field 'llSkinContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeroSkinsAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes a repeated unbind throw instead of
    // running twice.
    this.target = null;

    target.imgHero = null;
    target.tvHeroName = null;
    target.tvHeroType = null;
    target.llSkinContainer = null;
  }
}
