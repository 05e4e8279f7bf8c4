/*
 * Shows each PictureData in the given list as an image loaded from its uri through GlideArms, and
 * each row's delete icon removes that entry. The adapter keeps the caller's list reference, not a
 * copy, so a removal here is seen by every holder of that list. Changes made to the list elsewhere
 * need a notify call before they show up.
 */
package com.vellara.mvp.ui.adapter.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.v.PictureData;

import java.util.List;

/**
 * The pictures picked for a post being written, in the list the screen uploads from; the delete
 * icon takes a picture out of that list.
 */
public class PublishPictureAdapter extends RecyclerView.Adapter<PublishPictureAdapter$BodyViewHolder> {
    /**
     * Shared with the caller. getItemCount and every bind read it directly.
     */
    private final List<PictureData> pictures;
    private final LayoutInflater inflater;

    public PublishPictureAdapter(Context context, List<PictureData> pictures) {
        this.pictures = pictures;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public PublishPictureAdapter$BodyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublishPictureAdapter$BodyViewHolder(inflater.inflate(R.layout.item_publish_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(PublishPictureAdapter$BodyViewHolder holder, int position) {
        GlideArms.with(holder.itemView.getContext()).load(pictures.get(position).uri).into(holder.imgPicture);
        // The listener is set again on each bind, replacing the one left from the holder's
        // previous row.
        holder.imgPictureDel.setOnClickListener(v -> {
            // The position is read at click time through getAdapterPosition, not taken from the
            // bound position, because earlier removals shift the rows. With pictures [A, B, C],
            // deleting A makes B's holder report 0 on its next click.
            pictures.remove(holder.getAdapterPosition());
            // A full refresh rebinds every row, so each delete listener and image match the
            // shortened list.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }
}
