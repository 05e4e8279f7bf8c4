/*
 * Opens a full-screen image viewer when a grid cell is tapped. It starts at the cell's photoIndex
 * and passes the tapped ImageView plus every picture of the topic at the captured position. After
 * show it registers an ImageAttachListener, which reads this listener's adapter and position to
 * refresh that row. Each tap also logs an analytics event through getTopicPictures.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.vellara.mvp.ui.widget.GlideImageLoader;

class ImageClickListener implements View.OnClickListener{
    final CommRecommendAdapter adapter;
    final ImageView imageView;
    final int photoIndex;
    /**
     * The adapter position from the bind that created this listener. It selects the topic's
     * pictures and the row to refresh.
     */
    final int position;
    ImageClickListener(CommRecommendAdapter adapter, ImageView imageView, int photoIndex, int position){
        this.adapter = adapter;
        this.imageView = imageView;
        this.photoIndex = photoIndex;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        ImageViewerPopupView popup = new XPopup.Builder(adapter.context)
                .asImageViewer(imageView, photoIndex, adapter.getTopicPictures(position), false, false, -1, -1, -1, true, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) { }
                }, new GlideImageLoader());
        popup.show();
        popup.addOnAttachStateChangeListener(new ImageAttachListener(this));
    }
}
