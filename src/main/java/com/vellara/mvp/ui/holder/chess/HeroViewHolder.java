/*
 * Shows a hero's icon in a list cell and opens that hero's detail screen when the cell is tapped;
 * a stores the hero that the click handler later reads.
 */
package com.vellara.mvp.ui.holder.chess;

import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.application.j;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCHero;
import com.vellara.mvp.ui.activity.chess.ChessHeroDetailActivity;
import com.vellara.mvp.ui.widget.NetImageView;

public class HeroViewHolder extends j<MCHero> {

    private MCHero hero;
    private NetImageView icon;

    public HeroViewHolder(View view) {
        super(view);

        final ViewGroup layout = (ViewGroup) view;
        // The root must be a ViewGroup whose first child is a NetImageView, otherwise these casts
        // throw.
        icon = (NetImageView) layout.getChildAt(0);
        final HeroViewHolder holder = this;
        view.setOnClickListener(v -> holder.openHeroDetail(v));
    }

    private void openHeroDetail(View view) {
        // Uses the hero stored by the latest a call, so it relies on a having run first.
        ChessHeroDetailActivity.launch(view.getContext(), hero.id);
    }

    @Override
    public void a(MCHero mcHero, int position) {
        this.hero = mcHero;
        this.icon.setUrl(hero.getIconUrl(), 4,
                R.drawable.icon_header_default_rect,R.drawable.icon_header_default_rect);
    }
}
