/*
 * Butter Knife binding that fills EquipActivity's tab layout, pager and tab container fields from
 * the root view. It throws if an id is missing or the view has the wrong type. unbind() clears
 * those fields once.
 */
package com.vellara.mvp.ui.activity.library;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.tablayout.DachshundTabLayout;

public class EquipActivity_ViewBinding implements Unbinder {
  private EquipActivity target;

  public EquipActivity_ViewBinding(EquipActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", DachshundTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlTabLayout = Utils.findRequiredViewAsType(source, R.id.rlTabLayout, "field 'rlTabLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EquipActivity target = this.target;
    // Clearing target below means a second unbind() reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rlTabLayout = null;
  }
}
