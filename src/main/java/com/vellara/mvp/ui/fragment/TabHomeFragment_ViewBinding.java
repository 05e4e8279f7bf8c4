/*
 * Fills TabHomeFragment's four view fields from the layout by id, with no click wiring; unbind
 * nulls them and may be called only once.
 */
package com.vellara.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.tablayout.DachshundTabLayout;

public class TabHomeFragment_ViewBinding implements Unbinder {

    private TabHomeFragment target;

    public TabHomeFragment_ViewBinding(TabHomeFragment target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or, for the typed ones, if the view is
        // of another class, so the layout must match these four ids.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'",
                DachshundTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'",
                ViewPager.class);
        target.imgNoNetWork = Utils.findRequiredViewAsType(source, R.id.imgNoNetWork, "field 'imgNoNetWork'",
                ImageView.class);
        target.viewPadding = Utils.findRequiredView(source, R.id.viewTopPadding, "field 'viewPadding'");
    }

    @Override
    public void unbind() {
        TabHomeFragment target = this.target;
        // target also serves as the bound flag: it is null after the first unbind, so a repeated
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.imgNoNetWork = null;
        target.viewPadding = null;
    }
}
