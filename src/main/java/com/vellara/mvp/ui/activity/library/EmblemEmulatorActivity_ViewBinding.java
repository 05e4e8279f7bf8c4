/*
 * Butter Knife binding for EmblemEmulatorActivity. The constructor looks up every bound view by id
 * under the given root and stores it in the activity's fields. It then attaches debounced click
 * listeners to the two level rows, and both listeners call target.onClicked. unbind() reverses
 * this by nulling the same fields and detaching those listeners, so the activity stops referencing
 * the old views. The binding must be built before any of these fields are read, and unbind() may
 * run only once.
 */
package com.vellara.mvp.ui.activity.library;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.viewpager.EmblemCircleView;
import com.vellara.mvp.ui.widget.viewpager.EmblemEmulatorView;
import com.vellara.mvp.ui.widget.viewpager.IndicatorSeekBar;

public class EmblemEmulatorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is also how a
   * second unbind call is detected.
   */
  private EmblemEmulatorActivity target;

  /**
   * Raw views kept only so unbind() can remove their click listeners, because by then the
   * activity's typed fields have already been nulled.
   */
  private View llLevelAddView;
  private View llLevelReduceView;

  public EmblemEmulatorActivity_ViewBinding(final EmblemEmulatorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. A layout missing any of these ids therefore fails here rather than later
    // through a null field.
    target.recyclerViewEmblem = Utils.findRequiredViewAsType(source, R.id.recyclerViewEmblem, "field 'recyclerViewEmblem'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", IndicatorSeekBar.class);
    View view;
    // Looked up once as a plain View so the same instance can be cast into the field, remembered
    // for unbind() and given a listener. The message names both the field and the method for the
    // error text.
    view = Utils.findRequiredView(source, R.id.llLevelAdd, "field 'llLevelAdd' and method 'onClicked'");
    target.llLevelAdd = Utils.castView(view, R.id.llLevelAdd, "field 'llLevelAdd'", LinearLayout.class);
    llLevelAddView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // reset has run on the main thread, so a fast double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed straight through. Both rows share this handler, so that
        // view is the only thing that tells them apart.
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLevelReduce, "field 'llLevelReduce' and method 'onClicked'");
    target.llLevelReduce = Utils.castView(view, R.id.llLevelReduce, "field 'llLevelReduce'", LinearLayout.class);
    llLevelReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.eeView = Utils.findRequiredViewAsType(source, R.id.eeView, "field 'eeView'", EmblemEmulatorView.class);
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tvCurrentLevel, "field 'tvCurrentLevel'", TextView.class);
    target.tvMagicPowerSurge = Utils.findRequiredViewAsType(source, R.id.tvMagicPowerSurge, "field 'tvMagicPowerSurge'", TextView.class);
    // Each circle and each extra-effect title/value pair is a separate field, so every index needs
    // its own id in the layout.
    target.emblemCircle0 = Utils.findRequiredViewAsType(source, R.id.emblemCircle0, "field 'emblemCircle0'", EmblemCircleView.class);
    target.emblemCircle1 = Utils.findRequiredViewAsType(source, R.id.emblemCircle1, "field 'emblemCircle1'", EmblemCircleView.class);
    target.emblemCircle2 = Utils.findRequiredViewAsType(source, R.id.emblemCircle2, "field 'emblemCircle2'", EmblemCircleView.class);
    target.emblemCircle3 = Utils.findRequiredViewAsType(source, R.id.emblemCircle3, "field 'emblemCircle3'", EmblemCircleView.class);
    target.emblemCircle4 = Utils.findRequiredViewAsType(source, R.id.emblemCircle4, "field 'emblemCircle4'", EmblemCircleView.class);
    target.llExtraEffect = Utils.findRequiredViewAsType(source, R.id.llExtraEffect, "field 'llExtraEffect'", LinearLayout.class);
    target.llExtraEffect0 = Utils.findRequiredViewAsType(source, R.id.llExtraEffect0, "field 'llExtraEffect0'", LinearLayout.class);
    target.llExtraEffect1 = Utils.findRequiredViewAsType(source, R.id.llExtraEffect1, "field 'llExtraEffect1'", LinearLayout.class);
    target.llExtraEffect2 = Utils.findRequiredViewAsType(source, R.id.llExtraEffect2, "field 'llExtraEffect2'", LinearLayout.class);
    target.tvExtraEffctTitle0 = Utils.findRequiredViewAsType(source, R.id.tvExtraEffctTitle0, "field 'tvExtraEffctTitle0'", TextView.class);
    target.tvExtraEffctTitle1 = Utils.findRequiredViewAsType(source, R.id.tvExtraEffctTitle1, "field 'tvExtraEffctTitle1'", TextView.class);
    target.tvExtraEffctTitle2 = Utils.findRequiredViewAsType(source, R.id.tvExtraEffctTitle2, "field 'tvExtraEffctTitle2'", TextView.class);
    target.tvExtraEffctValue0 = Utils.findRequiredViewAsType(source, R.id.tvExtraEffctValue0, "field 'tvExtraEffctValue0'", TextView.class);
    target.tvExtraEffctValue1 = Utils.findRequiredViewAsType(source, R.id.tvExtraEffctValue1, "field 'tvExtraEffctValue1'", TextView.class);
    target.tvExtraEffctValue2 = Utils.findRequiredViewAsType(source, R.id.tvExtraEffctValue2, "field 'tvExtraEffctValue2'", TextView.class);
    target.tvLevelCircle = Utils.findRequiredViewAsType(source, R.id.tvLevelCircle, "field 'tvLevelCircle'", TextView.class);
  }

  @Override
  public void unbind() {
    EmblemEmulatorActivity target = this.target;
    // A repeated unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views from the activity, so it no longer references the old
    // hierarchy.
    target.recyclerViewEmblem = null;
    target.seekBar = null;
    target.llLevelAdd = null;
    target.llLevelReduce = null;
    target.eeView = null;
    target.tvCurrentLevel = null;
    target.tvMagicPowerSurge = null;
    target.emblemCircle0 = null;
    target.emblemCircle1 = null;
    target.emblemCircle2 = null;
    target.emblemCircle3 = null;
    target.emblemCircle4 = null;
    target.llExtraEffect = null;
    target.llExtraEffect0 = null;
    target.llExtraEffect1 = null;
    target.llExtraEffect2 = null;
    target.tvExtraEffctTitle0 = null;
    target.tvExtraEffctTitle1 = null;
    target.tvExtraEffctTitle2 = null;
    target.tvExtraEffctValue0 = null;
    target.tvExtraEffctValue1 = null;
    target.tvExtraEffctValue2 = null;
    target.tvLevelCircle = null;

    // The anonymous listeners capture target. Removing them from the stored views stops those
    // views from keeping the activity reachable.
    llLevelAddView.setOnClickListener(null);
    llLevelAddView = null;
    llLevelReduceView.setOnClickListener(null);
    llLevelReduceView = null;
  }
}
