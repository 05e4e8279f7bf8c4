/*
 * Pages through a list of image URLs passed in the intent, showing one ImageView per page loaded
 * by Glide, and keeps a "current/total" label in tvIndex. start packs the list and the start index
 * into the intent. onCreate reads them back, builds the adapter inline, attaches the page
 * listener, and only then jumps to the index, so the jump can reach the listener.
 */
package com.vellara.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.vellara.mobile.R;

import java.util.ArrayList;

/**
 * Full-screen viewer of a post's pictures: swipe between them, starting at the tapped one; a tap
 * closes it.
 */
public class PhotoViewActivity extends AppCompatActivity {

    /**
     * urls is a raw list that is read back with getStringArrayListExtra, so it must hold only
     * Strings.
     */
    public static void start(Context context, ArrayList urls, int index) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra("intent_param_urls", urls);
        intent.putExtra("intent_param_index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("intent_param_urls");
        final TextView tvIndex = findViewById(R.id.tvIndex);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing list gives zero pages instead of a crash, and the label then stays
                // empty.
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so the match is by
                // identity against the view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any image closes the viewer.
                imageView.setOnClickListener(v -> finish());
                Glide.with(PhotoViewActivity.this).load(urls.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pairs with the addView call in instantiateItem, so pages that leave the pager
                // release their views.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based and the label is one-based: position 2 of 5 urls reads
                // "3/5".
                tvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        int index = getIntent().getIntExtra("intent_param_index", 0);
        viewPager.setCurrentItem(index);
        // The label is also set here directly, because setCurrentItem(0) on a fresh pager is no
        // page change and fires no onPageSelected. With index 1 of 4 urls the label reads "2/4",
        // and an empty or missing list shows nothing.
        tvIndex.setText(urls == null || urls.isEmpty() ? "" : (index + 1) + "/" + urls.size());
    }
}
