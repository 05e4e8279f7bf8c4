/*
 * Shows a list of MCHero entries in a RecyclerView, one item row per hero, and passes taps to a
 * HeroClickListener. The constructor keeps the caller's list object, and updateHeroes replaces
 * that list's contents and redraws every row. onBindViewHolder fills in the name, icon, up to
 * three tag icons and a quality border for each position. Only view type 1 exists, so every row
 * gets a BodyViewHolder. The hero for a tap is read back from the root view's tag, which each bind
 * sets.
 */
package com.vellara.mvp.ui.adapter.hero;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.j;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCHero;

import java.util.ArrayList;

public class ChessHeroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list object itself. Changes made
     * through updateHeroes are therefore seen by whoever passed it in, and the reverse also holds.
     */
    private ArrayList heroes = new ArrayList();
    private Context context;
    private LayoutInflater inflater;
    private HeroClickListener listener;

    public ChessHeroAdapter(Context context, ArrayList<MCHero> heroes, HeroClickListener listener) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.heroes = heroes;
        this.context = context;
    }

    /**
     * Replaces every entry with the given heroes and redraws all rows. A null argument throws from
     * the ArrayList copy constructor.
     */
    public void updateHeroes(ArrayList<MCHero> heroes) {
        // The argument is copied before clearing, so passing the same list object held here keeps
        // its contents.
        ArrayList<MCHero> copy = new ArrayList<>(heroes);
        this.heroes.clear();
        this.heroes.addAll(copy);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return heroes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type. onCreateViewHolder builds holders only for 1, so changing
        // this value needs a matching change there.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BodyViewHolder) {
            MCHero hero = (MCHero) heroes.get(position);
            BodyViewHolder viewHolder = (BodyViewHolder) holder;
            viewHolder.tvChessHeroName.setText(hero.name);
            GlideArms
                    .with(context)
                    .load(hero.getIconUrl())
                    .apply(j.a(context, 4))
                    .into(viewHolder.imgChessHero);

            // All three tag slots are hidden first because holders are recycled. Otherwise a hero
            // with fewer tags would still show icons from an earlier row. For example, a sortList
            // of size 2 shows Tag0 and Tag1 and leaves Tag2 hidden.
            viewHolder.imgChessHeroTag0.setVisibility(View.GONE);
            viewHolder.imgChessHeroTag1.setVisibility(View.GONE);
            viewHolder.imgChessHeroTag2.setVisibility(View.GONE);
            int size = hero.sortList.size();
            if (size > 0) {
                GlideArms
                        .with(context)
                        .load(GameDataHelper.getMcIcon(hero.sortList.get(0)))
                        .into(viewHolder.imgChessHeroTag0);
                viewHolder.imgChessHeroTag0.setVisibility(View.VISIBLE);
            }
            if (size > 1) {
                GlideArms
                        .with(context)
                        .load(GameDataHelper.getMcIcon(hero.sortList.get(1)))
                        .into(viewHolder.imgChessHeroTag1);
                viewHolder.imgChessHeroTag1.setVisibility(View.VISIBLE);
            }
            if (size > 2) {
                GlideArms
                        .with(context)
                        .load(GameDataHelper.getMcIcon(hero.sortList.get(2)))
                        .into(viewHolder.imgChessHeroTag2);
                viewHolder.imgChessHeroTag2.setVisibility(View.VISIBLE);
            }
            // The hero is stored on the root view and read back in the click handler. The listener
            // therefore receives the hero currently bound to this holder, not one from an earlier
            // bind.
            viewHolder.llRoot.setTag(hero);
            viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         listener.onHeroClick((MCHero) v.getTag());
                                                     }

                                                 }

            );
            // The border is set only when quality is a valid index into heroQualityIcons. With a
            // table of 5 entries, qualities 0 to 4 pick an icon, while -1 or 5 leave the
            // background as it was.
            if (hero.quality >= 0 && hero.quality < GameDataHelper.heroQualityIcons.length) {
                viewHolder.imgChessHeroBorder.setBackground(context.getResources().getDrawable(GameDataHelper.heroQualityIcons[hero.quality]));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type returns null. getItemViewType never produces one.
        if (viewType == 1) {
            View view1 = inflater.inflate(R.layout.item_chess_hero_item, parent, false);
            return new BodyViewHolder(view1);
        } else {
            return null;
        }
    }

    public interface HeroClickListener {
        public void onHeroClick(MCHero hero);
    }

    /**
     * Holds the views of one item_chess_hero_item row. ButterKnife.bind fills the annotated fields
     * from the inflated view, using the matching _ViewBinding class.
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.llRoot)
        LinearLayout llRoot;

        BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
