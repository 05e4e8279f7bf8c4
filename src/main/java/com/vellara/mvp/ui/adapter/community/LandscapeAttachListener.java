/*
 * Registered on the viewer opened from a landscape single picture. Its attach and detach callbacks
 * both call notifyItemChanged for the captured position, rebinding the row when the viewer opens
 * and closes.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;

class LandscapeAttachListener implements View.OnAttachStateChangeListener{
    final LandscapeClickListener clickListener;
    LandscapeAttachListener(LandscapeClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public void onViewAttachedToWindow(View view) {
        clickListener.adapter.notifyItemChanged(clickListener.position);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        clickListener.adapter.notifyItemChanged(clickListener.position);
    }
}
