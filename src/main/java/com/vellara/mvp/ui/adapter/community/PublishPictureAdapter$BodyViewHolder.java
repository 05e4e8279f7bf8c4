package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.mobile.R;

/**
 * One picture of a post being written, with its delete icon; the fields are filled by the
 * generated binding.
 */
public class PublishPictureAdapter$BodyViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.imgPicture)
  ImageView imgPicture;

  @BindView(R.id.imgPictureDel)
  ImageView imgPictureDel;

  protected PublishPictureAdapter$BodyViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
