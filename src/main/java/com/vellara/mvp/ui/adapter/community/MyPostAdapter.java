/*
 * Feeds a RecyclerView with one row per list entry and picks the row layout from the entry's
 * class. The caller's list is held by reference. refreshData replaces or extends it, and inserts a
 * placeholder entry when a full reload comes back empty. getItemViewType maps each entry to a type
 * code, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only the
 * CommMessage rows, wiring their taps to activities, the PostActionListener and event logging.
 * Entries other than the placeholder and TextBean entries are treated as messages.
 */
package com.vellara.mvp.ui.adapter.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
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
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.utils.FormatUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.comm.CommMessage;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;
import com.vellara.mvp.ui.activity.community.ReplyDetailActivity;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPostAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The constructor replaces this with the caller's list itself, so changes on either side are
     * seen by both.
     */
    private List items = new ArrayList();
    /**
     * Receives topic taps on non-reply messages and taps on the more button.
     */
    private PostActionListener listener;

    public MyPostAdapter(Context context, List<T> data, PostActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = data;
        this.listener = listener;
    }

    /**
     * Appends a TextPayload, which getItemViewType maps to type 6, so it renders as the no-content
     * row.
     */
    public void addNoContentItem() {
        items.add(new TextPayload(""));
    }

    /**
     * With loadComplete true the entries are replaced: for example, an empty list leaves items as
     * [TextPayload("")], a single no-content row. With false, list is appended after the current
     * entries. list must not be null, and the whole view is redrawn in either case.
     */
    public void refreshData(boolean loadComplete, ArrayList list) {
        if (loadComplete) {
            items.clear();
            if (list.size() == 0) {
                addNoContentItem();
            }
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public Object getLastItem() {
        if (items.size() > 0) {
            return items.get(items.size() - 1);
        } else
            return null;
    }

    /**
     * Gives the topicId of the last entry only when that entry is a Topic; an empty list or any
     * other last entry gives 0.
     */
    public int getLastTopicId() {
        if (items.size() > 0 && items.get(items.size() - 1) instanceof Topic) {
            return ((Topic) items.get(items.size() - 1)).topicId;
        } else
            return 0;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to the constructor.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // These codes must match the cases in onCreateViewHolder: 5 for TextBean (no-more row), 6
        // for TextPayload (no-content row), and 4 for CommMessage and for any other class.
        if (items.get(position) instanceof TextBean) {
            return 5;
        } else if (items.get(position) instanceof CommMessage) {
            return 4;

        } else if (items.get(position) instanceof TextPayload) {
            return 6;
        } else {
            return 4;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only message rows carry data; the no-content and no-more rows show their layouts as
        // inflated. Holders are recycled, so every listener, text, image and visibility below is
        // set again on each bind.
        if (holder instanceof BodyViewMyMessageHolder) {
            final CommMessage message = (CommMessage) items.get(position);
            BodyViewMyMessageHolder bodyViewHolder = (BodyViewMyMessageHolder) holder;
            bodyViewHolder.tvCommTimer.setText(FormatUtils.formatDate(message.getCreateTime()));
            String userName = message.getUserName1();
            String header= message.getHeader1();
            bodyViewHolder.tvCommUserName.setText(userName);
            bodyViewHolder.tvReplyComment.setText(message.getReplyShow(context));
            // Avatar of the message author, shown with the fade_in animation and the
            // icon_header_default2 drawable.
            GlideRequest<Drawable> headerRequest = c_2.a(context).load(header).transition(GenericTransitionOptions.with(R.anim.fade_in));
            headerRequest.a(new d_2(context));
            headerRequest.b(R.drawable.icon_header_default2);
            headerRequest.a(R.drawable.icon_header_default2);
            headerRequest.into(bodyViewHolder.imgCommHeader);

            bodyViewHolder.llRecycleBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Action action;
                    // types 2 and 5 open the reply detail, everything else opens the topic
                    if (message.commMessageType == 2||message.commMessageType==5) {
                        ReplyDetailActivity.start(context, message.commMessageReview.reviewTopicID, message.commMessageReview.reviewID);
                        action = Action.My_Message_Open_Comments;
                    } else {
                        listener.onTopicClicked(message.commMessageTopic.topicId);
                        action = Action.My_Message_Open_Topic;
                    }
                    // Logged after either branch, so each body tap records exactly one action.
                    App.logEvent("ClientLog", action);
                }
            });
            bodyViewHolder.llTopicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the topic block opens the topic detail directly, while the body tap
                    // on a non-reply message goes through the listener.
                    CommunityDetailActivity.start(context, message.commMessageTopic.topicId);
                }
            });
            bodyViewHolder.llCommMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At tap time, reads the entry at the position captured when this row was
                    // bound, rather than using the message variable.
                    listener.onMoreClicked((CommMessage) items.get(position));
                }
            });
            bodyViewHolder.rlAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the home page for the message's account, keyed by getAccountID.
                    UserHomePageActivity.start(context, message.getAccountID());
                    App.logEvent("ClientLog", Action.My_Message_User_Header);
                }
            });
            bodyViewHolder.tvTopicTitle.setText(message.commMessageTopic.getTopicText());

            bodyViewHolder.tvComments.setText(Html.fromHtml(message.getCommentShow(context)));

            // The topic thumbnail defaults to the topic author's avatar URL and switches to the
            // short picture when the topic has one. Any exception while building the URL or the
            // request is swallowed, so binding still reaches the visibility updates below.
            try{
                String topicUrl = message.commMessageTopic.topicUserInfo.accountHeadUrl;
                if (message.commMessageTopic.havePicture()) {
                    topicUrl = message.commMessageTopic.getShortPicture();
                }
                GlideRequest<Drawable> topicRequest = c_2.a(context).load(topicUrl);
                topicRequest.b(R.drawable.placeholder_loading_info);
                topicRequest.into(((BodyViewMyMessageHolder) holder).imgTopicPic);
            }catch (Exception e){

            }

            // Both views get VISIBLE or GONE explicitly because a recycled holder keeps whatever
            // visibility its previous message left.
            bodyViewHolder.llReviewLine.setVisibility(message.showComment() ? View.VISIBLE : View.GONE);
            bodyViewHolder.llCommMore.setVisibility(message.showMore() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only codes 4, 5 and 6 are handled; any other code would return null, but getItemViewType
        // produces no other code.
        switch (viewType) {

            case 4:
                viewHolder = new BodyViewMyMessageHolder(inflater.inflate(R.layout.item_comm_message, parent, false));
                break;
            case 5:
                viewHolder = new NoMoreHolder(inflater.inflate(R.layout.item_last_item_no_more, parent, false));
                break;
            case 6:
                viewHolder = new NoContentHolder(inflater.inflate(R.layout.item_no_content, parent, false));
                break;


        }
        return viewHolder;
    }

    /**
     * Callbacks for the two taps the adapter does not handle itself: opening a topic from a
     * non-reply message, and the more button.
     */
    public interface PostActionListener {
        void onTopicClicked(int topicId);

        void onMoreClicked(CommMessage message);
    }

    /**
     * These field names must match the generated binding, which assigns and clears each of these
     * twelve views.
     */
    static class BodyViewMyMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llRecycleBody)
        LinearLayout llRecycleBody;
        @BindView(R.id.llTopicLayout)
        LinearLayout llTopicLayout;
        @BindView(R.id.tvCommTimer)
        TextView tvCommTimer;
        @BindView(R.id.tvCommUserName)
        TextView tvCommUserName;
        @BindView(R.id.llCommMore)
        LinearLayout llCommMore;
        @BindView(R.id.rlAuthor)
        RelativeLayout rlAuthor;

        @BindView(R.id.imgCommHeader)
        ImageView imgCommHeader;
        @BindView(R.id.tvReplyComment)
        TextView tvReplyComment;

        @BindView(R.id.tvTopicTitle)
        TextView tvTopicTitle;
        @BindView(R.id.imgTopicPic)
        ImageView imgTopicPic;

        @BindView(R.id.tvComments)
        TextView tvComments;
        @BindView(R.id.llReviewLine)
        LinearLayout llReviewLine;


        public BodyViewMyMessageHolder(View view) {
            super(view);
            // Runs the generated _ViewBinding constructor, which fills the fields above from view.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for the no-content row added by addNoContentItem; onBindViewHolder writes nothing to
     * it.
     */
    static class NoContentHolder extends RecyclerView.ViewHolder {
        public NoContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TextBean entries (type 5); its layout is shown as inflated.
     */
    static class NoMoreHolder extends RecyclerView.ViewHolder {
        public NoMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
