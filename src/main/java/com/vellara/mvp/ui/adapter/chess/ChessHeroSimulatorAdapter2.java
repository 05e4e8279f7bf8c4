/*
 * Backs a RecyclerView of hero slots held in a fixed array. A filled slot shows the hero's icon
 * and quality border, and a null slot shows a default icon. Tapping a filled slot's border opens
 * ChessHeroDetailActivity for that hero's id, and tapping its remove control reports the slot
 * position to an OnHeroRemoveListener. replaceHeroes swaps in a new array and rebinds every row.
 */
package com.vellara.mvp.ui.adapter.chess;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.jess.arms.http.imageloader.glide.j;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCHero;
import com.vellara.mvp.ui.activity.chess.ChessHeroDetailActivity;

public class ChessHeroSimulatorAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null, in which case the list is empty; individual slots may also be null and are
     * drawn as empty slots.
     */
    private MCHero[] heroes;
    private LayoutInflater inflater;
    private OnHeroRemoveListener listener;



    public interface OnHeroRemoveListener {
        void onRemoveClick(int position);
    }

    public ChessHeroSimulatorAdapter2(Context context, MCHero[] heroes, OnHeroRemoveListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.heroes = heroes;
        this.context = context;
    }

    public void replaceHeroes(MCHero[] heroes){
        // Stores the caller's array as is, without copying, and redraws all rows.
        this.heroes = heroes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return heroes == null ? 0 : heroes.length;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BodyViewHolder) {
            MCHero hero = heroes[i];

            BodyViewHolder holder = (BodyViewHolder)viewHolder;
            // instanceof is false for a null slot, so this branch handles filled slots and the
            // else branch handles empty ones.
            if (hero instanceof MCHero) {
                c_2.a(context).load(hero.getIconUrl())
                        .apply(j.a(context, 4))
                        .into(holder.imgHero);
                holder.rlHeroBorder.setBackground(context.getResources().getDrawable(
                        GameDataHelper.getHeroQualityIcon(hero.quality)));
                holder.rlHeroBorder.setVisibility(View.VISIBLE);
                // The hero id is carried as the border's tag and unboxed to int on click to open
                // the detail screen.
                holder.rlHeroBorder.setTag(hero.id);
                holder.rlHeroBorder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChessHeroDetailActivity.launch(context, (int)v.getTag());
                    }
                });

                holder.llRemoveHero.setVisibility(View.VISIBLE);
                // The slot index is stored at bind time, so after a full rebind each remove
                // control reports the position it now shows.
                holder.llRemoveHero.setTag(i);
                holder.llRemoveHero.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRemoveClick((int)v.getTag());
                    }
                });

                holder.imgHero.setAlpha(1.0f);
            } else {
                // For an empty slot, an empty address is loaded with icon_hero_default passed to
                // b. The quality-0 border is shown, the remove control is hidden, and the border's
                // click listener is dropped so a recycled row no longer opens a detail screen.
                g_2<Drawable> request = c_2.a(context).load("");
                request.b(R.drawable.icon_hero_default);
                request.into(holder.imgHero);
                holder.rlHeroBorder.setBackground(context.getResources().getDrawable(
                        GameDataHelper.getHeroQualityIcon(0)));
                holder.imgHero.setVisibility(View.VISIBLE);
                holder.rlHeroBorder.setVisibility(View.VISIBLE);
                holder.llRemoveHero.setVisibility(View.GONE);
                // The dimmed alpha applies only to empty slots under the dark theme; filled slots
                // reset alpha to 1.0 so a recycled row does not stay dimmed.
                holder.imgHero.setAlpha(ThemeUtils.isDarkTheme ? 0.8f : 1.0f);
                holder.rlHeroBorder.setOnClickListener(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (i) {
            case 1:
                return new BodyViewHolder(inflater.inflate(R.layout.item_chess_hero_simulator_item2, viewGroup, false));
            default:
                return null;
        }
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlHeroBorder)
        RelativeLayout rlHeroBorder;
        @BindView(R.id.imgHero)
        ImageView imgHero;
        @BindView(R.id.llRemoveHero)
        LinearLayout llRemoveHero;

        BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
