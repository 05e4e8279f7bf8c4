/*
 * Backs a RecyclerView of lineup rows, one for each LineupBean.HeroSortStats. Each row passes its
 * item to a LineupShowItem widget and builds a strip of small views, one for each CountEntry from
 * buildEntries, each showing an icon and a count. replaceItems swaps the contents and rebinds all
 * rows.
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
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.LineupBean;
import com.vellara.mvp.ui.widget.chess.LineupShowItem;

import java.util.ArrayList;

public class ChessLineupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private LayoutInflater inflater;

    private ArrayList<LineupBean.HeroSortStats> items = new ArrayList<>();

    public interface OnLineupClickListener {
    }

    public ChessLineupAdapter(Context context, ArrayList<LineupBean.HeroSortStats> items, OnLineupClickListener listener) {
        inflater = LayoutInflater.from(context);
        // The caller's list is held by reference, so replaceItems edits that same list in place.
        this.items = items;
        this.context = context;
    }

    /**
     * Clears and then adds a copy of the given rows; passing that same list in keeps its rows.
     */
    public void replaceItems(ArrayList<LineupBean.HeroSortStats> items) {
        // The copy matters because items may be the very list about to be cleared; without it,
        // clear would empty the source before addAll reads it.
        ArrayList<LineupBean.HeroSortStats> source = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(source);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BodyViewHolder) {
            LineupBean.HeroSortStats item = items.get(i);
            BodyViewHolder holder = (BodyViewHolder) viewHolder;

            holder.lineupShowItem.setLineup(item);

            // Recycled rows still hold the previous item's entry views, so the strip is emptied
            // before new ones are added.
            holder.llTotalData.removeAllViews();

            ArrayList<LineupBean.HeroSortStats.CountEntry> mcrList = item.buildEntries();
            if (mcrList != null) {
                for (int j=0; j < mcrList.size(); j++) {
                    // Each entry gets its own view, inflated with no parent and added to the strip
                    // afterwards, and a null list leaves the strip empty. For an entry with count
                    // 3 the text reads ×3.
                    View view = inflater.inflate(R.layout.include_mcr_level_show, null);
                    TextView tvCount = view.findViewById(R.id.tvCount);
                    ImageView imgIcon = view.findViewById(R.id.imgMCR);
                    tvCount.setText("×" + mcrList.get(j).count);
                    c_2.a(context).load(GameDataHelper.getMcIcon(mcrList.get(j).id))
                            .into(imgIcon);
                    holder.llTotalData.addView(view);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (i) {
            case 1:
                return new BodyViewHolder(inflater.inflate(R.layout.item_chess_lineup_item, viewGroup, false));
            default:
                return null;
        }
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lineupShowItem)
        LineupShowItem lineupShowItem;
        @BindView(R.id.llTotalData)
        LinearLayout llTotalData;

        BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
