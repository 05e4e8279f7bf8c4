/*
 * Lists video rows, each showing a cover, title, author and view count, and reports taps to an
 * OnVideoClickListener as positions. The adapter keeps its own copy of the video list, filled by
 * the constructor and by updateVideos, which replaces or appends and then redraws everything.
 * getVideo lets callers map a reported position back to its VideoData. When a row leaves the
 * window, its holder's releaseResources is called.
 */
package com.vellara.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.VideoData;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context context;
    /**
     * A raw list holding VideoData; onBindViewHolder casts each entry back, so only VideoData may
     * be added.
     */
    private ArrayList videos = new ArrayList();
    private LayoutInflater inflater;
    private OnVideoClickListener listener;

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Only body holders have releaseResources, and it runs before the superclass handling.
        if (holder instanceof BodyViewHolder) {
            BodyViewHolder viewHolder = (BodyViewHolder) holder;
            viewHolder.releaseResources();
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * The given list is copied, so later changes to it need updateVideos to appear.
     */
    public VideoRecyclerViewAdapter(Context context,
        List<VideoData> videos, OnVideoClickListener listener) {
        this.videos.addAll(videos);
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * With clear true the list is replaced; otherwise the new videos are appended, so ten shown
     * plus five with clear false gives fifteen rows.
     */
    public void updateVideos(boolean clear, ArrayList<VideoData> videos) {
        if (clear) {
            this.videos.clear();
        }
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions, such as -1 or the current size, give null instead of throwing.
     */
    public Object getVideo(int position) {
        if (position >= 0 && position < videos.size()) {
            return videos.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is type 1, the only type onCreateViewHolder builds.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 1:
                VideoData data = (VideoData) videos.get(position);
                g_2<Drawable> requestBuilder = c_2.a(context)
                    .load(data.vdCover);
                requestBuilder.b(R.drawable.placeholder_loading_info);
                final BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                requestBuilder.into(bodyViewHolder.imgCover);
                // Logs the video's YouTube id and position at debug level through Timber.
                Timber.d(
                    "MBCOMICS: YTBID:" + data.vdYoutubeId + " position = " + position,
                    new Object[0]
                );
                bodyViewHolder.tvTitle.setText(data.vdTitle);
                bodyViewHolder.stvAuthor.setText(data.vdAuthor);
                bodyViewHolder.stvViewer.setText(String.valueOf(data.vdViewCount));
                // The play area reads the position from its tag at tap time.
                bodyViewHolder.rlPlayAction.setTag(position);
                bodyViewHolder.rlPlayAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Timber.d("MBCOMICS: imgCover clicked!", new Object[0]);
                        if (listener != null) {
                            listener.onVideoClick((int) v.getTag());
                        }
                    }
                });
                bodyViewHolder.llVideoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The container uses the position captured at bind time instead; both
                            // paths skip the call when no listener was given.
                            listener.onVideoClick(position);
                        }
                    }
                });
                bodyViewHolder.tvTitle.setText(data.vdTitle);
            default:
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 0:
                break;
            case 1:
                return new BodyViewHolder(inflater
                    .inflate(R.layout.item_video_auto_play, viewGroup, false));
            default:
                break;
        }
        return null;
    }

    /**
     * Binds its annotated fields from the row view on creation, before onBindViewHolder uses them.
     */
    static class BodyViewHolder extends ViewHolder {

        @BindView(R.id.llVideoContainer)
        LinearLayout llVideoContainer;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.stvAuthor)
        SuperTextView stvAuthor;
        @BindView(R.id.stvViewer)
        SuperTextView stvViewer;
        @BindView(R.id.webViewContainer)
        FrameLayout webViewContainer;
        @BindView(R.id.imgCover)
        ImageView imgCover;
        @BindView(R.id.rlPlayAction)
        RelativeLayout rlPlayAction;

        void releaseResources() {
        }

        BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the adapter position of the tapped row; pair it with getVideo to get the video.
     */
    public interface OnVideoClickListener {

        void onVideoClick(int position);
    }
}
