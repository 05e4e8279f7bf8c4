/*
 * Binds the fields of HeroRankViewAdapter.VideoHolder to views found by id in the row view passed
 * to the constructor, and clears them again in unbind. Each lookup goes through ButterKnife's
 * Utils, which throws if the id is missing or the view has another type; the quoted field name is
 * the text used in that error. The target reference is the only state: the constructor sets it,
 * and unbind nulls it before clearing the fields.
 */
package com.vellara.mvp.ui.adapter.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class HeroRankViewAdapter$VideoHolder_ViewBinding implements Unbinder {
    private HeroRankViewAdapter.VideoHolder target;

    public HeroRankViewAdapter$VideoHolder_ViewBinding(HeroRankViewAdapter.VideoHolder target, View source) {
        this.target = target;

        target.rlHeroItem = Utils.findRequiredViewAsType(source, R.id.rlHeroItem, "field 'rlHeroItem'", RelativeLayout.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
        target.tvBanRate = Utils.findRequiredViewAsType(source, R.id.tvBanRate, "field 'tvBanRate'", TextView.class);
        target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tvPopularity, "field 'tvPopularity'", TextView.class);
        target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tvWinRate, "field 'tvWinRate'", TextView.class);
        target.tvHeroName = Utils.findRequiredViewAsType(source, R.id.tvHeroName, "field 'tvHeroName'", TextView.class);
        target.imgHero = Utils.findRequiredViewAsType(source, R.id.imgHero, "field 'imgHero'", ImageView.class);
        target.imgTopNumber = Utils.findRequiredViewAsType(source, R.id.imgTopNumber, "field 'imgTopNumber'", ImageView.class);
        // viewBgAll is bound as a plain View, so no type check applies to it.
        target.viewBgAll = Utils.findRequiredView(source, R.id.viewBgAll, "field 'viewBgAll'");
    }

    @Override
    public void unbind() {
        HeroRankViewAdapter.VideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields means a second unbind call hits the null check
        // above and throws instead of clearing again.
        this.target = null;

        target.rlHeroItem = null;
        target.tvRank = null;
        target.tvBanRate = null;
        target.tvPopularity = null;
        target.tvWinRate = null;
        target.tvHeroName = null;
        target.imgHero = null;
        target.imgTopNumber = null;
        target.viewBgAll = null;
    }
}
