/*
 * Connects the detail activity's annotated view fields to views in its layout, and later
 * disconnects them. The constructor looks up each of the 19 ids in the given source view and
 * assigns the result to the matching field of target. unbind drops the held target and then sets
 * each of those fields back to null, so the expected order is one construction followed by at most
 * one unbind.
 */
package com.vellara.mvp.ui.activity.chess;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.NetImageView;

public class ChessHeroDetailActivity_ViewBinding implements Unbinder {
    private ChessHeroDetailActivity target;

    @UiThread
    public ChessHeroDetailActivity_ViewBinding(ChessHeroDetailActivity target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, com.facebook.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", NetImageView.class);
        target.tvHeroName = Utils.findRequiredViewAsType(source, R.id.tvHeroName, "field 'tvHeroName'", TextView.class);
        target.imgR1 = Utils.findRequiredViewAsType(source, R.id.imgR1, "field 'imgR1'", NetImageView.class);
        target.imgR2 = Utils.findRequiredViewAsType(source, R.id.imgR2, "field 'imgR2'", NetImageView.class);
        target.imgCoin = Utils.findRequiredViewAsType(source, R.id.imgCoin, "field 'imgCoin'", NetImageView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        target.layoutHPs = Utils.findRequiredViewAsType(source, R.id.layoutHPs, "field 'layoutHPs'", LinearLayout.class);
        target.layoutAttack = Utils.findRequiredViewAsType(source, R.id.layoutAttack, "field 'layoutAttack'", LinearLayout.class);
        target.layoutAS = Utils.findRequiredViewAsType(source, R.id.layoutAS, "field 'layoutAS'", LinearLayout.class);
        target.layoutAR = Utils.findRequiredViewAsType(source, R.id.layoutAR, "field 'layoutAR'", LinearLayout.class);
        target.imgSkill = Utils.findRequiredViewAsType(source, R.id.imgSkill, "field 'imgSkill'", NetImageView.class);
        target.tvSkillName = Utils.findRequiredViewAsType(source, R.id.tvSkillName, "field 'tvSkillName'", TextView.class);
        target.tvSkillDesc = Utils.findRequiredViewAsType(source, R.id.tvSkillDesc, "field 'tvSkillDesc'", TextView.class);
        target.layoutSL = Utils.findRequiredViewAsType(source, R.id.layoutSL, "field 'layoutSL'", LinearLayout.class);
        target.layoutLevel = Utils.findRequiredViewAsType(source, R.id.layoutLevel, "field 'layoutLevel'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChessHeroDetailActivity target = this.target;
        // Clearing this.target before the fields makes a second unbind throw
        // IllegalStateException. After unbind every view field is null, so no code may touch them
        // later.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.toolbar = null;
        target.toolbar_title = null;
        target.imgCover = null;
        target.tvHeroName = null;
        target.imgR1 = null;
        target.imgR2 = null;
        target.imgCoin = null;
        target.tvCoin = null;
        target.layoutHPs = null;
        target.layoutAttack = null;
        target.layoutAS = null;
        target.layoutAR = null;
        target.imgSkill = null;
        target.tvSkillName = null;
        target.tvSkillDesc = null;
        target.layoutSL = null;
        target.layoutLevel = null;
        target.recyclerView = null;
    }
}
