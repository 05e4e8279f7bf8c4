/*
 * Binds the seven views of one video row in VideoRecyclerViewAdapter.BodyViewHolder: a container,
 * title, author and viewer labels, a web-view frame, a cover image and a play area. Each is looked
 * up by id with a type check, and unbind nulls them all, only once.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.vellara.mobile.R;

public class VideoRecyclerViewAdapter$BodyViewHolder_ViewBinding implements Unbinder {
    private VideoRecyclerViewAdapter.BodyViewHolder target;

    public VideoRecyclerViewAdapter$BodyViewHolder_ViewBinding(VideoRecyclerViewAdapter.BodyViewHolder target, View source) {
        this.target = target;

        target.llVideoContainer = Utils.findRequiredViewAsType(source, R.id.llVideoContainer, "field 'llVideoContainer'", LinearLayout.class);
        // The layout id tv_title is spelled differently from the field, so a rename must change
        // both the layout and this lookup.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The author and viewer labels must be SuperTextView instances in the layout, or the type
        // check throws.
        target.stvAuthor = Utils.findRequiredViewAsType(source, R.id.stvAuthor, "field 'stvAuthor'", SuperTextView.class);
        target.stvViewer = Utils.findRequiredViewAsType(source, R.id.stvViewer, "field 'stvViewer'", SuperTextView.class);
        target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", FrameLayout.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
        target.rlPlayAction = Utils.findRequiredViewAsType(source, R.id.rlPlayAction, "field 'rlPlayAction'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoRecyclerViewAdapter.BodyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what lets the null check above reject a second unbind.
        this.target = null;

        target.llVideoContainer = null;
        target.tvTitle = null;
        target.stvAuthor = null;
        target.stvViewer = null;
        target.webViewContainer = null;
        target.imgCover = null;
        target.rlPlayAction = null;
    }
}
