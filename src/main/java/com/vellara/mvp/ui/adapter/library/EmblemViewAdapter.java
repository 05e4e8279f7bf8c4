/*
 * Displays EmblemBean entries whose name and icon come from resource ids, and marks the selected
 * one with a border and an arrow. The selection is stored on the beans themselves. selectItem sets
 * each bean's selected flag by comparing ids and then redraws all rows, and onBindViewHolder reads
 * that flag. Taps report the view, the bean and its position to an EmblemItemClickListener.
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
import com.vellara.mvp.model.bean.EmblemBean;

import java.util.ArrayList;
import java.util.List;

public class EmblemViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private EmblemItemClickListener listener;
    /**
     * Raw list that updateItems fills only with EmblemBean objects. Binding casts each entry to
     * EmblemBean.
     */
    private List items = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;

    public EmblemViewAdapter(Context context, EmblemItemClickListener listener) {
        super();
        this.listener = listener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Changes the beans in place, so the objects passed to updateItems see the new flags too.
     * Every bean whose id equals target.id becomes selected: two beans with the same id are both
     * marked, and if none match, all are cleared.
     */
    public void selectItem(EmblemBean target) {
        for (Object object : items) {
            if (object instanceof EmblemBean) {
                EmblemBean emblem = (EmblemBean) object;
                emblem.setSelected(emblem.id == target.id);
            }
        }
        this.notifyDataSetChanged();
    }

    public void updateItems(List<EmblemBean> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoHolder) {
            final EmblemBean emblem = (EmblemBean) items.get(position);
            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.tvEmblem.setText(context.getResources().getString(emblem.nameRes));
            videoHolder.imgEmblem.setBackground(context.getResources().getDrawable(emblem.iconRes));
            // The border keeps its space when hidden (INVISIBLE), while the arrow is removed from
            // the layout (GONE).
            videoHolder.imgEmblemBorder.setVisibility(emblem.selected ? View.VISIBLE : View.INVISIBLE);
            videoHolder.llEmblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound, together with that
                    // bean.
                    listener.onItemClick(v, emblem, position);
                }
            });
            videoHolder.imgArrow.setVisibility(emblem.selected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view1 = inflater.inflate(R.layout.emblem_single_item, parent, false);
            return new VideoHolder(view1);
        } else {
            return null;
        }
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

    public interface EmblemItemClickListener {
        public void onItemClick(View view, EmblemBean emblem, int pos);
    }
}
