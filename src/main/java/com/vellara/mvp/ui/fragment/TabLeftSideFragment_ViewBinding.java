/*
 * Binds TabLeftSideFragment's recyclerView, rlContent, imgAccount and tvAccount by id, and gives
 * rlContent and imgAccount debouncing click listeners that both call the same onClick. The raw
 * views are also stored here so unbind can detach those listeners after the fragment's fields are
 * nulled. unbind throws if called a second time.
 */
package com.vellara.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class TabLeftSideFragment_ViewBinding implements Unbinder {
    private TabLeftSideFragment target;
    /**
     * Separate references used for listener removal, since unbind clears the target's own fields
     * first.
     */
    private View rlContentView;
    private View imgAccountView;

    public TabLeftSideFragment_ViewBinding(final TabLeftSideFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One local variable is reused for both clickable views, and each view is saved to its
        // field before the variable is reassigned.
        View view = Utils.findRequiredView(source, R.id.rlContent, "field 'rlContent' and method 'onClick'");
        target.rlContent = Utils.castView(view, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        this.rlContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgAccount, "field 'imgAccount' and method 'onClick'");
        target.imgAccount = Utils.castView(view, R.id.imgAccount, "field 'imgAccount'", ImageView.class);
        this.imgAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvAccount has no click method, so a plain typed lookup is enough.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    }

    @Override
    public void unbind() {
        TabLeftSideFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            target.rlContent = null;
            target.imgAccount = null;
            target.tvAccount = null;
            // Listeners are removed from the saved views, not from the target fields, which are
            // null by this point.
            this.rlContentView.setOnClickListener(null);
            this.rlContentView = null;
            this.imgAccountView.setOnClickListener(null);
            this.imgAccountView = null;
        }
    }
}
