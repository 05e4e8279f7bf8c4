/*
 * Attaches the header holder of VideoDetailCommentAdapter to the LinearLayout that the adapter
 * fills with video rows. unbind detaches it and fails if that was already done.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class VideoDetailCommentAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private VideoDetailCommentAdapter.HeaderViewHolder target;

    public VideoDetailCommentAdapter$HeaderViewHolder_ViewBinding(VideoDetailCommentAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // A header layout without this id throws here, naming the field in the error.
        target.llVideoListContainer = Utils.findRequiredViewAsType(source, R.id.llVideoListContainer, "field 'llVideoListContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoDetailCommentAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled first, so the guard above catches repeated calls.
        this.target = null;

        target.llVideoListContainer = null;
    }
}
