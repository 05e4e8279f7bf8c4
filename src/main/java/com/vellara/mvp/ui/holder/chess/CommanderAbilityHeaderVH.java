/*
 * Fills a commander header row from an MCCommander: its icon, name, two prices and nickname. The
 * companion _ViewBinding class assigns the annotated view fields. The generic per-position bind a
 * does nothing, so callers must use bindCommander to show data.
 */
package com.vellara.mvp.ui.holder.chess;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.application.j;
import com.vellara.app.config.AppConfig;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCCommander;
import com.vellara.mvp.model.entity.config.MCCommanderSKill;
import com.vellara.mvp.ui.widget.NetImageView;

/**
 * 指挥官技能   头部
 */
public class CommanderAbilityHeaderVH extends j<MCCommanderSKill> {

    @BindView(R.id.imgIcon)
    NetImageView imgIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvMasonry)
    TextView tvMasonry;
    @BindView(R.id.tvNickName)
    TextView tvNickName;

    public CommanderAbilityHeaderVH(View view) {
        super(view);
    }

    public void bindCommander(MCCommander commander) {
        // A null commander returns before any view is touched, so a reused header keeps whatever
        // it last showed.
        if (commander == null) return;

        imgIcon.setUrl(commander.getIconUrl(), 4,
                R.drawable.icon_header_default_rect, R.drawable.icon_header_default_rect);

        tvName.setText(commander.name);
        // A price of 0, or one equal to AppConfig.maxAdSlots, hides its label. Any other value is
        // shown as plain digits, e.g. priceB 120 gives "120". Both branches set visibility, so a
        // reused row never keeps an earlier state.
        if (commander.priceB == 0 || commander.priceB == AppConfig.maxAdSlots) {
            tvCoin.setVisibility(View.GONE);
        } else {
            tvCoin.setVisibility(View.VISIBLE);
            tvCoin.setText(String.valueOf(commander.priceB));
        }

        if (commander.priceA == 0 || commander.priceA == AppConfig.maxAdSlots) {
            tvMasonry.setVisibility(View.GONE);
        } else {
            tvMasonry.setVisibility(View.VISIBLE);
            tvMasonry.setText(String.valueOf(commander.priceA));
        }

        tvNickName.setText(commander.nick_name);
    }

    @Override
    public void a(MCCommanderSKill data, int position) {
    }
}
