package com.vellara.mvp.ui.activity.library;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

/**
 * Binds SpellActivity's pager, its twelve spell tabs and their wrappers, and sends a tap on any tab to
 * SpellActivity.onClick. The field llSpell4 is bound to the view llSpell3, as the activity declares it.
 */
public class SpellActivity_ViewBinding implements Unbinder {
  private SpellActivity target;
  private View view0;
  private View view1;
  private View view2;
  private View view3;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;
  private View view10;
  private View view4;
  private View view11;

  public SpellActivity_ViewBinding(final SpellActivity target, View source) {
    this.target = target;

    View view;
    target.adFrameContainer = Utils.findRequiredViewAsType(source, R.id.adFrameContainer, "field 'adFrameContainer'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llSpell0 = Utils.findRequiredViewAsType(source, R.id.llSpell0, "field 'llSpell0'", LinearLayout.class);
    target.llSpell1 = Utils.findRequiredViewAsType(source, R.id.llSpell1, "field 'llSpell1'", LinearLayout.class);
    target.llSpell2 = Utils.findRequiredViewAsType(source, R.id.llSpell2, "field 'llSpell2'", LinearLayout.class);
    target.llSpell4 = Utils.findRequiredViewAsType(source, R.id.llSpell3, "field 'llSpell4'", LinearLayout.class);
    target.llSpell5 = Utils.findRequiredViewAsType(source, R.id.llSpell5, "field 'llSpell5'", LinearLayout.class);
    target.llSpell6 = Utils.findRequiredViewAsType(source, R.id.llSpell6, "field 'llSpell6'", LinearLayout.class);
    target.llSpell7 = Utils.findRequiredViewAsType(source, R.id.llSpell7, "field 'llSpell7'", LinearLayout.class);
    target.llSpell8 = Utils.findRequiredViewAsType(source, R.id.llSpell8, "field 'llSpell8'", LinearLayout.class);
    target.llSpell9 = Utils.findRequiredViewAsType(source, R.id.llSpell9, "field 'llSpell9'", LinearLayout.class);
    target.llSpell10 = Utils.findRequiredViewAsType(source, R.id.llSpell10, "field 'llSpell10'", LinearLayout.class);
    target.llSpell11 = Utils.findRequiredViewAsType(source, R.id.llSpell11, "field 'llSpell11'", LinearLayout.class);
    target.llSpellWrapper0 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper0, "field 'llSpellWrapper0'", LinearLayout.class);
    target.llSpellWrapper1 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper1, "field 'llSpellWrapper1'", LinearLayout.class);
    target.llSpellWrapper2 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper2, "field 'llSpellWrapper2'", LinearLayout.class);
    target.llSpellWrapper3 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper3, "field 'llSpellWrapper3'", LinearLayout.class);
    target.llSpellWrapper4 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper4, "field 'llSpellWrapper4'", LinearLayout.class);
    target.llSpellWrapper5 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper5, "field 'llSpellWrapper5'", LinearLayout.class);
    target.llSpellWrapper6 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper6, "field 'llSpellWrapper6'", LinearLayout.class);
    target.llSpellWrapper7 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper7, "field 'llSpellWrapper7'", LinearLayout.class);
    target.llSpellWrapper8 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper8, "field 'llSpellWrapper8'", LinearLayout.class);
    target.llSpellWrapper9 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper9, "field 'llSpellWrapper9'", LinearLayout.class);
    target.llSpellWrapper10 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper10, "field 'llSpellWrapper10'", LinearLayout.class);
    target.llSpellWrapper11 = Utils.findRequiredViewAsType(source, R.id.llSpellWrapper11, "field 'llSpellWrapper11'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSpell0, "method 'onClick'");
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpell1, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpell2, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpell3, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpell5, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpell6, "method 'onClick'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpell7, "method 'onClick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpell8, "method 'onClick'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpell9, "method 'onClick'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpell10, "method 'onClick'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpell4, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpell11, "method 'onClick'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adFrameContainer = null;
    target.viewPager = null;
    target.llSpell0 = null;
    target.llSpell1 = null;
    target.llSpell2 = null;
    target.llSpell4 = null;
    target.llSpell5 = null;
    target.llSpell6 = null;
    target.llSpell7 = null;
    target.llSpell8 = null;
    target.llSpell9 = null;
    target.llSpell10 = null;
    target.llSpell11 = null;
    target.llSpellWrapper0 = null;
    target.llSpellWrapper1 = null;
    target.llSpellWrapper2 = null;
    target.llSpellWrapper3 = null;
    target.llSpellWrapper4 = null;
    target.llSpellWrapper5 = null;
    target.llSpellWrapper6 = null;
    target.llSpellWrapper7 = null;
    target.llSpellWrapper8 = null;
    target.llSpellWrapper9 = null;
    target.llSpellWrapper10 = null;
    target.llSpellWrapper11 = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view11.setOnClickListener(null);
    view11 = null;
  }
}
