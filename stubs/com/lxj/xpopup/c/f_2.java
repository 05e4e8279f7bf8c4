// Stand-in for XPopup's ImageViewerPopupView (obfuscated name): pages through the images full screen,
// each loaded by the given loader, starting at the given one; a tap closes it, and the listener is
// told of each page turn.
package com.lxj.xpopup.c;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class f_2 extends b_2 {
    private ImageView srcView;
    private int position;
    private final List<Object> urls = new ArrayList<>();
    private com.lxj.xpopup.e.c_2 srcViewUpdateListener;
    private com.lxj.xpopup.e.f_2 imageLoader;

    public f_2(Context context) {
        super(context);
    }

    /** What to show; set by the builder before s(). */
    public void setImages(ImageView srcView, int position, List<?> urls, com.lxj.xpopup.e.c_2 listener,
                          com.lxj.xpopup.e.f_2 loader) {
        this.srcView = srcView;
        this.position = position;
        this.urls.clear();
        this.urls.addAll(urls);
        this.srcViewUpdateListener = listener;
        this.imageLoader = loader;
    }

    public ImageView getSrcView() {
        return srcView;
    }

    @Override
    protected View addContent() {
        // Only a black pager is built here, while XPopup's viewer also shows a page indicator and
        // a save button and animates in from the source view.
        ViewPager pager = new ViewPager(getContext());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                // A plain ImageView cannot be pinch-zoomed, unlike XPopup's viewer, which uses a
                // zoomable photo view.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (imageLoader != null) imageLoader.a(pos, urls.get(pos), image);
                image.setOnClickListener(v -> c());
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                position = pos;
                if (srcViewUpdateListener != null) srcViewUpdateListener.a(f_2.this, pos);
            }
        });
        pager.setCurrentItem(position, false);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return pager;
    }
}
