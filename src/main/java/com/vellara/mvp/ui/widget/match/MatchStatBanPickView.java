/*
 * Shows two rows of ban slots and two rows of pick slots, left and right, each slot a hero head
 * image. Every constructor runs init, which inflates include_match_info_banpick into this layout,
 * binds the four row containers through ButterKnife and keeps a LayoutInflater. populate then
 * refills the rows from img_hero_head, so init must have run before it. Each slot image loads
 * GeneralUtils.defaultImageUrl through the c_2 request chain with a fade_in transition.
 */
package com.vellara.mvp.ui.widget.match;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mobile.R;

public class MatchStatBanPickView extends RelativeLayout {

    /**
     * Set by init and reused by populate to inflate one img_hero_head per slot.
     */
    private LayoutInflater inflater;
    @BindView(R.id.llBanHerosLeft)
    LinearLayout llBanHerosLeft;
    @BindView(R.id.llBanHerosRight)
    LinearLayout llBanHerosRight;
    @BindView(R.id.llPickHerosLeft)
    LinearLayout llPickHerosLeft;
    @BindView(R.id.llPickHerosRight)
    LinearLayout llPickHerosRight;

    public MatchStatBanPickView(Context context) {
        super(context);
        init(context);
    }

    public MatchStatBanPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchStatBanPickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MatchStatBanPickView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        // attachToRoot is true, so the inflated children are added to this view and the call
        // returns this view itself, which ButterKnife then searches by id.
        View rootView = LayoutInflater.from(context).inflate(R.layout.include_match_info_banpick, this, true);
        // Assigns the four @BindView row fields; until this runs they are null and populate would
        // throw on the first removeAllViews.
        ButterKnife.bind(this, rootView);
        inflater = LayoutInflater.from(context);

    }

    /**
     * Rebuilds all four rows. After any call each ban row holds 4 heads and each pick row holds 5,
     * so 18 views are inflated and 18 image requests are started.
     */
    public void populate(Object model) {
        // Emptying the rows first keeps the counts fixed; without it a second call would leave 8
        // heads in each ban row and 10 in each pick row.
        llBanHerosLeft.removeAllViews();
        llBanHerosRight.removeAllViews();
        llPickHerosLeft.removeAllViews();
        llPickHerosRight.removeAllViews();


        for (int i = 0; i < 4; i ++) {
            // Inflating with a null parent means the layout_ attributes on the root of
            // img_hero_head are not applied; addView gives the view the LinearLayout's default
            // layout parameters instead.
            View view = inflater.inflate(R.layout.img_hero_head, null);

            final ImageView imgHero = (ImageView) view.findViewById(R.id.imgHero);

            // Each request is tied to this view through c_2.a(this), loads
            // GeneralUtils.defaultImageUrl and fades in with R.anim.fade_in.
            g_2<Drawable> request1 = c_2.a(this).load(GeneralUtils.defaultImageUrl).transition(GenericTransitionOptions.with(R.anim.fade_in));
            // The same chain runs for every slot in both loops: a d_2 built from the context, then
            // placeholder_loading_info passed to both b and a, before into starts loading into the
            // slot image.
            request1.a(new d_2(getContext()));
            request1.b(R.drawable.placeholder_loading_info);
            request1.a(R.drawable.placeholder_loading_info);
            request1.into(imgHero);

            llBanHerosLeft.addView(view);

            view = inflater.inflate(R.layout.img_hero_head, null);

            final ImageView imgHero1 = (ImageView) view.findViewById(R.id.imgHero);

            g_2<Drawable> request2 = c_2.a(this).load(GeneralUtils.defaultImageUrl).transition(GenericTransitionOptions.with(R.anim.fade_in));
            request2.a(new d_2(getContext()));
            request2.b(R.drawable.placeholder_loading_info);
            request2.a(R.drawable.placeholder_loading_info);
            request2.into(imgHero1);

            llBanHerosRight.addView(view);
        }



        // Pick rows get 5 slots per side, one more than the ban rows.
        for (int i = 0; i < 5; i ++) {
            View view = inflater.inflate(R.layout.img_hero_head, null);

            final ImageView imgHero = (ImageView) view.findViewById(R.id.imgHero);

            g_2<Drawable> request1 = c_2.a(this).load(GeneralUtils.defaultImageUrl).transition(GenericTransitionOptions.with(R.anim.fade_in));
            request1.a(new d_2(getContext()));
            request1.b(R.drawable.placeholder_loading_info);
            request1.a(R.drawable.placeholder_loading_info);
            request1.into(imgHero);

            llPickHerosLeft.addView(view);

            view = inflater.inflate(R.layout.img_hero_head, null);

            final ImageView imgHero1 = (ImageView) view.findViewById(R.id.imgHero);

            g_2<Drawable> request2 = c_2.a(this).load(GeneralUtils.defaultImageUrl).transition(GenericTransitionOptions.with(R.anim.fade_in));
            request2.a(new d_2(getContext()));
            request2.b(R.drawable.placeholder_loading_info);
            request2.a(R.drawable.placeholder_loading_info);
            request2.into(imgHero1);

            llPickHerosRight.addView(view);
        }
    }

}
