/*
 * Handles a tap on one image of a multi-photo row. It builds an XPopup from that image view, its
 * index and the row's photo URL list, then adds a PhotoAttachListener so the row is rebound when
 * the popup attaches or detaches.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.c.f_2;
import com.lxj.xpopup.e.c_2;
import com.vellara.mvp.ui.widget.GlideImageLoader;

class PhotoClickListener implements View.OnClickListener {
        final PostFeedsAdapter adapter;
        final ImageView imageView;
        /**
         * index is the tapped image's place in the URL list; position is the adapter row whose
         * URLs are used and later refreshed.
         */
        final int index, position;

        PhotoClickListener(PostFeedsAdapter adapter, ImageView imageView, int index, int position) {
            this.adapter = adapter;
            this.imageView = imageView;
            this.index = index;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Unlike the single-photo listeners, this one takes its context from the adapter's
            // context field and passes the stored index instead of 0, with no holder cast.
            f_2 popup = new XPopup.Builder(adapter.context)
                    .a(imageView, index, adapter.getPhotoUrls(position), false,
                            false, -1, -1, -1, true, new c_2() {
                        // This override has an empty body, so its calls have no effect.
                        @Override
                        public void a(f_2 popupView, int position) {

                        }
                    }, new GlideImageLoader());
            popup.s();
            // Added after s() returns; the attach listener reads this object's adapter and
            // position on each event.
            popup.addOnAttachStateChangeListener(new PhotoAttachListener(this));
        }
    }
