/*
 * Fills the six view fields of a SearchHeroAdapter.BodyViewHolder by id from an inflated row and
 * nulls them again on unbind.
 */
package com.vellara.mvp.ui.adapter.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class SearchHeroAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private SearchHeroAdapter.BodyViewHolder target;

  public SearchHeroAdapter$BodyViewHolder_ViewBinding(SearchHeroAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view has
    // another class, so the row layout must contain all six ids.
    target.llHeroContainer = Utils.findRequiredViewAsType(source, R.id.llHeroContainer, "field 'llHeroContainer'", LinearLayout.class);
    target.imgHero = Utils.findRequiredViewAsType(source, R.id.imgHero, "field 'imgHero'", ImageView.class);
    target.tvHeroName = Utils.findRequiredViewAsType(source, R.id.tvHeroName, "field 'tvHeroName'", TextView.class);
    target.tvHeroType = Utils.findRequiredViewAsType(source, R.id.tvHeroType, "field 'tvHeroType'", TextView.class);
    target.imgWallpaper = Utils.findRequiredViewAsType(source, R.id.imgWallpaper, "field 'imgWallpaper'", ImageView.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.imgVoice, "field 'imgVoice'", ImageView.class);
  }

  /**
   * Works once only: target is cleared before the fields, so a second call throws instead of
   * clearing again.
   */
  @Override
  public void unbind() {
    SearchHeroAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeroContainer = null;
    target.imgHero = null;
    target.tvHeroName = null;
    target.tvHeroType = null;
    target.imgWallpaper = null;
    target.imgVoice = null;
  }
}
