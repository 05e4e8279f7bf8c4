package com.vellara.mvp.ui.activity.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vellara.mobile.R;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  /**
   * Each lookup throws if its id is absent or the view has a different type, so the layout must
   * contain all nine views.
   */
  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tvTagName, "field 'tvTagName'", TextView.class);
    target.stvTopicCount = Utils.findRequiredViewAsType(source, R.id.stvTopicCount, "field 'stvTopicCount'", SuperTextView.class);
    target.stvTopicViewCount = Utils.findRequiredViewAsType(source, R.id.stvTopicViewCount, "field 'stvTopicViewCount'", SuperTextView.class);
    // Three ids differ from their field names: app_bar maps to appBarLayout, toolbar_layout to
    // toolbarLayout and toolbar_title to tvTitle.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so work that touches them, such as the
    // updateTitle runnable, must run while the views are bound.
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTagName = null;
    target.stvTopicCount = null;
    target.stvTopicViewCount = null;
    target.appBarLayout = null;
    target.toolbarLayout = null;
    target.tvTitle = null;
    target.imgBackground = null;
  }
}
