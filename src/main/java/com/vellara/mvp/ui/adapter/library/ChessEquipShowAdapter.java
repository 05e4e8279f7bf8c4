/*
 * Lists MCEquip entries as icon tiles and marks one of them as selected by id. updateEquips copies
 * a new list into the adapter's own list, selectEquip records the chosen id, and both redraw every
 * row. onBindViewHolder shows the selection border only on rows whose id equals selectedId. Taps
 * go to an EquipSelectListener together with the tapped view.
 */
package com.vellara.mvp.ui.adapter.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCEquip;

import java.util.ArrayList;
import java.util.List;

public class ChessEquipShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private EquipSelectListener listener;
    /**
     * The adapter owns this list. updateEquips copies entries into it and does not keep the
     * caller's list.
     */
    private List<MCEquip> equips = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;
    /**
     * Id of the selected equip. It starts at 0, so an equip whose id is 0 is drawn as selected
     * before any selection is made.
     */
    public int selectedId;

    public ChessEquipShowAdapter(Context context, EquipSelectListener listener) {
        super();
        this.listener = listener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null equip throws here. All rows are redrawn so that the old selection loses its border
     * and the new one gains it.
     */
    public void selectEquip(MCEquip equip) {
        selectedId = equip.id;
        this.notifyDataSetChanged();
    }

    /**
     * A null list is ignored, and the current entries and display stay as they are.
     */
    public void updateEquips(List<MCEquip> equips) {
        if (equips != null) {
            this.equips.clear();
            this.equips.addAll(equips);
            this.notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return equips.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoHolder) {
            final MCEquip equip = equips.get(position);
            GlideRequest<Drawable> req = GlideArms.with(context).load(equip.getIconUrl());
            req.b(R.drawable.icon_header_default2);
            VideoHolder videoHolder = (VideoHolder) holder;
            req.into((videoHolder.imgEquip));
            // The border is set on every bind, in both directions, because holders are recycled
            // between rows.
            videoHolder.imgEquipBorder.setVisibility(equip.id == selectedId ? View.VISIBLE : View.GONE);
            // The click target is read from the tag, so it always matches the equip bound most
            // recently to this row.
            videoHolder.llRoot.setTag(equip);
            videoHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEquipClick(v, (MCEquip) v.getTag());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view1 = inflater.inflate(R.layout.item_chess_equip_show_item, parent, false);
            return new VideoHolder(view1);
        } else {
            return null;
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.llRoot)
        RelativeLayout llRoot;
        @BindView(R.id.imgEquip)
        ImageView imgEquip;
        @BindView(R.id.imgEquipBorder)
        ImageView imgEquipBorder;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface EquipSelectListener {
        public void onEquipClick(View view, MCEquip equip);
    }
}
