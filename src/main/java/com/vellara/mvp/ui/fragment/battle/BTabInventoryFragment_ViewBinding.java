/*
 * Binds the battle inventory fragment's views from an inflated layout into the fragment's fields,
 * and routes taps on seven of them to the fragment's single onClicked(View) handler. The
 * constructor looks up each view by id and fails at once if a required view is absent or of the
 * wrong type, keeping its own reference to every clickable view. unbind() must run once after the
 * constructor; it clears the fragment's view fields and detaches the listeners, and a second call
 * throws.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.vellara.mobile.R;

/**
 * A non-null target means the bindings are live; unbind() sets it to null and uses that to reject
 * repeat calls.
 */
public class BTabInventoryFragment_ViewBinding implements Unbinder {
  private BTabInventoryFragment target;

  /**
   * The clickable views are kept here as well as in the fragment, so unbind() can still remove
   * their listeners after the fragment's fields have been nulled.
   */
  private View viewOwnHero;

  private View viewOwnSkin;

  private View viewAllHero;

  private View viewAllSkin;

  private View viewSkins;

  private View viewEditMode;

  private View viewDataForbidden;

  public BTabInventoryFragment_ViewBinding(final BTabInventoryFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a typed field assignment and a listener.
    View view;
    // The quoted description only feeds the error message raised when the id is missing or the
    // view has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeToLoadLayout.class);
    target.llSwitchShowInventory = Utils.findRequiredViewAsType(source, R.id.llSwitchShowInventory, "field 'llSwitchShowInventory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llOwnHero, "field 'llOwnHero' and method 'onClicked'");
    target.llOwnHero = Utils.castView(view, R.id.llOwnHero, "field 'llOwnHero'", LinearLayout.class);
    viewOwnHero = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // fast double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same handler, so onClicked must tell the views apart by v's
        // id.
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOwnSkin, "field 'llOwnSkin' and method 'onClicked'");
    target.llOwnSkin = Utils.castView(view, R.id.llOwnSkin, "field 'llOwnSkin'", LinearLayout.class);
    viewOwnSkin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAllHero, "field 'rlAllHero' and method 'onClicked'");
    target.rlAllHero = Utils.castView(view, R.id.rlAllHero, "field 'rlAllHero'", RelativeLayout.class);
    viewAllHero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAllSkin, "field 'rlAllSkin' and method 'onClicked'");
    target.rlAllSkin = Utils.castView(view, R.id.rlAllSkin, "field 'rlAllSkin'", RelativeLayout.class);
    viewAllSkin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.tvHeroCount = Utils.findRequiredViewAsType(source, R.id.tvHeroCount, "field 'tvHeroCount'", TextView.class);
    target.tvSkinCount = Utils.findRequiredViewAsType(source, R.id.tvSkinCount, "field 'tvSkinCount'", TextView.class);
    target.llHerosShow = Utils.findRequiredViewAsType(source, R.id.llHerosShow, "field 'llHerosShow'", LinearLayout.class);
    target.llSkinsShow = Utils.findRequiredViewAsType(source, R.id.llSkinsShow, "field 'llSkinsShow'", LinearLayout.class);
    target.switchInventory = Utils.findRequiredViewAsType(source, R.id.switchInventory, "field 'switchInventory'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.llSkins, "field 'llSkins' and method 'onClicked'");
    target.llSkins = Utils.castView(view, R.id.llSkins, "field 'llSkins'", LinearLayout.class);
    viewSkins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // The layout id llNoContent is bound to the field named llItemNoContent; renaming either side
    // must keep this pairing.
    target.llItemNoContent = Utils.findRequiredViewAsType(source, R.id.llNoContent, "field 'llItemNoContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llEditMode, "field 'llEditMode' and method 'onClicked'");
    target.llEditMode = Utils.castView(view, R.id.llEditMode, "field 'llEditMode'", LinearLayout.class);
    viewEditMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDataForbidden, "field 'llDataForbidden' and method 'onClicked'");
    target.llDataForbidden = Utils.castView(view, R.id.llDataForbidden, "field 'llDataForbidden'", LinearLayout.class);
    viewDataForbidden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Kept as a plain View with no cast, so any view type at this id is accepted.
    target.viewGuestShow = Utils.findRequiredView(source, R.id.viewGuestShow, "field 'viewGuestShow'");
  }

  @Override
  public void unbind() {
    BTabInventoryFragment target = this.target;
    // Failing here instead of returning quietly exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding views that outlive its layout.
    target.swipeRefreshLayout = null;
    target.llSwitchShowInventory = null;
    target.llOwnHero = null;
    target.llOwnSkin = null;
    target.rlAllHero = null;
    target.rlAllSkin = null;
    target.tvHeroCount = null;
    target.tvSkinCount = null;
    target.llHerosShow = null;
    target.llSkinsShow = null;
    target.switchInventory = null;
    target.llSkins = null;
    target.llItemNoContent = null;
    target.llEditMode = null;
    target.llDataForbidden = null;
    target.viewGuestShow = null;

    // Each anonymous listener captures the fragment, so removing it breaks the view-to-fragment
    // reference; without the stored views the listeners could no longer be reached here.
    viewOwnHero.setOnClickListener(null);
    viewOwnHero = null;
    viewOwnSkin.setOnClickListener(null);
    viewOwnSkin = null;
    viewAllHero.setOnClickListener(null);
    viewAllHero = null;
    viewAllSkin.setOnClickListener(null);
    viewAllSkin = null;
    viewSkins.setOnClickListener(null);
    viewSkins = null;
    viewEditMode.setOnClickListener(null);
    viewEditMode = null;
    viewDataForbidden.setOnClickListener(null);
    viewDataForbidden = null;
  }
}
