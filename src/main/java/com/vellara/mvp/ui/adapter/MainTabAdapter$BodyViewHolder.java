/*
 * Holds the four views of a MainTabAdapter body row (container, news image, title and author),
 * each tagged with its layout id so that MainTabAdapter$BodyViewHolder_ViewBinding can fill and
 * clear them.
 */
package com.vellara.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vellara.mobile.R;

class MainTabAdapter$BodyViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.llRecycleBody)
  LinearLayout llRecycleBody;

  @BindView(R.id.imgNews)
  ImageView imgNews;

  @BindView(R.id.tvNewsTitle)
  TextView tvNewsTitle;

  @BindView(R.id.tvNewsAuthor)
  TextView tvNewsAuthor;

  protected MainTabAdapter$BodyViewHolder() {
    super(null);
  }
}
