/*
 * Connects TabCommunityFragment's four view fields to the inflated layout by id, and routes
 * imgPublish clicks through a debouncing listener to onClicked. unbind reverses this by clearing
 * the fields and the listener, and it may run only once per binding.
 */
package com.vellara.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.vellara.mobile.R;

public class TabCommunityFragment_ViewBinding implements Unbinder {

    private TabCommunityFragment target;
    /**
     * Kept so unbind can detach the click listener after target.imgPublish has been nulled.
     */
    private View imgPublishView;

    public TabCommunityFragment_ViewBinding(TabCommunityFragment target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'",
                TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'",
                ViewPager.class);
        // The required-view lookup throws if the id is missing, so the layout must contain every
        // bound id.
        View imgPublish = Utils.findRequiredView(source, R.id.imgPublish, "field 'imgPublish' and method 'onClicked'");
        target.imgPublish = Utils.castView(imgPublish, R.id.imgPublish, "field 'imgPublish'", ImageView.class);
        imgPublishView = imgPublish;
        imgPublish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.viewPadding = Utils.findRequiredView(source, R.id.viewTopPadding, "field 'viewPadding'");
    }

    @Override
    public void unbind() {
        TabCommunityFragment target = this.target;
        // A second unbind throws IllegalStateException because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.imgPublish = null;
        target.viewPadding = null;
        imgPublishView.setOnClickListener(null);
        imgPublishView = null;
    }
}
