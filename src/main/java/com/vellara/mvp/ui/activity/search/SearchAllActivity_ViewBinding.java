/*
 * Binds SearchAllActivity's view fields from an inflated view, and sends clicks on the back, clear
 * and history-delete views to its onClicked. Each lookup fails with the quoted field description
 * if the id is missing or the view has the wrong type. The three clickable views are also kept
 * here so unbind can detach their listeners. Unbind may run once, and afterwards every bound field
 * of the activity is null.
 */
package com.vellara.mvp.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.vellara.mobile.R;

public class SearchAllActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private SearchAllActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View llBackView;

  private View llClearView;

  private View llHistoryDeleteView;

  @UiThread
  public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is looked up once, then
    // cast into the field.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that comes too soon after another one, and forwards
    // the rest to the activity with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.edtSearchInput = Utils.findRequiredViewAsType(source, R.id.edtSearchInput, "field 'edtSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llClear, "field 'llClear' and method 'onClicked'");
    target.llClear = Utils.castView(view, R.id.llClear, "field 'llClear'", LinearLayout.class);
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.llSearchHistory, "field 'llSearchHistory'", LinearLayout.class);
    target.llSerachResult = Utils.findRequiredViewAsType(source, R.id.llSerachResult, "field 'llSerachResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llHistoryDelete, "field 'llHistoryDelete' and method 'onClicked'");
    target.llHistoryDelete = Utils.castView(view, R.id.llHistoryDelete, "field 'llHistoryDelete'", LinearLayout.class);
    llHistoryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.llHaveHistory = Utils.findRequiredViewAsType(source, R.id.llHaveHistory, "field 'llHaveHistory'", LinearLayout.class);
    target.autoFlowLayout = Utils.findRequiredViewAsType(source, R.id.autoFlowLayout, "field 'autoFlowLayout'", AutoFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so it no longer holds the views after unbinding.
    target.tabLayout = null;
    target.viewPager = null;
    target.llBack = null;
    target.edtSearchInput = null;
    target.llClear = null;
    target.llSearchHistory = null;
    target.llSerachResult = null;
    target.llHistoryDelete = null;
    target.llHaveHistory = null;
    target.autoFlowLayout = null;

    // Detaching the listeners means the views no longer reach the activity through these anonymous
    // listeners.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    llHistoryDeleteView.setOnClickListener(null);
    llHistoryDeleteView = null;
  }
}
