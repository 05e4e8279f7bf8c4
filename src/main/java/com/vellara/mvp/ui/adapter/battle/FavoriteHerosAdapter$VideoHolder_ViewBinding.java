/*
 * Fills the six view fields of a FavoriteHerosAdapter$VideoHolder from a hero row view by resource
 * id, and unbind releases them again. Each lookup must succeed when the binding is constructed, so
 * the row layout has to contain every id with a matching view type.
 */
package com.vellara.mvp.ui.adapter.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class FavoriteHerosAdapter$VideoHolder_ViewBinding implements Unbinder {
  private FavoriteHerosAdapter$VideoHolder target;

  public FavoriteHerosAdapter$VideoHolder_ViewBinding(FavoriteHerosAdapter$VideoHolder target,
      View source) {
    this.target = target;

    // The string passed with each id names the field in the exception thrown when the lookup
    // fails.
    target.llHeroSimpleItem = Utils.findRequiredViewAsType(source, R.id.llHeroSimpleItem, "field 'llHeroSimpleItem'", LinearLayout.class);
    target.tvHeroName = Utils.findRequiredViewAsType(source, R.id.tvHeroName, "field 'tvHeroName'", TextView.class);
    target.imgHeroHeader = Utils.findRequiredViewAsType(source, R.id.imgHeroHeader, "field 'imgHeroHeader'", ImageView.class);
    target.tvHeroWinRate = Utils.findRequiredViewAsType(source, R.id.tvHeroWinRate, "field 'tvHeroWinRate'", TextView.class);
    target.tvHeroMatchCount = Utils.findRequiredViewAsType(source, R.id.tvHeroMatchCount, "field 'tvHeroMatchCount'", TextView.class);
    target.tvHeroType = Utils.findRequiredViewAsType(source, R.id.tvHeroType, "field 'tvHeroType'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteHerosAdapter$VideoHolder target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all six fields leaves the holder with no references to the row's views.
    target.llHeroSimpleItem = null;
    target.tvHeroName = null;
    target.imgHeroHeader = null;
    target.tvHeroWinRate = null;
    target.tvHeroMatchCount = null;
    target.tvHeroType = null;
  }
}
