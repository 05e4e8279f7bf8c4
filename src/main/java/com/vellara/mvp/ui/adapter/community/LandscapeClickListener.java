/*
 * Opens the image viewer for a topic whose single picture is shown in landscape. The holder's
 * imgCommPhotoLandspace is the source view, the viewer starts at index 0, and the pictures come
 * from getTopicPictures, which also logs an event. Once shown, the popup gets a
 * LandscapeAttachListener that refreshes the row at the captured position.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.vellara.mvp.ui.widget.GlideImageLoader;

class LandscapeClickListener implements View.OnClickListener{
    final CommRecommendAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;
    LandscapeClickListener(CommRecommendAdapter adapter, RecyclerView.ViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // The viewer's context comes from the holder's item view, and the holder is cast to
        // BodyViewHolder, which only topic rows use.
        ImageViewerPopupView popupView = new XPopup.Builder(holder.itemView.getContext())
                .asImageViewer(((CommRecommendAdapter.BodyViewHolder)holder).imgCommPhotoLandspace, 0, adapter.getTopicPictures(position), false, false, -1, -1, -1, true, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                    }
                }, new GlideImageLoader());
        popupView.show();
        popupView.addOnAttachStateChangeListener(new LandscapeAttachListener(this));
    }
}
