/*
 * Looks up the two tip text views of a hero header holder by id under a source view and stores
 * them in that holder, then nulls both fields again when unbind runs.
 */
package com.vellara.mvp.ui.adapter.rank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class HpRankViewAdapter$BodyViewHeroHeaderHolder_ViewBinding implements Unbinder {
  private HpRankViewAdapter.BodyViewHeroHeaderHolder target;

  public HpRankViewAdapter$BodyViewHeroHeaderHolder_ViewBinding(
      HpRankViewAdapter.BodyViewHeroHeaderHolder target, View source) {
    this.target = target;

    target.stvTip1 = Utils.findRequiredViewAsType(source, R.id.stvTip1, "field 'stvTip1'", TextView.class);
    target.stvTip2 = Utils.findRequiredViewAsType(source, R.id.stvTip2, "field 'stvTip2'", TextView.class);
  }

  @Override
  public void unbind() {
    HpRankViewAdapter.BodyViewHeroHeaderHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvTip1 = null;
    target.stvTip2 = null;
  }
}
