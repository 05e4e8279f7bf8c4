/*
 * Asks the feed adapter to rebind one row whenever the popup view this listener is added to
 * attaches to or detaches from a window.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;

// Refreshes the item whenever the image viewer is shown or dismissed.
class PhotoAttachListener implements View.OnAttachStateChangeListener {
        /**
         * This is the click listener that created this object, so both use the same adapter and
         * row position.
         */
        final PhotoClickListener clickListener;

        PhotoAttachListener(PhotoClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // The row refreshed is the one at the index stored when the click listener was built.
            clickListener.adapter.notifyItemChanged(clickListener.position);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            clickListener.adapter.notifyItemChanged(clickListener.position);
        }
    }
