/*
 * Butter Knife binding that fills swipe_target, imgHeroHead and tvHeroName of HpRankActivity from
 * a root view and clears them in unbind. findRequiredViewAsType fails when an id is absent or the
 * view has another type, so the layout must hold all three.
 */
package com.vellara.mvp.ui.activity.hero;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class HpRankActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private HpRankActivity target;

  public HpRankActivity_ViewBinding(HpRankActivity target, View source) {
    this.target = target;

    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.imgHeroHead = Utils.findRequiredViewAsType(source, R.id.imgHeroHead, "field 'imgHeroHead'", ImageView.class);
    target.tvHeroName = Utils.findRequiredViewAsType(source, R.id.tvHeroName, "field 'tvHeroName'", TextView.class);
  }

  @Override
  public void unbind() {
    HpRankActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_target = null;
    target.imgHeroHead = null;
    target.tvHeroName = null;
  }
}
