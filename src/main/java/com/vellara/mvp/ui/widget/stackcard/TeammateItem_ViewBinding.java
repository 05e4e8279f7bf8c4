/*
 * Binds the fifteen view fields of a TeammateItem to views found by id in an inflated layout, and
 * clears them again. The constructor looks up each id under the source view and casts it to the
 * field's type. unbind nulls every field and drops the target reference. ButterKnife.bind creates
 * the instance, and each instance can be unbound once.
 */
package com.vellara.mvp.ui.widget.stackcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class TeammateItem_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null marks the bindings as already cleared.
     */
    private TeammateItem target;

    public TeammateItem_ViewBinding(TeammateItem target, View source) {
        this.target = target;

        // If a view with this id is missing or of another type, the lookup throws an exception
        // whose message names the field through the description string.
        target.rlTeammateInfo = Utils.findRequiredViewAsType(source, R.id.rlTeammateInfo, "field 'rlTeammateInfo'", RelativeLayout.class);
        target.imgRank = Utils.findRequiredViewAsType(source, R.id.imgRank, "field 'imgRank'", ImageView.class);
        target.tvRankShow = Utils.findRequiredViewAsType(source, R.id.tvRankShow, "field 'tvRankShow'", TextView.class);
        target.imageHeader = Utils.findRequiredViewAsType(source, R.id.imageHeader, "field 'imageHeader'", ImageView.class);
        target.tmNickName = Utils.findRequiredViewAsType(source, R.id.tmNickName, "field 'tmNickName'", TextView.class);
        target.imgRegion = Utils.findRequiredViewAsType(source, R.id.imgRegion, "field 'imgRegion'", ImageView.class);
        target.imgGender = Utils.findRequiredViewAsType(source, R.id.imgGender, "field 'imgGender'", ImageView.class);
        target.llLanguage = Utils.findRequiredViewAsType(source, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
        target.llGameMode = Utils.findRequiredViewAsType(source, R.id.llGameMode, "field 'llGameMode'", LinearLayout.class);
        target.llMainRole = Utils.findRequiredViewAsType(source, R.id.llMainRole, "field 'llMainRole'", LinearLayout.class);
        target.llMainForm = Utils.findRequiredViewAsType(source, R.id.llMainForm, "field 'llMainForm'", LinearLayout.class);
        target.tvLanguages = Utils.findRequiredViewAsType(source, R.id.tvLanguages, "field 'tvLanguages'", TextView.class);
        target.tvGameModes = Utils.findRequiredViewAsType(source, R.id.tvGameModes, "field 'tvGameModes'", TextView.class);
        target.tvMainRoles = Utils.findRequiredViewAsType(source, R.id.tvMainRoles, "field 'tvMainRoles'", TextView.class);
        target.tvForm = Utils.findRequiredViewAsType(source, R.id.tvForm, "field 'tvForm'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so clearing this.target does not lose the object
        // whose fields are still to be nulled.
        TeammateItem target = this.target;
        // A second unbind on the same instance always ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the item's references to the inflated views, so the item no
        // longer keeps that layout alive.
        target.rlTeammateInfo = null;
        target.imgRank = null;
        target.tvRankShow = null;
        target.imageHeader = null;
        target.tmNickName = null;
        target.imgRegion = null;
        target.imgGender = null;
        target.llLanguage = null;
        target.llGameMode = null;
        target.llMainRole = null;
        target.llMainForm = null;
        target.tvLanguages = null;
        target.tvGameModes = null;
        target.tvMainRoles = null;
        target.tvForm = null;
    }
}
