/*
 * Binds the single tvHeroName field of HeroViewAdapter.VideoHolder to the TextView with that id in
 * the row view, and nulls it again on unbind. Because the target is cleared first, calling unbind
 * twice throws IllegalStateException.
 */
package com.vellara.mvp.ui.adapter.rank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class HeroViewAdapter$VideoHolder_ViewBinding implements Unbinder {
    private HeroViewAdapter.VideoHolder target;

    public HeroViewAdapter$VideoHolder_ViewBinding(HeroViewAdapter.VideoHolder target, View source) {
        this.target = target;

        target.tvHeroName = Utils.findRequiredViewAsType(source, R.id.tvHeroName, "field 'tvHeroName'", TextView.class);
    }

    @Override
    public void unbind() {
        HeroViewAdapter.VideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeroName = null;
    }
}
