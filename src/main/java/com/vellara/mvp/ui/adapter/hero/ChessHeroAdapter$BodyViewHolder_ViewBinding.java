/*
 * Connects each view field of a ChessHeroAdapter.BodyViewHolder to the matching child of an
 * inflated item view, and later clears those fields. The constructor looks up seven views by
 * resource id with Utils.findRequiredViewAsType and stores them on the holder. unbind nulls the
 * same seven fields and drops the holder reference, so it can succeed only once for each binding.
 */
package com.vellara.mvp.ui.adapter.hero;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class ChessHeroAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets this to null, and a second unbind call detects
   * that.
   */
  private ChessHeroAdapter.BodyViewHolder target;

  public ChessHeroAdapter$BodyViewHolder_ViewBinding(ChessHeroAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // Each description string names the field. Butter Knife puts it in the error it raises when
    // the id is missing or the view has a different class.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.imgChessHero = Utils.findRequiredViewAsType(source, R.id.imgChessHero, "field 'imgChessHero'", ImageView.class);
    target.imgChessHeroBorder = Utils.findRequiredViewAsType(source, R.id.imgChessHeroBorder, "field 'imgChessHeroBorder'", ImageView.class);
    target.tvChessHeroName = Utils.findRequiredViewAsType(source, R.id.tvChessHeroName, "field 'tvChessHeroName'", TextView.class);
    target.imgChessHeroTag0 = Utils.findRequiredViewAsType(source, R.id.imgChessHeroTag0, "field 'imgChessHeroTag0'", ImageView.class);
    target.imgChessHeroTag1 = Utils.findRequiredViewAsType(source, R.id.imgChessHeroTag1, "field 'imgChessHeroTag1'", ImageView.class);
    target.imgChessHeroTag2 = Utils.findRequiredViewAsType(source, R.id.imgChessHeroTag2, "field 'imgChessHeroTag2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChessHeroAdapter.BodyViewHolder target = this.target;
    // A repeated unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imgChessHero = null;
    target.imgChessHeroBorder = null;
    target.tvChessHeroName = null;
    target.imgChessHeroTag0 = null;
    target.imgChessHeroTag1 = null;
    target.imgChessHeroTag2 = null;
  }
}
