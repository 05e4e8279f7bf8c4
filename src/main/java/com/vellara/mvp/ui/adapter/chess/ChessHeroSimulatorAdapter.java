/*
 * Backs a RecyclerView list of heroes where each row shows the hero's icon, name, quality border
 * and up to three tag icons, and reports two taps to an OnHeroActionListener. replaceHeroes swaps
 * the contents and triggers a full rebind. onCreateViewHolder inflates a row for the single view
 * type 1 that getItemViewType returns, and onBindViewHolder fills that row from the hero at its
 * position. The hero itself is stored as a view tag so the click handlers can hand it back.
 */
package com.vellara.mvp.ui.adapter.chess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.j;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCHero;

import java.util.ArrayList;

public class ChessHeroSimulatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<MCHero> heroes = new ArrayList<>();
    private LayoutInflater inflater;
    private OnHeroActionListener listener;

    public interface OnHeroActionListener {
        void onHeroClick(MCHero hero);
        void onHeroAdd(MCHero hero);
    }

    public ChessHeroSimulatorAdapter(Context context, ArrayList<MCHero> heroes, OnHeroActionListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        // The caller's list is kept by reference, not copied, so replaceHeroes below edits that
        // same list.
        this.heroes = heroes;
        this.context = context;
    }

    /**
     * Clears the held list, copies the new heroes into it, then redraws every row; the list object
     * itself stays the same.
     */
    public void replaceHeroes(ArrayList<MCHero> heroes){
        this.heroes.clear();
        this.heroes.addAll(heroes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return heroes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BodyViewHolder) {
            MCHero hero = heroes.get(i);
            BodyViewHolder holder = (BodyViewHolder)viewHolder;

            holder.tvChessHeroName.setText(hero.name);
            c_2.a(context).load(hero.getIconUrl())
                    .apply(j.a(context, 4))
                    .into(holder.imgChessHero);

            // Rows are recycled, so all three tag icons are hidden first and only those backed by
            // sortList entries are shown again. With two entries, tags 0 and 1 show and tag 2
            // stays gone; entries past the third are never shown.
            holder.imgChessHeroTag0.setVisibility(View.GONE);
            holder.imgChessHeroTag1.setVisibility(View.GONE);
            holder.imgChessHeroTag2.setVisibility(View.GONE);

            int len = hero.sortList.size();
            if (len >0) {
                c_2.a(context).load(GameDataHelper.getMcIcon(hero.sortList.get(0)))
                        .into(holder.imgChessHeroTag0);
                holder.imgChessHeroTag0.setVisibility(View.VISIBLE);
            }
            if (len > 1) {
                c_2.a(context).load(GameDataHelper.getMcIcon(hero.sortList.get(1)))
                        .into(holder.imgChessHeroTag1);
                holder.imgChessHeroTag1.setVisibility(View.VISIBLE);
            }
            if (len > 2) {
                c_2.a(context).load(GameDataHelper.getMcIcon(hero.sortList.get(2)))
                        .into(holder.imgChessHeroTag2);
                holder.imgChessHeroTag2.setVisibility(View.VISIBLE);
            }

            // The bound hero is stored as the view's tag and read back on click, so a recycled row
            // reports the hero it currently shows rather than the one it was first bound to.
            holder.imgChessHero.setTag(hero);
            holder.imgChessHero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MCHero clickHero = (MCHero)v.getTag();
                    listener.onHeroClick(clickHero);
                }
            });

            holder.llAddHero.setTag(hero);
            holder.llAddHero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MCHero clickHero = (MCHero)v.getTag();
                    listener.onHeroAdd(clickHero);
                }
            });

            // The border is set only when quality is a valid index into heroQualityIcons; a
            // quality of -1, or one at or past the array length, leaves the border background
            // unchanged.
            if (hero.quality >= 0 && hero.quality < GameDataHelper.heroQualityIcons.length) {
                holder.imgChessHeroBorder.setBackground(context.getResources()
                        .getDrawable(GameDataHelper.heroQualityIcons[hero.quality]));
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only view type 1 is inflated; any other type returns null, and getItemViewType never
        // produces another type.
        switch (i) {
            case 1:
                return new BodyViewHolder(inflater.inflate(R.layout.item_chess_hero_simulator_item, viewGroup, false));
            default:
                return null;
        }
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llRoot)
        LinearLayout llRoot;
        @BindView(R.id.imgChessHero)
        ImageView imgChessHero;
        @BindView(R.id.imgChessHeroBorder)
        ImageView imgChessHeroBorder;
        @BindView(R.id.tvChessHeroName)
        TextView tvChessHeroName;
        @BindView(R.id.imgChessHeroTag0)
        ImageView imgChessHeroTag0;
        @BindView(R.id.imgChessHeroTag1)
        ImageView imgChessHeroTag1;
        @BindView(R.id.imgChessHeroTag2)
        ImageView imgChessHeroTag2;
        @BindView(R.id.llAddHero)
        LinearLayout llAddHero;

        BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so they are usable as soon as the
            // constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
