/*
 * Renders a mixed list in which each item's class picks the row type. A placeholder bean becomes a
 * header that lists related videos, a text bean becomes an end-of-list row, and any other item
 * becomes a comment row. The header is rebuilt from the adapter's own video list on every bind,
 * and setVideos redraws the whole list after replacing that video list. Only the header row gets
 * content here; the comment and end-of-list rows keep their layouts as inflated.
 */
package com.vellara.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.PlaceholderBeanR;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.entity.VideoData;
import com.vellara.mvp.ui.activity.VideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailCommentAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Shared with the caller, since the constructor keeps the given list rather than copying it;
     * row types are read from it on each call.
     */
    private List<T> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the videos shown inside the header; it is separate from items, so changing it does not
     * change the row count.
     */
    private ArrayList<VideoData> videos = new ArrayList<>();

    public VideoDetailCommentAdapter(Context context, List<T> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list don't
     * show until the next call.
     */
    public void setVideos(ArrayList<VideoData> videos) {
        this.videos.clear();
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty, so no row is requested and getItemViewType is never
        // reached with it.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 marks the end row, 1 the header and 2 everything else, matching the cases in
        // onCreateViewHolder.
        if (items.get(position) instanceof TextBean) {
            return 3;
        } else if (items.get(position) instanceof PlaceholderBeanR) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            // Clearing first keeps a rebind from stacking a second copy of the video rows.
            headerViewHolder.llVideoListContainer.removeAllViews();
            for (int i1 = 0; i1 < videos.size(); i1++) {
                View itemView = inflater.inflate(R.layout.include_video_list_item,
                    null);
                LinearLayout llVideoItem = itemView.findViewById(R.id.llVideoItem);
                TextView tvVideoTitle = itemView.findViewById(R.id.tvVideoTitle);
                ImageView imgVideo = itemView.findViewById(R.id.imgVideo);
                tvVideoTitle.setText(videos.get(i1).vdTitle);
                // The index rides on the row, so a tap opens the video at that index of the list
                // as it stands when tapped.
                llVideoItem.setTag(i1);
                g_2<Drawable> request = c_2.a(context).load(videos.get(i1).vdCover);
                request.b(R.drawable.placeholder_loading_info);
                request.into(imgVideo);
                llVideoItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoDetailActivity
                            .start(context, videos.get((int) v.getTag()));
                    }
                });
                headerViewHolder.llVideoListContainer.addView(itemView);
                // Separators go only between rows: three videos give video, separator, video,
                // separator, video, five children in all.
                if (i1 != videos.size() - 1) {
                    View separatorView = inflater
                        .inflate(R.layout.include_video_list_item_separator,
                            null);
                    headerViewHolder.llVideoListContainer.addView(separatorView);
                }
            }
        } else if (viewHolder instanceof CommentBodyViewHolder) {

        } else if (viewHolder instanceof NoMoreViewHolder) {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 and unknown values return null; getItemViewType only yields 1, 2 or 3.
        switch (i) {
            case 0:
                break;
            case 1:
                return new HeaderViewHolder(
                    inflater.inflate(R.layout.video_detail_comment_header, viewGroup, false));
            case 2:
                return new CommentBodyViewHolder(inflater.inflate(
                    R.layout.comment_recycle_body,
                    viewGroup,
                    false
                ));
            case 3:
                return new NoMoreViewHolder(
                    inflater.inflate(R.layout.item_last_item_no_more, viewGroup, false));
            default:
                break;
        }
        return null;
    }

    static class NoMoreViewHolder extends ViewHolder {

        public NoMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends ViewHolder {

        @BindView(R.id.llVideoListContainer)
        LinearLayout llVideoListContainer;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CommentBodyViewHolder extends ViewHolder {

        public CommentBodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
