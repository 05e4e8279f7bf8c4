package com.vellara.mvp.ui.adapter.community;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vellara.mobile.R;

/**
 * Fields are filled by the generated binding; they stay null until binding runs.
 */
class PublishPictureAdapter$BodyViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.imgPicture)
  ImageView imgPicture;

  @BindView(R.id.imgPictureDel)
  ImageView imgPictureDel;

  /**
   * Passes null to super; no item view is set through this constructor.
   */
  protected PublishPictureAdapter$BodyViewHolder() {
    super(null);
  }
}
