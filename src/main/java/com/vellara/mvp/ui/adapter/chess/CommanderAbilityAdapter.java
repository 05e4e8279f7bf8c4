/*
 * Backs a RecyclerView that shows one commander header followed by the commander's skills.
 * Position 0 uses the header view type and binds the commander set through setCommander. Every
 * later position is a skill row bound to abilities.get(position - 1). setCommander refreshes only
 * the header row.
 */
package com.vellara.mvp.ui.adapter.chess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.application.j;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCCommander;
import com.vellara.mvp.model.entity.config.MCCommanderSKill;
import com.vellara.mvp.ui.holder.chess.CommanderAbilityHeaderVH;
import com.vellara.mvp.ui.holder.chess.SkillViewHolder;

import java.util.List;

public class CommanderAbilityAdapter extends RecyclerView.Adapter<j<MCCommanderSKill>> {

    private Context context;
    private int headerType = 0;
    private int itemType = 1;

    private MCCommander commander;

    private List<MCCommanderSKill> abilities;

    public CommanderAbilityAdapter(Context context,List<MCCommanderSKill> skills) {
        this.context = context;
        this.abilities = skills;
    }

    @Override
    public void onBindViewHolder(@NonNull j<MCCommanderSKill> holder, int position) {
        if (holder instanceof CommanderAbilityHeaderVH) {
            ((CommanderAbilityHeaderVH) holder).bindCommander(commander);
        }
        if (holder instanceof SkillViewHolder) {
            // The last skill row is flagged so its holder knows it ends the list; with three
            // skills, positions 1 to 3 are skills and position 3 gets lastItem true.
            boolean lastItem = position == getItemCount() - 1;
            ((SkillViewHolder) holder).bindSkill(abilities.get(position - 1), lastItem);
        }

    }

    public void setCommander(MCCommander commander) {
        // Until this is called, the header is bound with a null commander.
        this.commander = commander;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // Adding one for the header means an empty skill list still shows the header by itself.
        return abilities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerType;
        }
        return itemType;
    }

    @NonNull
    @Override
    public j<MCCommanderSKill> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == headerType) {
            return new CommanderAbilityHeaderVH(LayoutInflater.from(context)
                    .inflate(R.layout.item_chess_commander_ability_header, parent, false));
        }
        return new SkillViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_chess_commader_ability, parent, false));
    }
}
