/*
 * Backs a RecyclerView of hero avatars. Each row is built in code as a fixed-size FrameLayout
 * holding one NetImageView, and each hero is bound with its position through the holder's a
 * method.
 */
package com.vellara.mvp.ui.adapter.chess;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.application.j;
import com.jess.arms.e.a;
import com.vellara.mvp.model.entity.config.MCHero;
import com.vellara.mvp.ui.holder.chess.HeroViewHolder;
import com.vellara.mvp.ui.widget.NetImageView;

import java.util.List;

public class HeroAvatarAdapter extends RecyclerView.Adapter<j<MCHero>> {

    private Context context;

    private List<MCHero> heroes;

    public HeroAvatarAdapter(Context context, List<MCHero> heroes) {
        this.context = context;
        this.heroes = heroes;
    }

    @Override
    public void onBindViewHolder(@NonNull j<MCHero> holder, int position) {
        holder.a(heroes.get(position), position);
    }

    @Override
    public int getItemCount() {
        return heroes.size();
    }

    @NonNull
    @Override
    public j<MCHero> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new FrameLayout(context);

        // Row width and height come from a.a with 60 and 72, and the image side from a.a with 40,
        // so every row has the same size whatever the hero.
        int height = a.a(context, 72.f);
        int edge = a.a(context,40);
        int width = a.a(context, 60.f);

        NetImageView imageView = new NetImageView(context);
        // The square image is pinned to the left edge and centred vertically inside the row.
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(edge, edge);
        lp1.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        frameLayout.addView(imageView, lp1);

        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        return new HeroViewHolder(frameLayout);
    }
}
