/*
 * Binds TabBattleNewFragment's views from the inflated layout and routes clicks on the character
 * selector and the authorize row to its onClicked. Both clickable views are also kept here so that
 * unbind can remove their listeners. unbind then nulls every bound field, and a second unbind of
 * the same binding throws.
 */
package com.vellara.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.tabs.TabLayout;
import com.vellara.mobile.R;

public class TabBattleNewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private TabBattleNewFragment target;

    /**
     * This field and viewAuthorize are held only so that unbind can detach their click listeners.
     */
    private View viewCharacterSelector;

    private View viewAuthorize;

    public TabBattleNewFragment_ViewBinding(final TabBattleNewFragment target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeToLoadLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // findRequiredView is followed by castView because the same view serves both a field and a
        // click handler. The message names both, for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.llCharactorSelector, "field 'llCharactorSelector' and method 'onClicked'");
        target.llCharactorSelector = Utils.castView(view, R.id.llCharactorSelector, "field 'llCharactorSelector'", LinearLayout.class);
        viewCharacterSelector = view;
        // The debouncing listener ignores clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickedView is passed on so that onClicked can tell the two views apart by id.
                target.onClicked(clickedView);
            }
        });
        target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
        target.tvPlayerLevel = Utils.findRequiredViewAsType(source, R.id.tvPlayerLevel, "field 'tvPlayerLevel'", TextView.class);
        target.imgPlayerHeader = Utils.findRequiredViewAsType(source, R.id.imgPlayerHeader, "field 'imgPlayerHeader'", ImageView.class);
        target.imgSelector = Utils.findRequiredViewAsType(source, R.id.imgSelector, "field 'imgSelector'", ImageView.class);
        target.imgLevelFull = Utils.findRequiredViewAsType(source, R.id.imgLevelFull, "field 'imgLevelFull'", ImageView.class);
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.llDefault, "field 'llDefault'", LinearLayout.class);
        target.llBattleGuest = Utils.findRequiredViewAsType(source, R.id.llBattleGuest, "field 'llBattleGuest'", LinearLayout.class);
        target.tvBattleLoginTips = Utils.findRequiredViewAsType(source, R.id.tvBattleLoginTips, "field 'tvBattleLoginTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAuthorize, "field 'llAuthorize' and method 'onClicked'");
        target.llAuthorize = Utils.castView(view, R.id.llAuthorize, "field 'llAuthorize'", LinearLayout.class);
        viewAuthorize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        target.imgHeaderBg = Utils.findRequiredViewAsType(source, R.id.imgHeaderBg, "field 'imgHeaderBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        TabBattleNewFragment target = this.target;
        // Unbinding twice throws, because the target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.llCharactorSelector = null;
        target.tvPlayerName = null;
        target.tvPlayerLevel = null;
        target.imgPlayerHeader = null;
        target.imgSelector = null;
        target.imgLevelFull = null;
        target.llDefault = null;
        target.llBattleGuest = null;
        target.tvBattleLoginTips = null;
        target.llAuthorize = null;
        target.imgHeaderBg = null;

        // The listeners are removed so the views no longer call into the fragment after unbinding.
        viewCharacterSelector.setOnClickListener(null);
        viewCharacterSelector = null;
        viewAuthorize.setOnClickListener(null);
        viewAuthorize = null;
    }
}
