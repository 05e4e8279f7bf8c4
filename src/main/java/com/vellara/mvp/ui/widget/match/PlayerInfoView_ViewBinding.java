/*
 * Binds PlayerInfoView's left and right cover images, name texts and position texts by id from the
 * source tree, and nulls them again on unbind.
 */
package com.vellara.mvp.ui.widget.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class PlayerInfoView_ViewBinding implements Unbinder {
    private PlayerInfoView target;

    public PlayerInfoView_ViewBinding(PlayerInfoView target, View source) {
        this.target = target;
        // Every lookup is required: a missing id or a view of another type throws, naming the
        // quoted field, and the fields after it are left unassigned.
        target.imgPlayerCoverLeft =
                Utils.findRequiredViewAsType(source, R.id.imgPlayerCoverLeft, "field 'imgPlayerCoverLeft'", ImageView.class);
        target.tvPlayerNameLeft =
                Utils.findRequiredViewAsType(source, R.id.tvPlayerNameLeft, "field 'tvPlayerNameLeft'", TextView.class);
        target.tvPlayerPositionLeft =
                Utils.findRequiredViewAsType(source, R.id.tvPlayerPositionLeft, "field 'tvPlayerPositionLeft'",
                        TextView.class);
        target.imgPlayerCoverRight = Utils.findRequiredViewAsType(source, R.id.imgPlayerCoverRight,
                "field 'imgPlayerCoverRight'", ImageView.class);
        // The description strings are split with + only across lines; the joined text has the same
        // "field 'name'" form as the others.
        target.tvPlayerNameRight = Utils.findRequiredViewAsType(source, R.id.tvPlayerNameRight, "field " +
                "'tvPlayerNameRight'", TextView.class);
        target.tvPlayerPositionRight = Utils.findRequiredViewAsType(source, R.id.tvPlayerPositionRight, "field " +
                        "'tvPlayerPositionRight'",
                TextView.class);
    }

    @Override
    public void unbind() {
        PlayerInfoView target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all six fields releases the views; setPlayers would throw NullPointerException
        // if called after this.
        target.imgPlayerCoverLeft = null;
        target.tvPlayerNameLeft = null;
        target.tvPlayerPositionLeft = null;
        target.imgPlayerCoverRight = null;
        target.tvPlayerNameRight = null;
        target.tvPlayerPositionRight = null;
    }
}
