/*
 * Assigns EmblemView's three bound fields from its inflated layout when ButterKnife.bind runs in
 * init, failing with an exception if an id is missing or of the wrong type; unbind nulls them
 * again.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EmblemView_ViewBinding implements Unbinder {
    private EmblemView target;

    public EmblemView_ViewBinding(EmblemView target, View source) {
        this.target = target;
        target.llEmblem = Utils.findRequiredViewAsType(source, R.id.llEmblem, "field 'llEmblem'", LinearLayout.class);
        target.imgEmblem = Utils.findRequiredViewAsType(source, R.id.imgEmblem, "field 'imgEmblem'", ImageView.class);
        target.tvEmblem = Utils.findRequiredViewAsType(source, R.id.tvEmblem, "field 'tvEmblem'", TextView.class);
    }

    @Override
    public void unbind() {
        EmblemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEmblem = null;
        target.imgEmblem = null;
        target.tvEmblem = null;
    }
}
