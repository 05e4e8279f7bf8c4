/*
 * Handles a tap on the single portrait photo of a PostFeedsAdapter.BodyViewLikedTopicHolder row.
 * It builds an XPopup from that image view and the row's photo URL list, then adds a
 * LikedPortraitPhotoAttachListener so the row is rebound when the popup attaches or detaches.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.c.f_2;
import com.lxj.xpopup.e.c_2;
import com.vellara.mvp.ui.widget.GlideImageLoader;

class LikedPortraitPhotoClickListener implements View.OnClickListener {
        final PostFeedsAdapter adapter;
        final RecyclerView.ViewHolder holder;
        final int position;

        /**
         * The position is fixed here and later passed to both getPhotoUrls and notifyItemChanged.
         */
        LikedPortraitPhotoClickListener(PostFeedsAdapter adapter, RecyclerView.ViewHolder holder, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The context comes from the row's itemView and the start index passed is 0; the cast
            // throws ClassCastException unless the holder is a BodyViewLikedTopicHolder.
            f_2 popup = new XPopup.Builder(holder.itemView.getContext())
                    .a(((PostFeedsAdapter.BodyViewLikedTopicHolder) holder).imgCommPhotoPortrait,
                            0, adapter.getPhotoUrls(position), false,
                            false, -1, -1, -1, true, new c_2() {
                        // This override has an empty body, so its calls have no effect.
                        @Override
                        public void a(f_2 popupView, int position) {

                        }
                    }, new GlideImageLoader());
            popup.s();
            // The listener is added after s() returns, and it reads this object's adapter and
            // position on each event.
            popup.addOnAttachStateChangeListener(new LikedPortraitPhotoAttachListener(this));
        }
    }
