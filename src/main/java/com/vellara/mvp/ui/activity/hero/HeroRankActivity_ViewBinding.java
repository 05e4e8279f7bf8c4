/*
 * Binds the tabLayout and viewPager fields of HeroRankActivity from a root view with Butter
 * Knife's findRequiredViewAsType, which fails if an id is absent or of another type. unbind clears
 * both fields again.
 */
package com.vellara.mvp.ui.activity.hero;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.tablayout.DachshundTabLayout;

public class HeroRankActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private HeroRankActivity target;

  public HeroRankActivity_ViewBinding(HeroRankActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", DachshundTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HeroRankActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
