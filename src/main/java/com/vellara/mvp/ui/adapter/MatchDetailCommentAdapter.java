/*
 * Shows a mixed list as header, body and footer rows in a RecyclerView. getItemViewType picks the
 * row kind from the class of each item, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder fills only the header, which it rebuilds from the videos list each time
 * the header is bound. Body and footer rows show just their inflated layouts. Tapping a video in
 * the header opens VideoDetailActivity for that video.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.HeaderBean;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.entity.VideoData;
import com.vellara.mvp.ui.activity.VideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailCommentAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items are only classified by type and never read for content. The list passed in replaces
     * this empty default, and a null list gives a count of 0.
     */
    private List<T> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * This list is only read here, so the header is built from whatever it holds at bind time.
     * When it is empty, the header container is left with no children.
     */
    private ArrayList<VideoData> videos = new ArrayList<>();

    public MatchDetailCommentAdapter(Context context, List<T> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = data;
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * 1        header
     * 2        body
     * 3        footer
     */
    @Override
    public int getItemViewType(int position) {
        // TextBean is checked before HeaderBean, so an item that is both becomes a footer. Any
        // other class, including null, falls through to body (2).
        if (items.get(position) instanceof TextBean) {
            return 3;
        }
        if (items.get(position) instanceof HeaderBean) {
            return 1;
        }
        return 2;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The container is cleared first because a recycled holder keeps the views added on an
            // earlier bind, and those would otherwise pile up.
            headerViewHolder.llVideoListContainer.removeAllViews();
            for (int i = 0; i < videos.size(); i++) {
                View videoRelateItemView = inflater.inflate(R.layout.include_video_list_item, null);
                LinearLayout videoItemContainer = videoRelateItemView.findViewById(R.id.llVideoItem);
                TextView tvTitle = videoRelateItemView.findViewById(R.id.tvVideoTitle);
                ImageView cover = videoRelateItemView.findViewById(R.id.imgVideo);
                tvTitle.setText(videos.get(i).vdTitle);
                // The index is stored as the tag so the listener can find its video at click time.
                // For example, the third entry gets tag 2 and opens videos.get(2).
                videoItemContainer.setTag(i);

                GlideRequest<Drawable> glideRequest = GlideArms.with(context).load(videos.get(i).vdCover);
                glideRequest.b(R.drawable.placeholder_loading_info);
                glideRequest.into(cover);

                videoItemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        VideoDetailActivity.start(context, videos.get(index));
                    }
                });
                headerViewHolder.llVideoListContainer.addView(videoRelateItemView);
                // Separators go only between entries: three videos give video, separator, video,
                // separator, video.
                if (i != videos.size() - 1) {
                    View videoSeparator = inflater.inflate(R.layout.include_video_list_item_separator, null);
                    headerViewHolder.llVideoListContainer.addView(videoSeparator);
                }
            }
        } else if (holder instanceof CommentBodyViewHolder) {
            // body rows have no bound data
        } else if (holder instanceof LastPageViewHolder) {
            // last-page rows have no bound data
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View header = inflater.inflate(R.layout.video_detail_comment_header, parent, false);
                RecyclerView.ViewHolder header_holder = new HeaderViewHolder(header);
                return header_holder;
            case 2:
                View body = inflater.inflate(R.layout.match_detail_comment_recycle_body, parent, false);
                RecyclerView.ViewHolder body_holder = new CommentBodyViewHolder(body);
                return body_holder;
            case 3:
                View bottom = inflater.inflate(R.layout.last_page_tip_recycle_body, parent, false);
                RecyclerView.ViewHolder bottom_holder = new LastPageViewHolder(bottom);
                return bottom_holder;
        }
        // Reached only for a type other than 1, 2 or 3, which getItemViewType never returns.
        return null;
    }


    static class LastPageViewHolder extends RecyclerView.ViewHolder {
        public LastPageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CommentBodyViewHolder extends RecyclerView.ViewHolder {
        public CommentBodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its one field is filled by MatchDetailCommentAdapter$HeaderViewHolder_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llVideoListContainer)
        LinearLayout llVideoListContainer;


        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


}
