/*
 * Holds the six views of a hero summary row for FavoriteHerosAdapter: the container, name, icon,
 * win rate, match count and type. The constructor only passes the view to RecyclerView.ViewHolder;
 * the annotated fields get their values when FavoriteHerosAdapter$VideoHolder_ViewBinding is
 * constructed with this holder.
 */
package com.vellara.mvp.ui.adapter.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vellara.mobile.R;

public class FavoriteHerosAdapter$VideoHolder  extends RecyclerView.ViewHolder {

        @BindView(R.id.llHeroSimpleItem)
        LinearLayout llHeroSimpleItem;
        @BindView(R.id.tvHeroName)
        TextView tvHeroName;
        @BindView(R.id.imgHeroHeader)
        ImageView imgHeroHeader;
        @BindView(R.id.tvHeroWinRate)
        TextView tvHeroWinRate;
        @BindView(R.id.tvHeroMatchCount)
        TextView tvHeroMatchCount;
        @BindView(R.id.tvHeroType)
        TextView tvHeroType;

        protected FavoriteHerosAdapter$VideoHolder(View itemView) {
            super(itemView);
        }

}
