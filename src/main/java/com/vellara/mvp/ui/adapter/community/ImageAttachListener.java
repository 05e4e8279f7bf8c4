/*
 * Attached to an opened image viewer, it calls notifyItemChanged for the clicked row's captured
 * position both when the viewer joins the window and when it leaves. The row is therefore rebound
 * on open and on close.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;

class ImageAttachListener implements View.OnAttachStateChangeListener{
    final ImageClickListener clickListener;
    ImageAttachListener(ImageClickListener clickListener){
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
