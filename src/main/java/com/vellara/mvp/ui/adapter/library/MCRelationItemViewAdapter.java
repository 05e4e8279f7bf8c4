/*
 * Shows RelationItem rows with an icon and a title, and draws the checked state as a border and an
 * arrow. setItems replaces the rows, selectRelation checks the entries whose id matches, and both
 * redraw every row. A tap only forwards the view, item and position to the listener; checked state
 * changes only through selectRelation.
 */
package com.vellara.mvp.ui.adapter.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.RelationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择徽章适配器
 */
public class MCRelationItemViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onBindViewHolder casts each entry to RelationItem, so an entry of another type fails when
     * its row is bound, although selectRelation skips it.
     */
    private List items = new ArrayList<>();
    private OnItemClickListener listener;
    LayoutInflater inflater;
    private Context context;

    public MCRelationItemViewAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, RelationItem item, int position);
    }

    /**
     * Sets checked on each item whose id equals relationItem.id and clears it on the rest;
     * relationItem must be non-null whenever the list holds a RelationItem.
     */
    public void selectRelation(RelationItem relationItem) {
        for (Object item: this.items) {
            if(item instanceof RelationItem) {
               RelationItem p = (RelationItem)item;
               p.setChecked(p.id == relationItem.id);

            }
        }
        notifyDataSetChanged();
    }

    /**
     * Null is ignored; otherwise the entries are copied into this adapter's list and all rows are
     * rebound.
     */
    public void setItems(List items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VideoHolder) {
            RelationItem item = (RelationItem) items.get(position);

            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.tvEmblem.setText(item.title);

            videoHolder.imgEmblem.setBackground(context.getResources().getDrawable(item.iconRes));
            // INVISIBLE keeps the border's space in the layout, while GONE on the arrow below
            // removes it, so unchecked rows have no arrow slot.
            videoHolder.imgEmblemBorder.setVisibility(item.checked ? View.VISIBLE : View.INVISIBLE);
            videoHolder.llEmblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // item and position are the ones captured when this row was bound.
                    listener.onItemClick(view, item, position);
                }
            });

            videoHolder.imgArrow.setVisibility(item.checked ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder itemHolder = null;

        // getItemViewType returns 1 for every position, so every holder created here is a
        // VideoHolder.
        switch (i) {
            case 1: {
                View view = inflater.inflate(R.layout.mc_relation_single_item, viewGroup, false);
                itemHolder = new VideoHolder(view);
                break;
            }
        }
        return itemHolder;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llEmblem)
        RelativeLayout llEmblem;
        @BindView(R.id.imgEmblem)
        ImageView imgEmblem;
        @BindView(R.id.imgEmblemBorder)
        ImageView imgEmblemBorder;
        @BindView(R.id.tvEmblem)
        TextView tvEmblem;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
