/*
 * Looks up the channel row's container, label and indicator by id in the source view and stores
 * them on the holder. unbind clears them, which is allowed only once.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class VideoChannelAdapter$BodyViewHolder_ViewBinding implements Unbinder {
    private VideoChannelAdapter$BodyViewHolder target;

    public VideoChannelAdapter$BodyViewHolder_ViewBinding(VideoChannelAdapter$BodyViewHolder target, View source) {
        this.target = target;

        target.llChannel = Utils.findRequiredViewAsType(source, R.id.llChannel, "field 'llChannel'", RelativeLayout.class);
        target.tvVideoChannel = Utils.findRequiredViewAsType(source, R.id.tvVideoChannel, "field 'tvVideoChannel'", TextView.class);
        // The indicator is kept as a plain View, so this lookup checks only that the id exists,
        // with no type check.
        target.viewIndicator = Utils.findRequiredView(source, R.id.viewIndicator, "field 'viewIndicator'");
    }

    @Override
    public void unbind() {
        VideoChannelAdapter$BodyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes any later unbind throw at the check above.
        this.target = null;

        target.llChannel = null;
        target.tvVideoChannel = null;
        target.viewIndicator = null;
    }
}
