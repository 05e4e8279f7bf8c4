/*
 * Shows SelectableItem rows with at most one marked selected; a tap selects that row and then
 * reports its position to the listener. setItems replaces the adapter's own list and selectItem
 * rewrites every item's selected flag, and both trigger a full rebind. onBindViewHolder then
 * colours each row from that flag and the night-mode setting.
 */
package com.vellara.mvp.ui.adapter.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class EquipTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned list: setItems copies entries into it, so later adds or removes on the
     * caller's list are not seen.
     */
    private List<SelectableItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    LayoutInflater inflater;
    private Context context;

    public EquipTypeAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * A null argument is ignored and the current rows stay shown.
     */
    public void setItems(List items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * An index outside 0..size-1 leaves every item unselected, so for example -1 clears the
     * selection.
     */
    public void selectItem(int index) {
        for (int i = 0; i < items.size(); i++) {
            SelectableItem p = items.get(i);
            p.setSelected(i == index);
        }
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VideoHolder) {
            SelectableItem item = items.get(position);

            VideoHolder videoHolder = (VideoHolder) holder;
            // item.position is used as a string resource id, not as a list index.
            videoHolder.tvEquipType.setText(context.getResources().getString(item.position));
            // Selected rows use colorPrimary; other rows use c_333_night when
            // ThemeUtils.isNightMode is set, else c_333.
            videoHolder.tvEquipType.setTextColor(context.getResources().getColor(item.selected ? R.color.colorPrimary : ThemeUtils.isNightMode ? R.color.c_333_night : R.color.c_333));

            videoHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selection changes before the listener runs, so the listener sees the new
                    // flags; position is the value captured when this row was bound.
                    selectItem(position);
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder itemHolder = null;

        // getItemViewType returns 1 for every position, so the null fallback is not reached.
        switch (i) {
            case 1: {
                View view = inflater.inflate(R.layout.item_equip_type_item, viewGroup, false);
                itemHolder = new VideoHolder(view);
                break;
            }
        }
        return itemHolder;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llRoot)
        LinearLayout llRoot;
        @BindView(R.id.tvEquipType)
        TextView tvEquipType;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
