/*
 * Shows a swipeable guide of four full-screen images, each with two lines of caption text and a
 * row of page dots, then leaves for the main screen or the add-character screen. Setup runs in a
 * fixed order: b() stores the inflater and names the layout, then a(Bundle) calls initPages(),
 * which builds the pages, wires the pager and makes the dots visible. Every page change goes
 * through showPage(), which recolours the dots, swaps the captions and shows the start button only
 * on the last page. Start, skip and back all end in proceedAfterGuide(), which picks the next
 * screen from whether the stored account has a token and then finishes this activity.
 */
package com.vellara.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.component.DaggerGuideComponent;
import app.di.component.GuideActivityComponent;
import app.channel.GuideModule;

import com.jess.arms.application.e_2;
import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.localData.Account2;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.GuidePresenter;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;
import com.vellara.mvp.ui.adapter.library.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends f_2<GuidePresenter> implements GuideModule {
    /**
     * The length of this array sets the page count, how many dots are shown, and which page is the
     * last one that shows the start button.
     */
    public static final int[] guideImages = new int[]{
            R.drawable.guide_0,
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3,
    };

    /**
     * Indexed by page position and then by caption line, so it needs at least one two-entry row
     * per guide image.
     */
    public static final int[][] guideTexts = new int[][]{
            new int[]{R.string.STRID_openpage1_tips1, R.string.STRID_openpage1_tips2},
            new int[]{R.string.STRID_openpage2_tips1, R.string.STRID_openpage2_tips2},
            new int[]{R.string.STRID_openpage3_tips1, R.string.STRID_openpage3_tips2},
            new int[]{R.string.STRID_openpage4_tips1, R.string.STRID_openpage4_tips2}
    };



    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    /**
     * initPages() reads the bound pager, dot and text views, so it runs only after the layout from
     * b() has been bound.
     */
    @Override
    public void a(@Nullable Bundle savedInstanceState) {

        setTitle("");

        initPages();

        AppSettings.apply(com.jess.arms.a.n.a.c);
        // The guide preloads the config tables named by the server's manifest while the pages show.
        j_2.loadManifestConfig(com.jess.arms.a.n.a.c);
    }

    @Override
    public void a(@NonNull com.jess.arms.b.a.a appComponent) {
        // This activity passes itself in as the module before the component injects into it.
        GuideActivityComponent.GuideActivityComponentBuilder builder = DaggerGuideComponent //如找不到该类,请编译一下项目
                .builder();
        builder.setAppComponent(appComponent);
        builder.setGuideModule(this);
        builder.build().inject(this);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        // initPages() inflates each page with this inflater, so it has to be set before
        // initPages() runs.
        inflater = LayoutInflater.from(this);
        return R.layout.activity_guide;
    }

    @Override
    public void g(@NonNull String message) {}

    List<View> pages;
    public Activity getActivity() { return this; }
    private LayoutInflater inflater;
    public void initPages() {
        pages = new ArrayList<View>();
        int count = guideImages.length;
        for (int i = 0; i < count; ++i) {
            // Inflated with no parent; the adapter attaches each page to the pager itself.
            View page = inflater.inflate(R.layout.guide_viewpager_item, null);
            ImageView guideImage = (ImageView) page.findViewById(R.id.imgGuide);
            guideImage.setBackground(ContextCompat.getDrawable(getActivity(), guideImages[i]));

            pages.add(page);
        }
        pagerAdapter = new ViewPagerAdapter(getActivity(), pages);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // With the limit equal to the page count, all four pages stay built while the user swipes
        // back and forth.
        viewPager.setOffscreenPageLimit(count);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Dots are added in layout order, so dots.get(i) is the dot for page i; this list is never
        // cleared, so the indexes only line up on the first call.
        dots.add(viewDot0);
        dots.add(viewDot1);
        dots.add(viewDot2);
        dots.add(viewDot3);
        dots.add(viewDot4);

        // Five dot views exist, but only the first four, one per image, are made visible here.
        for (int i = 0; i < count; i++) {
            dots.get(i).setVisibility(View.VISIBLE);
        }

        // The pager does not report a selection for its starting page, so page 0 is drawn by hand.
        showPage(0);
    }

    /**
     * Back does not return to the previous screen; it leaves the guide the same way the skip
     * button does.
     */
    @Override
    public void onBackPressed() {
        proceedAfterGuide();
    }

    public void proceedAfterGuide() {
        if (Account2.getInstance(e_2.b.a()).hasToken()) {
            goToMain();
        } else {
            goToAddCharacter();
        }
        // Finishing after the new screen starts keeps the guide out of the back stack.
        finish();
    }

    @OnClick({R.id.tvGuideStart, R.id.tvSkip})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGuideStart:
            case R.id.tvSkip:
                proceedAfterGuide();
                break;
        }
    }

    ArrayList<View> dots = new ArrayList<>();
    @BindView(R.id.viewPager)ViewPager viewPager;
    @BindView(R.id.viewDot0)View viewDot0;
    @BindView(R.id.viewDot1)View viewDot1;
    @BindView(R.id.viewDot2)View viewDot2;
    @BindView(R.id.viewDot3)View viewDot3;
    @BindView(R.id.viewDot4)View viewDot4;
    @BindView(R.id.tvGuideLine0)TextView tvGuideLine0;
    @BindView(R.id.tvGuideLine1)TextView tvGuideLine1;
    @BindView(R.id.tvGuideStart)TextView tvGuideStart;
    @BindView(R.id.tvSkip)TextView tvSkip;
    ViewPagerAdapter pagerAdapter;

    @Override
    protected void onDestroy() {
        releasePages();
        super.onDestroy();
    }

    /**
     * page must be from 0 to guideImages.length - 1. For example, page 3 turns dot 3 blue and the
     * other dots grey, loads the row-3 captions, and shows the start button because 3 equals 4 -
     * 1.
     */
    public void showPage(int page) {
        for (int i = 0; i < guideImages.length; i++) {
            dots.get(i).setBackground(ContextCompat.getDrawable(
                    getActivity(),
                    page == i ? R.drawable.shape_dot_blue : R.drawable.shape_grey_dot
            ));
        }

        tvGuideLine0.setText(getResources().getString(guideTexts[page][0]));
        tvGuideLine1.setText(getResources().getString(guideTexts[page][1]));

        tvGuideStart.setVisibility(page == guideImages.length-1 ? View.VISIBLE : View.GONE);
    }



    /**
     * Drops the page views and the adapter so the inflated images are no longer referenced once
     * the activity is destroyed.
     */
    public void releasePages() {
        this.pages.clear();
        this.pagerAdapter = null;
        System.gc();
    }

    public void goToMain() {
        MainActivity.start(getActivity());
    }

    public void goToAddCharacter() {
        AddCharacterActivity.startWithGuestAutoLogin(getActivity(), true, true);
    }
}
