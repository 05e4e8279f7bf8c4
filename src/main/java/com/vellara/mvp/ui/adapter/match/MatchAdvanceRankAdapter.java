/*
 * Numbers rows from 1 to n, where n is the size of the list passed in; only the list's size is
 * read, never its contents.
 */
package com.vellara.mvp.ui.adapter.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.mobile.R;

import java.util.ArrayList;

public class MatchAdvanceRankAdapter extends RecyclerView.Adapter<MatchAdvanceRankAdapter.VideoHolder> {

    private ArrayList items = new ArrayList();

    public MatchAdvanceRankAdapter(Context context, ArrayList items) {
        // The caller's list is held by reference and replaces the initial empty one, so its size
        // drives the row count; a null list makes getItemCount throw.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(MatchAdvanceRankAdapter.VideoHolder holder, int position) {
        // Positions start at zero, so position 0 shows "1" and position 4 shows "5".
        holder.tvRank.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MatchAdvanceRankAdapter.VideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_match_advance_rank, viewGroup, false);
        MatchAdvanceRankAdapter.VideoHolder videoHolder = new MatchAdvanceRankAdapter.VideoHolder(view);
        return videoHolder;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRank)
        TextView tvRank;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
