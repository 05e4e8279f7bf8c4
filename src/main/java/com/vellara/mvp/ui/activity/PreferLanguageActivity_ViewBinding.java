/*
 * Finds the activity's list and done button in an inflated view tree, stores them on the activity
 * and sends done clicks to its OnClicked method. Each lookup throws if its id is missing or the
 * view has another type, so the layout must hold both. unbind works once; a second call finds
 * target null and throws.
 */
package com.vellara.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class PreferLanguageActivity_ViewBinding implements Unbinder {
  private PreferLanguageActivity target;

  private View viewTvDone;

  public PreferLanguageActivity_ViewBinding(final PreferLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'OnClicked'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    // The view is kept here so unbind can still remove its listener after the activity's field is
    // set to null.
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PreferLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDone = null;

    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
  }
}
