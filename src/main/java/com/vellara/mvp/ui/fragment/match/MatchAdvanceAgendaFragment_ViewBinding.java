/*
 * Binds llRegionSelector on MatchAdvanceAgendaFragment and sends its clicks to the fragment's
 * onClick through Butter Knife's DebouncingOnClickListener, which drops clicks that follow a
 * handled one too closely. unbind clears the field and removes the listener.
 */
package com.vellara.mvp.ui.fragment.match;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchAdvanceAgendaFragment_ViewBinding implements Unbinder {
  private MatchAdvanceAgendaFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's field has been nulled.
   */
  private View regionSelectorView;

  public MatchAdvanceAgendaFragment_ViewBinding(final MatchAdvanceAgendaFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llRegionSelector, "field 'llRegionSelector' and method 'onClick'");
    target.llRegionSelector = Utils.castView(view, R.id.llRegionSelector, "field 'llRegionSelector'", LinearLayout.class);
    regionSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MatchAdvanceAgendaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRegionSelector = null;

    // Removing the listener stops the view from holding target through the anonymous class.
    regionSelectorView.setOnClickListener(null);
    regionSelectorView = null;
  }
}
