/*
 * Opens the image viewer for a topic whose single picture is shown in portrait. The holder's
 * imgCommPhotoPortrait is the source view, the viewer starts at index 0, and the pictures come
 * from getTopicPictures, which also logs an event. After show, a PortraitAttachListener is added
 * that refreshes the row at the captured position.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.vellara.mvp.ui.widget.GlideImageLoader;

class PortraitClickListener implements View.OnClickListener {
    final CommRecommendAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;
    PortraitClickListener(CommRecommendAdapter adapter, RecyclerView.ViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The holder is cast to BodyViewHolder to reach its portrait view. The viewer's context
        // comes from the holder's item view.
        ImageViewerPopupView popup = new XPopup.Builder(holder.itemView.getContext())
                .asImageViewer(((CommRecommendAdapter.BodyViewHolder)holder).imgCommPhotoPortrait, 0, adapter.getTopicPictures(position), false, false, -1, -1, -1, true, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                    }
                }, new GlideImageLoader());
        popup.show();
        popup.addOnAttachStateChangeListener(new PortraitAttachListener(this));
    }
}
