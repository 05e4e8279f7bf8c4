/*
 * ButterKnife view binding for PrRankFragment. The constructor looks up each view by id in the
 * inflated source view, casts it and stores it in the fragment's field. It also attaches a
 * DebouncingOnClickListener to llRightButton and tvPlayerAll that forwards to onClicked. Those two
 * views are kept here as well, so unbind can detach their listeners. unbind may run only once: it
 * nulls the fragment's fields and these references.
 */
package com.vellara.mvp.ui.fragment.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class PrRankFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private PrRankFragment target;

    private View llRightButtonView;
    private View tvPlayerAllView;

    @UiThread
    public PrRankFragment_ViewBinding(final PrRankFragment target, View source) {
        this.target = target;

        // Required lookups fail when the layout lacks the id, and the error message names the
        // field.
        View view;
        target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
        target.recyclerViewHero = Utils.findRequiredViewAsType(source, R.id.recyclerViewHero, "field 'recyclerViewHero'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.llRightButton, "field 'llRightButton' and method 'onClicked'");
        target.llRightButton = Utils.castView(view, R.id.llRightButton, "field 'llRightButton'", LinearLayout.class);
        llRightButtonView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, which limits
        // rapid repeat taps on both buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPlayerAll, "field 'tvPlayerAll' and method 'onClicked'");
        target.tvPlayerAll = Utils.castView(view, R.id.tvPlayerAll, "field 'tvPlayerAll'", TextView.class);
        tvPlayerAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        target.rlRankViewHeader2 = Utils.findRequiredViewAsType(source, R.id.rlRankViewHeader2, "field 'rlRankViewHeader2'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlRankViewHeader = Utils.findRequiredViewAsType(source, R.id.rlRankViewHeader, "field 'rlRankViewHeader'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrRankFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_target = null;
        target.recyclerViewHero = null;
        target.llRightButton = null;
        target.tvPlayerAll = null;
        target.rlRankViewHeader2 = null;
        target.swipeRefreshLayout = null;
        target.rlRankViewHeader = null;

        // Listeners are removed so the views no longer call back into the released fragment.
        llRightButtonView.setOnClickListener(null);
        llRightButtonView = null;
        tvPlayerAllView.setOnClickListener(null);
        tvPlayerAllView = null;
    }
}
