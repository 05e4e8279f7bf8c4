/*
 * Sets the activity's tabLayout and viewPager by finding required views of those types in the
 * source view. unbind nulls both fields and the stored target, so it can run once only.
 */
package com.vellara.mvp.ui.activity.chess;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.tablayout.DachshundTabLayout;

public class ChessWikiActivity_ViewBinding implements Unbinder {
  private ChessWikiActivity target;

  public ChessWikiActivity_ViewBinding(ChessWikiActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", DachshundTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChessWikiActivity target = this.target;
    if (target == null) {
      // A second unbind finds the target already cleared and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
