/*
 * Wires a TabMainFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by id in source and stores it in a fragment field. It gives
 * fourteen clickable views a DebouncingOnClickListener, and every one of them forwards the click
 * to the fragment's single onClick(View). unbind() undoes this work: it clears the fragment's
 * fields, detaches each listener and drops this object's own references. Create one binding per
 * inflated view, and call unbind() at most once afterwards.
 */
package com.vellara.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.community.ChatEntryView;
import com.youth.banner.Banner;

public class TabMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private TabMainFragment target;

  /**
   * Clickable views are also kept here, not only on the fragment. unbind() can then still reach
   * them to remove their listeners after it has nulled the fragment's fields.
   */
  private View viewEnterHero;

  private View viewEnterRank;

  private View viewEnterMC;

  private View viewEnterWallpaper;

  private View viewEnterVoice;

  private View viewEnterItems;

  private View viewEnterSpells;

  private View viewEnterEquip;

  private View viewEnterEmuEmblem;

  private View viewSearchFun;

  private View viewGameTools;

  private View viewEntryMatch;

  private View viewEntryExplore;

  /**
   * llEnterQuestions has no fragment field, so this is the only reference to it and the only way
   * unbind() can detach its listener.
   */
  private View viewEnterQuestions;

  /**
   * source must be the root that contains every id below. Each findRequired* call throws
   * IllegalStateException when an id is absent. castView and findRequiredViewAsType also throw
   * when the view found is not of the stated class. The quoted string only names the field or
   * method in that error message.
   */
  public TabMainFragment_ViewBinding(final TabMainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The found view is cast into the fragment field and also kept
    // in a binding field before its listener is set.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.swipeRefreshLayoutTop = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutTop, "field 'swipeRefreshLayoutTop'", SwipeToLoadLayout.class);
    // The field name differs from the layout id: appBarLayout is bound from R.id.app_bar.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.llMainTopLayout = Utils.findRequiredViewAsType(source, R.id.llMainTopLayout, "field 'llMainTopLayout'", LinearLayout.class);
    // Lookup and cast are split so that one View instance fills both the fragment field and
    // viewEnterHero. The message names both the field and onClick because a missing view breaks
    // both bindings.
    view = Utils.findRequiredView(source, R.id.llEnterHero, "field 'llEnterHero' and method 'onClick'");
    target.llEnterHero = Utils.castView(view, R.id.llEnterHero, "field 'llEnterHero'", LinearLayout.class);
    viewEnterHero = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind() removes the listener. DebouncingOnClickListener ignores a click that comes too soon
    // after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method with the clicked view. onClick
        // therefore has to branch on v, for example on v.getId(), to know which entry was tapped.
        target.onClick(v);
      }
    });
    // Same find, cast, keep and listen sequence as llEnterHero, repeated for each entry row down
    // to llEnterEmuEmblem.
    view = Utils.findRequiredView(source, R.id.llEnterRank, "field 'llEnterRank' and method 'onClick'");
    target.llEnterRank = Utils.castView(view, R.id.llEnterRank, "field 'llEnterRank'", LinearLayout.class);
    viewEnterRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnterMC, "field 'llEnterMC' and method 'onClick'");
    target.llEnterMC = Utils.castView(view, R.id.llEnterMC, "field 'llEnterMC'", LinearLayout.class);
    viewEnterMC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnterWallpaper, "field 'llEnterWallpaper' and method 'onClick'");
    target.llEnterWallpaper = Utils.castView(view, R.id.llEnterWallpaper, "field 'llEnterWallpaper'", LinearLayout.class);
    viewEnterWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnterVoice, "field 'llEnterVoice' and method 'onClick'");
    target.llEnterVoice = Utils.castView(view, R.id.llEnterVoice, "field 'llEnterVoice'", LinearLayout.class);
    viewEnterVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnterItems, "field 'llEnterItems' and method 'onClick'");
    target.llEnterItems = Utils.castView(view, R.id.llEnterItems, "field 'llEnterItems'", LinearLayout.class);
    viewEnterItems = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnterSpells, "field 'llEnterSpells' and method 'onClick'");
    target.llEnterSpells = Utils.castView(view, R.id.llEnterSpells, "field 'llEnterSpells'", LinearLayout.class);
    viewEnterSpells = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnterEquip, "field 'llEnterEquip' and method 'onClick'");
    target.llEnterEquip = Utils.castView(view, R.id.llEnterEquip, "field 'llEnterEquip'", LinearLayout.class);
    viewEnterEquip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnterEmuEmblem, "field 'llEnterEmuEmblem' and method 'onClick'");
    target.llEnterEmuEmblem = Utils.castView(view, R.id.llEnterEmuEmblem, "field 'llEnterEmuEmblem'", LinearLayout.class);
    viewEnterEmuEmblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The nine entry images are bound as fields only and get no click listener here.
    target.imgEntry0 = Utils.findRequiredViewAsType(source, R.id.imgEntry0, "field 'imgEntry0'", ImageView.class);
    target.imgEntry1 = Utils.findRequiredViewAsType(source, R.id.imgEntry1, "field 'imgEntry1'", ImageView.class);
    target.imgEntry2 = Utils.findRequiredViewAsType(source, R.id.imgEntry2, "field 'imgEntry2'", ImageView.class);
    target.imgEntry3 = Utils.findRequiredViewAsType(source, R.id.imgEntry3, "field 'imgEntry3'", ImageView.class);
    target.imgEntry4 = Utils.findRequiredViewAsType(source, R.id.imgEntry4, "field 'imgEntry4'", ImageView.class);
    target.imgEntry5 = Utils.findRequiredViewAsType(source, R.id.imgEntry5, "field 'imgEntry5'", ImageView.class);
    target.imgEntry6 = Utils.findRequiredViewAsType(source, R.id.imgEntry6, "field 'imgEntry6'", ImageView.class);
    target.imgEntry7 = Utils.findRequiredViewAsType(source, R.id.imgEntry7, "field 'imgEntry7'", ImageView.class);
    target.imgEntry8 = Utils.findRequiredViewAsType(source, R.id.imgEntry8, "field 'imgEntry8'", ImageView.class);
    // Kept as a plain View with no cast, and bound from R.id.viewTopPadding, an id whose name
    // differs from the field.
    target.viewPadding = Utils.findRequiredView(source, R.id.viewTopPadding, "field 'viewPadding'");
    // Same clickable pattern again for the search and game tools rows.
    view = Utils.findRequiredView(source, R.id.llSearchFun, "field 'llSearchFun' and method 'onClick'");
    target.llSearchFun = Utils.castView(view, R.id.llSearchFun, "field 'llSearchFun'", LinearLayout.class);
    viewSearchFun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGameTools, "field 'llGameTools' and method 'onClick'");
    target.llGameTools = Utils.castView(view, R.id.llGameTools, "field 'llGameTools'", LinearLayout.class);
    viewGameTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGameDelay = Utils.findRequiredViewAsType(source, R.id.tvGameDelay, "field 'tvGameDelay'", TextView.class);
    target.tabMainRoot = Utils.findRequiredViewAsType(source, R.id.tabMainRoot, "field 'tabMainRoot'", LinearLayout.class);
    target.entrySome = Utils.findRequiredViewAsType(source, R.id.entrySome, "field 'entrySome'", LinearLayout.class);
    // Bound as the custom ChatEntryView class; the lookup throws if the layout declares a
    // different view type at this id.
    target.chatEntry0 = Utils.findRequiredViewAsType(source, R.id.chatEntry0, "field 'chatEntry0'", ChatEntryView.class);
    // The match and explore entries follow the same clickable pattern and also route to onClick.
    view = Utils.findRequiredView(source, R.id.llEntryMatch, "field 'llEntryMatch' and method 'onClick'");
    target.llEntryMatch = Utils.castView(view, R.id.llEntryMatch, "field 'llEntryMatch'", LinearLayout.class);
    viewEntryMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEntryExplore, "field 'llEntryExplore' and method 'onClick'");
    target.llEntryExplore = Utils.castView(view, R.id.llEntryExplore, "field 'llEntryExplore'", LinearLayout.class);
    viewEntryExplore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llAllEntry = Utils.findRequiredViewAsType(source, R.id.llAllEntry, "field 'llAllEntry'", LinearLayout.class);
    // Click binding only: the message names just method 'onClick', and the fragment gets no field
    // for this view.
    view = Utils.findRequiredView(source, R.id.llEnterQuestions, "method 'onClick'");
    viewEnterQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called once, after the bound views are no longer needed; a second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    TabMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above rather than
    // touching half-cleared fields.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment object
    // lives on. Fragment code that reads these fields after unbind() sees null.
    target.tabLayout = null;
    target.viewPager = null;
    target.swipeRefreshLayoutTop = null;
    target.appBarLayout = null;
    target.llMainTopLayout = null;
    target.llEnterHero = null;
    target.llEnterRank = null;
    target.llEnterMC = null;
    target.llEnterWallpaper = null;
    target.llEnterVoice = null;
    target.llEnterItems = null;
    target.llEnterSpells = null;
    target.llEnterEquip = null;
    target.llEnterEmuEmblem = null;
    target.imgEntry0 = null;
    target.imgEntry1 = null;
    target.imgEntry2 = null;
    target.imgEntry3 = null;
    target.imgEntry4 = null;
    target.imgEntry5 = null;
    target.imgEntry6 = null;
    target.imgEntry7 = null;
    target.imgEntry8 = null;
    target.viewPadding = null;
    target.llSearchFun = null;
    target.llGameTools = null;
    target.tvGameDelay = null;
    target.tabMainRoot = null;
    target.entrySome = null;
    target.chatEntry0 = null;
    target.llEntryMatch = null;
    target.llEntryExplore = null;
    target.banner = null;
    target.llAllEntry = null;

    // Removing each listener drops the view's link to the fragment held by the anonymous listener,
    // and then the binding lets go of the view. The constructor set all of these, so none is null
    // on the first call.
    viewEnterHero.setOnClickListener(null);
    viewEnterHero = null;
    viewEnterRank.setOnClickListener(null);
    viewEnterRank = null;
    viewEnterMC.setOnClickListener(null);
    viewEnterMC = null;
    viewEnterWallpaper.setOnClickListener(null);
    viewEnterWallpaper = null;
    viewEnterVoice.setOnClickListener(null);
    viewEnterVoice = null;
    viewEnterItems.setOnClickListener(null);
    viewEnterItems = null;
    viewEnterSpells.setOnClickListener(null);
    viewEnterSpells = null;
    viewEnterEquip.setOnClickListener(null);
    viewEnterEquip = null;
    viewEnterEmuEmblem.setOnClickListener(null);
    viewEnterEmuEmblem = null;
    viewSearchFun.setOnClickListener(null);
    viewSearchFun = null;
    viewGameTools.setOnClickListener(null);
    viewGameTools = null;
    viewEntryMatch.setOnClickListener(null);
    viewEntryMatch = null;
    viewEntryExplore.setOnClickListener(null);
    viewEntryExplore = null;
    // Cleared here even though the fragment had no field for this view above.
    viewEnterQuestions.setOnClickListener(null);
    viewEnterQuestions = null;
  }
}
