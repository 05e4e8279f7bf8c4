/*
 * Looks up each required view of the favorite tab under the source view and writes it into the
 * matching field of BTabFavoriteFragment, then wires the llFavoriteOne row to the fragment's
 * onClicked. The constructor fills every field at once, and Butter Knife's Utils calls throw if an
 * id is absent or the view has another type. unbind() may run once: it nulls each field and
 * detaches the click listener, and a second call throws.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.vellara.mobile.R;

public class BTabFavoriteFragment_ViewBinding implements Unbinder {
  private BTabFavoriteFragment target;

  /**
   * Holds the clickable row separately so unbind can still reach it after target.llFavoriteOne has
   * been set to null.
   */
  private View llFavoriteOneView;

  public BTabFavoriteFragment_ViewBinding(final BTabFavoriteFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list is found by the id swipe_target, not by a name matching the field, so renaming that
    // layout id breaks this lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llFavoriteOne, "field 'llFavoriteOne' and method 'onClicked'");
    target.llFavoriteOne = Utils.castView(view, R.id.llFavoriteOne, "field 'llFavoriteOne'", LinearLayout.class);
    llFavoriteOneView = view;
    // The debouncing listener drops repeat taps that arrive while a click is still being handled,
    // and passes the clicked view through to target.onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.imgHeroCover = Utils.findRequiredViewAsType(source, R.id.imgHeroCover, "field 'imgHeroCover'", ImageView.class);
    target.tvHeroName = Utils.findRequiredViewAsType(source, R.id.tvHeroName, "field 'tvHeroName'", TextView.class);
    target.tvHeroType = Utils.findRequiredViewAsType(source, R.id.tvHeroType, "field 'tvHeroType'", TextView.class);
    target.tvHeroMatchCount = Utils.findRequiredViewAsType(source, R.id.tvHeroMatchCount, "field 'tvHeroMatchCount'", TextView.class);
    target.tvHeroWinRate = Utils.findRequiredViewAsType(source, R.id.tvHeroWinRate, "field 'tvHeroWinRate'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    BTabFavoriteFragment target = this.target;
    // A null target means unbind already ran; calling it again is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.llFavoriteOne = null;
    target.imgHeroCover = null;
    target.tvHeroName = null;
    target.tvHeroType = null;
    target.tvHeroMatchCount = null;
    target.tvHeroWinRate = null;
    target.appBarLayout = null;

    // Clearing the listener drops the anonymous class that captures target, so the view no longer
    // keeps the fragment reachable.
    llFavoriteOneView.setOnClickListener(null);
    llFavoriteOneView = null;
  }
}
