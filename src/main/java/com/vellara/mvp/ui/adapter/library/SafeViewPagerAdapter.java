/*
 * Pages through a list of prebuilt views in a ViewPager. A view is added to the container when its
 * page is created and removed when the page is destroyed.
 */
package com.vellara.mvp.ui.adapter.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SafeViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public SafeViewPagerAdapter(Context context, List<View> views) {
        LayoutInflater.from(context);
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison
        // matches each page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Any failure while removing, such as an index no longer in views, is swallowed so page
        // teardown continues.
        try {
            container.removeView(views.get(position));
        } catch (Exception e) {

        }
    }
}
