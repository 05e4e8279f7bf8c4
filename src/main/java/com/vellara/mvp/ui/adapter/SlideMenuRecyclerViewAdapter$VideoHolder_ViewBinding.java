/*
 * Binds the three row views of SlideMenuRecyclerViewAdapter$VideoHolder and releases them later.
 * The constructor looks up each view by id in the source view and stores it on the holder, and
 * unbind clears those fields.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class SlideMenuRecyclerViewAdapter$VideoHolder_ViewBinding implements Unbinder {
    private SlideMenuRecyclerViewAdapter$VideoHolder target;

    public SlideMenuRecyclerViewAdapter$VideoHolder_ViewBinding(SlideMenuRecyclerViewAdapter$VideoHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.llMenuItem = Utils.findRequiredViewAsType(source, R.id.llMenuItem, "field 'llMenuItem'", RelativeLayout.class);
        target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
        target.tvMenuItem = Utils.findRequiredViewAsType(source, R.id.tvMenuItem, "field 'tvMenuItem'", TextView.class);
    }

    @Override
    public void unbind() {
        SlideMenuRecyclerViewAdapter$VideoHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind fail at the check above.
        this.target = null;

        target.llMenuItem = null;
        target.imgMenu = null;
        target.tvMenuItem = null;
    }
}
