/*
 * Looks up the four views of a MainTabAdapter$BodyViewHolder row in the source view by id and
 * stores them on the holder. unbind drops the holder reference first and then nulls each field,
 * and it throws IllegalStateException if called a second time.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MainTabAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private MainTabAdapter$BodyViewHolder target;

  public MainTabAdapter$BodyViewHolder_ViewBinding(MainTabAdapter$BodyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes Utils throw at bind
    // time instead of leaving the field null.
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.imgNews, "field 'imgNews'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsAuthor = Utils.findRequiredViewAsType(source, R.id.tvNewsAuthor, "field 'tvNewsAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    MainTabAdapter$BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecycleBody = null;
    target.imgNews = null;
    target.tvNewsTitle = null;
    target.tvNewsAuthor = null;
  }
}
