/*
 * Holds one commander skill row: its icon, name, star level and HTML description. Views are found
 * by id in the constructor, and since a is empty, rows are filled through bindSkill.
 */
package com.vellara.mvp.ui.holder.chess;

import android.view.View;
import android.widget.TextView;

import com.jess.arms.application.j;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCCommanderSKill;
import com.vellara.mvp.ui.widget.NetImageView;
import com.vellara.mvp.ui.widget.StarsView;

public class SkillViewHolder extends j<MCCommanderSKill> {

    private NetImageView icon;
    private TextView name;
    private StarsView starsView;
    private TextView desc;

    public SkillViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.imgIcon);
        name = view.findViewById(R.id.tvName);
        starsView = view.findViewById(R.id.starsView);
        desc = view.findViewById(R.id.tvDesc);
    }

    @Override
    public void a(MCCommanderSKill skill, int position) {
    }

    public void bindSkill(MCCommanderSKill skill, boolean hasDivider) {
        icon.setCircleUrl(skill.getIconUrl(),
                R.drawable.icon_header_default2, R.drawable.icon_header_default2);
        name.setText(skill.name);
        // Flag 0 is the legacy HTML mode, so tags in skill.desc are rendered as styled text rather
        // than shown literally.
        desc.setText(androidx.core.text.HtmlCompat.fromHtml(skill.desc, 0));
        starsView.setStarCount(skill.level);

        // Bottom padding is 20 passed through com.jess.arms.e.a.a when a divider follows, and 0
        // otherwise. Setting it in both cases stops a reused row from keeping old padding.
        desc.setPadding(0, 0, 0, hasDivider ? com.jess.arms.e.a.a(desc.getContext(), 20.0F) : 0);
    }

}
