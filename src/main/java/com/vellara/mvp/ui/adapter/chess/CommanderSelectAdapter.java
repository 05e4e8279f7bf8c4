/*
 * Feeds an AdapterView of commanders, each row showing an avatar and a name, with a parallel list
 * of flags that marks which avatars appear selected. getView reuses a row's CommanderViewHolder
 * from its tag when it can. The holder remembers the commander and position it last bound, and its
 * click handler reports those, with the avatar view, to an OnCommanderClickListener.
 */
package com.vellara.mvp.ui.adapter.chess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCCommander;
import com.vellara.mvp.ui.widget.NetImageView;

import java.util.List;

public class CommanderSelectAdapter extends BaseAdapter {
    private Context context;
    private List<MCCommander> commanders;

    private OnCommanderClickListener listener;

    /**
     * Read at the same positions as commanders, so it needs at least as many entries or getView
     * fails with an index error.
     */
    private List<Boolean> selected;

    public CommanderSelectAdapter(Context context, List<MCCommander> commanders,
                                  OnCommanderClickListener listener,
                                  List<Boolean> selected) {
        this.context = context;
        this.commanders = commanders;
        this.listener = listener;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return commanders.size();
    }

    @Override
    public Object getItem(int i) {
        return commanders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CommanderViewHolder holder;
        // A recycled view that has no holder tag is treated like a missing one, and a new row is
        // inflated in its place.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_chess_commander, parent, false);
            holder = new CommanderViewHolder(view, listener);
            view.setTag(holder);
        } else {
            holder = (CommanderViewHolder)view.getTag();
        }
        holder.bind(commanders.get(position), selected.get(position), position);
        return view;
    }

    public interface OnCommanderClickListener {
        void onCommanderClick(MCCommander commander, NetImageView avatar, int position);
    }

    static class CommanderViewHolder {
        NetImageView avatar;
        TextView nameView;
        private MCCommander commander;

        private OnCommanderClickListener listener;
        private int position;

        CommanderViewHolder(View itemView, OnCommanderClickListener listener) {
            this.listener = listener;
            avatar = itemView.findViewById(R.id.imgAvatar);
            nameView = itemView.findViewById(R.id.tvName);
            // The listener is attached once per row and reads commander and position from the
            // holder at click time, so it always reports whatever bind set last.
            itemView.setOnClickListener(this::onClick);
        }

        public void onClick(View view) {
            // With no listener, clicks are ignored.
            if (listener != null) {
                listener.onCommanderClick(commander, avatar, position);
            }
        }

        public void bind(MCCommander commander, boolean selected, int position) {
            this.commander = commander;
            avatar.setUrl(commander.getIconUrl(),
                    4,
                    R.drawable.icon_header_default_rect,
                    R.drawable.icon_header_default_rect);
            nameView.setText(commander.name);
            avatar.setSelected(selected);
            this.position = position;
        }
    }
}
