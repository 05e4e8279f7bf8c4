/*
 * Connects the activity's view fields and click handler to the inflated layout. The constructor
 * looks up each view by ID, casts it into the matching activity field, and gives four clickable
 * views a debouncing listener that calls onClicked. It keeps those four views so that unbind can
 * detach their listeners later. unbind nulls every bound field and may run only once.
 */
package com.vellara.mvp.ui.activity.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.viewpager.LoginItem;

public class AddCharacterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private AddCharacterActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners after the target
     * fields are cleared.
     */
    private View llSkipView;
    private View llMLBBBackView;
    private View imgPlayerEnterView;
    private View llChangeAccountView;

    public AddCharacterActivity_ViewBinding(AddCharacterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or has another type; the quoted text
        // names the field in that error.
        target.imgUnkonw2 = Utils.findRequiredViewAsType(source, R.id.imgUnkonw2, "field 'imgUnkonw2'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llSkip, "field 'llSkip' and method 'onClicked'");
        target.llSkip = Utils.castView(view, R.id.llSkip, "field 'llSkip'", LinearLayout.class);
        llSkipView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // double tap calls onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClicked(v);
                }
            });
        target.llFromSplash = Utils.findRequiredViewAsType(source, R.id.llFromSplash, "field 'llFromSplash'", RelativeLayout.class);
        target.llLoginGuest = Utils.findRequiredViewAsType(source, R.id.llLoginGuest, "field 'llLoginGuest'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llMLBBBack, "field 'llMLBBBack' and method 'onClicked'");
        target.llMLBBBack = Utils.castView(view, R.id.llMLBBBack, "field 'llMLBBBack'", RelativeLayout.class);
        llMLBBBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClicked(v);
                }
            });
        target.imgPlayerHeader = Utils.findRequiredViewAsType(source, R.id.imgPlayerHeader, "field 'imgPlayerHeader'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imgPlayerEnter, "field 'imgPlayerEnter' and method 'onClicked'");
        target.imgPlayerEnter = Utils.castView(view, R.id.imgPlayerEnter, "field 'imgPlayerEnter'", ImageView.class);
        imgPlayerEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClicked(v);
                }
            });
        target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
        target.tvPlayerID = Utils.findRequiredViewAsType(source, R.id.tvPlayerID, "field 'tvPlayerID'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llChangeAccount, "field 'llChangeAccount' and method 'onClicked'");
        target.llChangeAccount = Utils.castView(view, R.id.llChangeAccount, "field 'llChangeAccount'", LinearLayout.class);
        llChangeAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClicked(v);
                }
            });
        // The layout IDs llLoginWithMLBB, llLoginWithFB and llLoginWithGP fill the fields
        // loginWithMLBB, loginWithFB and loginWithGP.
        target.loginWithMLBB = Utils.findRequiredViewAsType(source, R.id.llLoginWithMLBB, "field 'loginWithMLBB'", LoginItem.class);
        target.loginWithFB = Utils.findRequiredViewAsType(source, R.id.llLoginWithFB, "field 'loginWithFB'", LoginItem.class);
        target.loginWithGP = Utils.findRequiredViewAsType(source, R.id.llLoginWithGP, "field 'loginWithGP'", LoginItem.class);
        target.btnLoginFB = Utils.findRequiredViewAsType(source, R.id.btnLoginFB, "field 'btnLoginFB'", LoginButton.class);
        target.imgLast = Utils.findRequiredViewAsType(source, R.id.imgLast, "field 'imgLast'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddCharacterActivity target = this.target;
        // Clearing target first makes any later unbind call fail instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUnkonw2 = null;
        target.llSkip = null;
        target.llFromSplash = null;
        target.llLoginGuest = null;
        target.llMLBBBack = null;
        target.imgPlayerHeader = null;
        target.imgPlayerEnter = null;
        target.tvPlayerName = null;
        target.tvPlayerID = null;
        target.llChangeAccount = null;
        target.loginWithMLBB = null;
        target.loginWithFB = null;
        target.loginWithGP = null;
        target.btnLoginFB = null;
        target.imgLast = null;

        // Removing each listener drops its reference to the target, so the views no longer call
        // onClicked.
        llSkipView.setOnClickListener(null);
        llSkipView = null;
        llMLBBBackView.setOnClickListener(null);
        llMLBBBackView = null;
        imgPlayerEnterView.setOnClickListener(null);
        imgPlayerEnterView = null;
        llChangeAccountView.setOnClickListener(null);
        llChangeAccountView = null;
    }
}
