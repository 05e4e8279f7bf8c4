/*
 * Shows a mixed list in a RecyclerView. OfficalNews items become post rows with a title, author
 * name and cover image, and tapping one opens the community detail screen; TextBean items become a
 * closing "no more" row. getItemViewType maps each item's class to a type number,
 * onCreateViewHolder inflates the layout for that number, and onBindViewHolder fills only post
 * rows. The items list object is the caller's own; addItem and updateItems grow it, and
 * getLastCursor reads its last element.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.c_2;
import com.vellara.app.utils.ImageUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.entity.comm.OfficalNews;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	/**
	 * Holds OfficalNews and TextBean elements; the constructor replaces this empty list with the
	 * caller's list object itself, so changes on either side show on both.
	 */
	private List items = new ArrayList<>();
	private LayoutInflater inflater;

	public NewsAdapter(Context context, List<T> items, AdapterCallback listener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/**
	 * Returns the cursor of the last item only when there are at least two items and the last one
	 * is an OfficalNews; a one-item list, or a list ending in a TextBean, gives "0".
	 */
	public String getLastCursor() {
		if (items.size() > 1 && items.get(items.size() - 1) instanceof OfficalNews) {
			OfficalNews officalNews = (OfficalNews) items.get(items.size() - 1);
			return officalNews.cursor;
		}
		return "0";
	}

	/**
	 * Makes no notify call, so the new row appears only after a later notify, such as the one in
	 * updateItems.
	 */
	public void addItem(TextBean textBean) {
		items.add(textBean);
	}

	public interface AdapterCallback {
	}

	/**
	 * With isReload true the old items are dropped before newDataList is appended; in both cases
	 * the whole list is redrawn.
	 */
	public void updateItems(boolean isReload, ArrayList newDataList) {
		if (isReload) {
			items.clear();
		}
		items.addAll(newDataList);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return (items != null ? items.size() : 0);
	}

	@Override
	public int getItemViewType(int position) {
		// A TextBean gives type 4 (no-more row) and every other item gives type 2 (post row);
		// onCreateViewHolder must use the same numbers.
		if (items.get(position) instanceof TextBean) {
			return 4;
		} else {
			return 2;
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Only post rows are filled; other row types keep their inflated layout as is.
		if (holder instanceof BodyViewMyPostHolder) {
			// The cast holds as long as every item that is not a TextBean is an OfficalNews.
			final OfficalNews news = (OfficalNews) items.get(position);
			BodyViewMyPostHolder videoHolder = (BodyViewMyPostHolder) holder;
			videoHolder.llRecycleBody.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The topic id is captured from this item at bind time, so a reused holder
					// opens the topic it was last bound to.
					CommunityDetailActivity.start(context, news.topicID);
				}
			});
			videoHolder.tvNewsTitle.setText(news.topicTitle);
			videoHolder.tvNewsAuthor.setText(news.getUserName());
			// Builds an image request for the cover picture URL, passes the loading placeholder
			// drawable to two calls on it, and loads the result into imgNews.
			GlideRequest<Drawable> drawableGlideRequest = c_2.a(context).load(news.topicCoverPicture);
			drawableGlideRequest.b(R.drawable.placeholder_loading_info);
			drawableGlideRequest.a(R.drawable.placeholder_loading_info);
			drawableGlideRequest.into(videoHolder.imgNews);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 2 inflates a post row, 3 an advertisement row and 4 the no-more row; any other number
		// returns null.
		if (viewType == 2) {
			return new BodyViewMyPostHolder(inflater.inflate(R.layout.item_main_news_recycle_body, parent, false));
		} else if (viewType == 3) {
			return new BodyViewADVHolder(inflater.inflate(R.layout.item_main_news_adv_recycle_body, parent, false));
		} else if (viewType == 4) {
			return new NoMoreViewHolder(inflater.inflate(R.layout.item_last_item_no_more, parent, false));
		} else {
			return null;
		}
	}

	static class BodyViewADVHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.llRecycleBody)
		FrameLayout llRecycleBody;

		public BodyViewADVHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	static class NoMoreViewHolder extends RecyclerView.ViewHolder {
		public NoMoreViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	static class BodyViewMyPostHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.llRecycleBody)
		LinearLayout llRecycleBody;
		@BindView(R.id.tvNewsTitle)
		TextView tvNewsTitle;
		@BindView(R.id.tvNewsAuthor)
		TextView tvNewsAuthor;
		@BindView(R.id.imgNews)
		ImageView imgNews;

		public BodyViewMyPostHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		// Clears a recycled post row's cover image so the reused row starts without the previous
		// picture; exceptions are swallowed so that super.onViewRecycled still runs.
		try {
			if (holder != null) {
				if (holder instanceof BodyViewMyPostHolder) {
					ImageUtils.clearImage(((BodyViewMyPostHolder) holder).imgNews);
				}
			}
		} catch (Exception ex) {
		}
		super.onViewRecycled(holder);
	}
}
