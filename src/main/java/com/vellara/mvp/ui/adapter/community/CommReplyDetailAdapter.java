/*
 * Feeds a RecyclerView showing one review and its replies from a single mixed list. That list
 * holds an optional Review at index 0 as the header, Reply rows, and TextBean rows drawn with the
 * last-item layout. getItemViewType maps each element's class to type 1, 2 or 3,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills header and reply
 * rows. Like and more taps go to ReplyActionListener; author taps open the user home page.
 * setHeaderReview, appendItems, addItem and removeReply edit the shared list, and all but addItem
 * refresh the whole view.
 */
package com.vellara.mvp.ui.adapter.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.coorchice.library.SuperTextView;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.utils.FormatUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.entity.comm.Reply;
import com.vellara.mvp.model.entity.comm.Review;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class CommReplyDetailAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callbacks for taps the adapter does not handle itself. The review methods come from the
     * header row and the reply methods from body rows.
     */
    public interface ReplyActionListener {
        void onReviewLikeClick(View view, Review review);

        void onReviewMoreClick(Review review);

        void onReplyLikeClick(View view, Reply reply);

        void onReplyMoreClick(Reply reply);
    }

    private LayoutInflater inflater;
    /**
     * Mixed raw list of Review, Reply and TextBean objects. Element class alone decides the row
     * type, so order matters: a header is recognised only at index 0.
     */
    private List items = new ArrayList();
    private Context context;

    private ReplyActionListener listener;

    /**
     * The caller's list is stored as is, replacing the initial ArrayList. Later edits here
     * therefore change that same list object, and a null list leaves getItemCount at 0.
     */
    public CommReplyDetailAdapter(Context context, List<T> items, ReplyActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    // 获取最后一条回复的cursor
    public String getLastCursor() {
        // Returned when the list has at most one element or does not end in a Reply. For example,
        // [Review, Reply with cursor "c1"] gives "c1", but [Review, Reply, TextBean] gives "0".
        String cursor = "0";
        if (items.size() > 1 && items.get(items.size() - 1) instanceof Reply) {
            cursor = ((Reply) items.get(items.size() - 1)).cursor;
        }
        return cursor;
    }

    public void addItem(TextBean bean) {
        // Appends without notifying the RecyclerView, so the new row appears only after a later
        // notify call, such as the one in appendItems.
        items.add(bean);
    }

    // 添加头部信息
    public void setHeaderReview(Review object) {
        // An existing header is removed first, so calling this again replaces the review rather
        // than stacking two headers.
        if (hasHeader()) {
            items.remove(0);
        }
        items.add(0, object);
        notifyDataSetChanged();
    }

    /**
     * With hasHeader false, the list is simply added at the end, even after a footer. For example,
     * [Review, a, TextBean] plus [b] becomes [Review, a, TextBean, b]. If hasHeader is true but
     * index 0 is not a Review, nothing is cleared.
     */
    public void appendItems(boolean hasHeader, List list) {
        List target = items;
        // With both flags true the list is cut down to its first element, so old replies
        // and any footer are dropped before appending. The same list object stays as items.
        if (hasHeader && hasHeader()) {
            // keep only the header before appending
            items.subList(1, items.size()).clear();
        }
        target.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first Reply with a matching replyID. With no match, nothing changes and no
     * refresh happens. The loop stops right after removal, so shifted indices are never read.
     */
    public void removeReply(int replyID) {
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (object instanceof Reply && ((Reply) object).replyID == replyID) {
                items.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    // 判断是否有头部
    public boolean hasHeader() {
        if (items.size() == 0) {
            return false;
        }
        // Only index 0 is checked, so a Review placed anywhere else never counts as a header.
        return (items.get(0) instanceof Review);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // TextBean is tested before Review. Any element that is neither falls through to type 2
        // and is later cast to Reply in onBindViewHolder.
        if (items.get(position) instanceof TextBean) {
            return 3;
        } else if (items.get(position) instanceof Review) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch is chosen by holder class, which onCreateViewHolder fixed from the view type.
        // TextBean rows match neither branch and get no binding.
        if (holder instanceof HeaderViewHolder) {
            Timber.d("position = " + position, new Object[0]);

            Review review = (Review) items.get(position);
            ((HeaderViewHolder) holder).tvCommReplyContent.setText(review.reviewMessage);
            ((HeaderViewHolder) holder).stvReplyLikeCount.setText(review.getReviewLikeCount());
            boolean isLiked = review.reviewLiked;
            // The liked flag picks both the icon here and the text colour below, so the two always
            // agree for the header's like count.
            Drawable isLikedDrawable = context.getResources().getDrawable(isLiked ? R.drawable.icon_like_selected_small : R.drawable.icon_like_small);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height first.
            isLikedDrawable.setBounds(0, 0, isLikedDrawable.getMinimumWidth(), isLikedDrawable.getMinimumHeight());
            ((HeaderViewHolder) holder).stvReplyLikeCount.setCompoundDrawables(isLikedDrawable, null, null, null);
            ((HeaderViewHolder) holder).stvReplyLikeCount.setTextColor(context.getResources().getColor(isLiked ? R.color.colorTextLight : R.color.c_999));

            ((HeaderViewHolder) holder).llReplyLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the Review captured at bind time, not one re-read from the list when
                    // the tap happens.
                    listener.onReviewLikeClick(v, review);
                }
            });
            ((HeaderViewHolder) holder).tvReviewTimer.setText(FormatUtils.formatDate(review.getCreateTime()));

            // Loads the reviewer's header image URL with the fade_in animation as its transition.
            // The request is then further configured before into starts it.
            g_2<Drawable> request = c_2.a(context)
                    .load(review.getReviewUserHeaderUrl())
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));

            request.a(new d_2(context));

            // Both b and a receive the same default header drawable before the request is sent
            // into imgCommHeader.
            request.b(R.drawable.icon_header_default2);
            request.a(R.drawable.icon_header_default2).into(((HeaderViewHolder) holder).imgCommHeader);
            ((HeaderViewHolder) holder).tvCommUserName.setText(review.getReviewUserName());
            ((HeaderViewHolder) holder).llCommMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the like tap, this reads the list at the bound position at tap time.
                    // It therefore depends on index 0 still holding a Review.
                    listener.onReviewMoreClick((Review) items.get(position));
                }
            });
            ((HeaderViewHolder) holder).rlAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the author's home page with the account ID from userInfo, then logs
                    // the header-author tap under ClientLog.
                    UserHomePageActivity.start(context, ((Review) items.get(position)).userInfo.accountID);
                    App.logEvent("ClientLog", Action.Community_Reply_Detail_Header);
                }
            });

        } else if (holder instanceof BodyViewHolder) {
            // Reply rows mirror the header branch field for field but read Reply data and call the
            // reply callbacks.
            Reply reply = (Reply) items.get(position);
            ((BodyViewHolder) holder).tvCommReplyContent.setText(reply.replyMessage);
            ((BodyViewHolder) holder).stvReplyLikeCount.setText(reply.getReplyLikeCount());
            boolean isLiked = reply.replyLiked;
            Drawable isLikedDrawable = context.getResources().getDrawable(isLiked ? R.drawable.icon_like_selected_small : R.drawable.icon_like_small);
            // Same bounds step as in the header; without it the like icon beside the count would
            // not be drawn.
            isLikedDrawable.setBounds(0, 0, isLikedDrawable.getMinimumWidth(), isLikedDrawable.getMinimumHeight());
            ((BodyViewHolder) holder).stvReplyLikeCount.setCompoundDrawables(isLikedDrawable, null, null, null);
            ((BodyViewHolder) holder).stvReplyLikeCount.setTextColor(context.getResources().getColor(isLiked ? R.color.colorTextLight : R.color.c_999));
            ((BodyViewHolder) holder).llReplyLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReplyLikeClick(v, reply);
                }
            });
            ((BodyViewHolder) holder).tvReplyTimer.setText(FormatUtils.formatDate(reply.getCreateTime()));

            g_2<Drawable> request = c_2.a(context)
                    .load(reply.getReplyUserHeaderUrl())
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));

            request.a(new d_2(context));

            request.b(R.drawable.icon_header_default2);
            request.a(R.drawable.icon_header_default2).into(((BodyViewHolder) holder).imgCommHeader);
            ((BodyViewHolder) holder).tvCommUserName.setText(reply.getReplyUserName());
            ((BodyViewHolder) holder).llCommMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item at the bound position at tap time. If the list shifted since
                    // binding, a different element is passed.
                    listener.onReplyMoreClick((Reply) items.get(position));
                }
            });
            ((BodyViewHolder) holder).rlCommAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the reply-author tap under a different action than the header author
                    // tap.
                    UserHomePageActivity.start(context, ((Reply) items.get(position)).userInfo.accountID);
                    App.logEvent("ClientLog", Action.Community_Reply_User_Header);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cases match the values from getItemViewType: 1 header, 2 reply, 3 last item. Since that
        // method returns no other value, the final null is not reached.
        switch (viewType) {
            case 1: {
                return new HeaderViewHolder(inflater.inflate(R.layout.item_comm_reply_detail_recycle_header, parent, false));
            }
            case 2: {
                return new BodyViewHolder(inflater.inflate(R.layout.item_comm_reply_detail_recycle_body, parent, false));
            }
            case 3: {
                return new LastItemViewHolder(inflater.inflate(R.layout.item_last_item_no_more, parent, false));
            }
        }

        return null;
    }

    /**
     * Field names and ids must match the header layout; HeaderViewHolder_ViewBinding resolves each
     * one by id when bind runs.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCommReplyContent)
        TextView tvCommReplyContent;
        @BindView(R.id.stvReplyLikeCount)
        SuperTextView stvReplyLikeCount;
        @BindView(R.id.llReplyLike)
        LinearLayout llReplyLike;
        @BindView(R.id.tvReviewTimer)
        TextView tvReviewTimer;
        @BindView(R.id.imgCommHeader)
        ImageView imgCommHeader;
        @BindView(R.id.tvCommUserName)
        TextView tvCommUserName;
        @BindView(R.id.llCommMore)
        LinearLayout llCommMore;
        @BindView(R.id.rlAuthor)
        RelativeLayout rlAuthor;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCommReplyContent)
        TextView tvCommReplyContent;
        @BindView(R.id.stvReplyLikeCount)
        SuperTextView stvReplyLikeCount;
        @BindView(R.id.llReplyLike)
        LinearLayout llReplyLike;
        @BindView(R.id.tvReplyTimer)
        TextView tvReplyTimer;
        @BindView(R.id.imgCommHeader)
        ImageView imgCommHeader;
        @BindView(R.id.tvCommUserName)
        TextView tvCommUserName;
        @BindView(R.id.llCommMore)
        LinearLayout llCommMore;
        @BindView(R.id.rlCommAuthor)
        RelativeLayout rlCommAuthor;

        public BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds no fields. It exists only so TextBean elements have their own row layout.
     */
    static class LastItemViewHolder extends RecyclerView.ViewHolder {
        public LastItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
