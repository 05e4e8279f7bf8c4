/*
 * Wires the chess home screen's views into its activity. The constructor looks up each required
 * view in the source hierarchy and casts it into the activity's field. For the six menu rows it
 * also installs a click listener that forwards every tap to the activity's onClicked, and keeps
 * the row view so unbind can detach that listener later. unbind may run once; it nulls the
 * activity's view fields and clears the listeners, and a second call throws.
 */
package com.vellara.mvp.ui.activity.chess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.youth.banner.Banner;

public class ChessHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared.
   */
  private ChessHomeActivity target;

  /**
   * Each of these six fields keeps a clickable row so unbind can remove its listener; rows bound
   * without a listener, such as imgBg, need no such copy.
   */
  private View viewChessHero;

  private View viewChessEquipment;

  private View viewChessSimulator;

  private View viewChessCommander;

  private View viewChessEncyclopedia;

  private View viewChessHotLineup;

  public ChessHomeActivity_ViewBinding(final ChessHomeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout, with the quoted description
    // in the error message, so a layout missing any of these ids fails here rather than leaving a
    // null field.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    // Lookup and cast are split so the same View can be stored both in the activity field and in
    // viewChessHero for unbinding.
    view = Utils.findRequiredView(source, R.id.llChessHero, "field 'llChessHero' and method 'onClicked'");
    target.llChessHero = Utils.castView(view, R.id.llChessHero, "field 'llChessHero'", LinearLayout.class);
    viewChessHero = view;
    // The anonymous listener captures the final target, so the view references the activity until
    // unbind clears it; ButterKnife's debouncing listener collapses taps arriving in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six rows call this one handler, so any distinction between rows has to be made from
        // the view passed in.
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChessEquipment, "field 'llChessEquipment' and method 'onClicked'");
    target.llChessEquipment = Utils.castView(view, R.id.llChessEquipment, "field 'llChessEquipment'", LinearLayout.class);
    viewChessEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChessCommander, "field 'llChessCommander' and method 'onClicked'");
    target.llChessCommander = Utils.castView(view, R.id.llChessCommander, "field 'llChessCommander'", LinearLayout.class);
    viewChessCommander = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.llChessEncyclopedia, "field 'llChessEncyclopedia' and method 'onClicked'");
    target.llChessEncyclopedia = Utils.castView(view, R.id.llChessEncyclopedia, "field 'llChessEncyclopedia'", LinearLayout.class);
    viewChessEncyclopedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChessHotLineup, "field 'llChessHotLineup' and method 'onClicked'");
    target.llChessHotLineup = Utils.castView(view, R.id.llChessHotLineup, "field 'llChessHotLineup'", LinearLayout.class);
    viewChessHotLineup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChessSimulator, "field 'llChessSimulator' and method 'onClicked'");
    target.llChessSimulator = Utils.castView(view, R.id.llChessSimulator, "field 'llChessSimulator'", LinearLayout.class);
    viewChessSimulator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChessHomeActivity target = this.target;
    // target doubles as the cleared flag: a second unbind throws instead of running on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.llChessHero = null;
    target.llChessEquipment = null;
    target.llChessCommander = null;
    target.banner = null;
    target.llChessEncyclopedia = null;
    target.llChessHotLineup = null;
    target.llChessSimulator = null;
    target.toolbar_title = null;

    // The saved row views are needed here because the activity's own fields were nulled above;
    // clearing each listener drops the view's path back to the activity.
    viewChessHero.setOnClickListener(null);
    viewChessHero = null;
    viewChessEquipment.setOnClickListener(null);
    viewChessEquipment = null;
    viewChessCommander.setOnClickListener(null);
    viewChessCommander = null;
    viewChessEncyclopedia.setOnClickListener(null);
    viewChessEncyclopedia = null;
    viewChessHotLineup.setOnClickListener(null);
    viewChessHotLineup = null;
    viewChessSimulator.setOnClickListener(null);
    viewChessSimulator = null;
  }
}
