/*
 * Looks up the four views of a news post row by id and stores them in the holder's fields, so that
 * NewsAdapter.onBindViewHolder can fill in the title, author and cover image. unbind clears the
 * same fields and can run at most once per binding.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class NewsAdapter$BodyViewMyPostHolder_ViewBinding implements Unbinder {
  private NewsAdapter.BodyViewMyPostHolder target;

  public NewsAdapter$BodyViewMyPostHolder_ViewBinding(NewsAdapter.BodyViewMyPostHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row view or the view has
    // another class, so the row layout and the field types must stay in step.
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsAuthor = Utils.findRequiredViewAsType(source, R.id.tvNewsAuthor, "field 'tvNewsAuthor'", TextView.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.imgNews, "field 'imgNews'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.BodyViewMyPostHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated call fail at the check above.
    this.target = null;

    target.llRecycleBody = null;
    target.tvNewsTitle = null;
    target.tvNewsAuthor = null;
    target.imgNews = null;
  }
}
