/*
 * Holds the picture and delete-icon ImageViews of one row in the publish-picture list.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.mobile.R;

class PublishPictureAdapter$BodyViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.imgPicture)
  ImageView imgPicture;

  @BindView(R.id.imgPictureDel)
  ImageView imgPictureDel;

  protected PublishPictureAdapter$BodyViewHolder(View itemView) {
    super(itemView);
    // ButterKnife.bind finds the matching _ViewBinding class by name and runs it, which fills both
    // annotated fields from itemView.
    ButterKnife.bind(this, itemView);
  }
}
