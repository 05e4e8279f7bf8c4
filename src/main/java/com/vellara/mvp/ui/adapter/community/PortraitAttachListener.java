/*
 * Registered on the viewer opened from a portrait single picture. Its attach and detach callbacks
 * both call notifyItemChanged for the captured position, so the row rebinds when the viewer opens
 * and closes.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;

class PortraitAttachListener implements View.OnAttachStateChangeListener{
    final PortraitClickListener clickListener;

    PortraitAttachListener(PortraitClickListener clickListener){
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
