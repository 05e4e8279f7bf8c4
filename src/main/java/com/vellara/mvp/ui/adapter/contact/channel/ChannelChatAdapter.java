/*
 * Shows a channel's RtmMsg messages in a RecyclerView, choosing a holder from each message's
 * content type, sender and, for content type 3, the subtype of an RtmEvent parsed from its
 * content. getItemViewType yields the view-type id, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder passes the message with the previous message's creation time.
 * Attach and detach callbacks start and stop holder work in pairs, such as registerEventBus and
 * unregisterEventBus. Ids with no branch in onCreateViewHolder, viewTypeCard among them, produce
 * an UnsupportedMessageHolder. addMessage appends to the caller's list and issues the matching
 * notification.
 */
package com.vellara.mvp.ui.adapter.contact.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.holder.UnsupportedMessageHolder;
import app.chat.holder2.BannedMessageHolder;
import app.chat.holder2.ChannelBaseMessageViewHolder;
import app.chat.holder2.ChatLeftViewHolder;
import app.chat.holder2.RightCardViewHolder;
import app.chat.holder2.RightMsgHolder;
import app.chat.holder2.ShareMessageViewHolder;

import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.im.MessageContent;
import com.vellara.mvp.model.entity.im.RtmEvent;
import com.vellara.mvp.model.entity.im.RtmMsg;

import java.util.List;

public class ChannelChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids shared by getItemViewType and onCreateViewHolder; viewTypeCard has no creation
     * branch of its own and ends in the unsupported holder.
     */
    private static int viewTypeLeft = 0;
    private static int viewTypeRight = 1;
    private static int viewTypeBanned = 2;
    private static int viewTypeCard = 3;
    private static int viewTypeRightCard = 4;
    private static int viewTypeShare = 5;

    /**
     * Same list object the caller passed in; outside changes need their own notify call.
     */
    private List<RtmMsg> messages;
    private Context context;
    private ChannelChatListener listener;


    public ChannelChatAdapter(Context context, List<RtmMsg> messages, ChannelChatListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }

    /**
     * Full refresh when the list was empty, otherwise a single insertion at the new last index.
     */
    public void addMessage(RtmMsg msg) {
        if(messages.isEmpty()) {
            messages.add(msg);
            notifyDataSetChanged();
        } else {
            messages.add(msg);
            notifyItemInserted(messages.size() - 1);
        }
    }


    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        RtmMsg msg = messages.get(position);

        // Types 0, 1 and 120 give right (1) for the user's own messages and left (0) for others.
        // Type 4 gives share (5) for the user's own messages and right card (4) for others.
        switch (msg.getContentType()) {
            case 0:
            case 1:
            case 120:
                return (msg.isSelf()) ? viewTypeRight : viewTypeLeft;
            case 4:
                return (msg.isSelf()) ? viewTypeShare : viewTypeRightCard;
            case 3:
                // Uses the already parsed content when present; otherwise parses it from the raw
                // text with the message's content type, which is 3 here.
                MessageContent messageContent = msg.getMsgContent();
                if (messageContent == null) {
                    String content = msg.getText();
                    messageContent = MessageContent.parseMessageContent(content, msg.getContentType());
                }
                // The parsed event's subtype picks the row: 102 selects the banned layout and any
                // other subtype selects the card type.
                RtmEvent event = RtmEvent.parseRtmEvent(messageContent.getContent());
                if (event != null){
                    if (event.getSubType() == 102) {
                        return viewTypeBanned;
                    } else {
                        return viewTypeCard;
                    }
                }
                // no event parsed: falls through to the default type
            default:
                // This id leads to an UnsupportedMessageHolder in onCreateViewHolder.
                return viewTypeCard;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Creation time of the preceding message, or null for the first row.
        Long previousTime = null;

        if (position > 0) {
            RtmMsg temp = messages.get(position - 1);
            previousTime = temp.getCreateTime();
        }

        // RightMsgHolder binds through bindMessage, not bind, and the unsupported holder gets true
        // as its last argument. ChannelBaseMessageViewHolder is tested last, so a holder matching
        // an earlier type only takes that earlier branch.
        if (holder instanceof ChatLeftViewHolder) {
            ((ChatLeftViewHolder) holder).bind(messages.get(position), previousTime, position);
        } else if (holder instanceof RightMsgHolder) {
            ((RightMsgHolder) holder).bindMessage(messages.get(position), previousTime, position);
        } else if (holder instanceof BannedMessageHolder) {
            ((BannedMessageHolder) holder).bind(messages.get(position), previousTime, position);
        } else if(holder instanceof UnsupportedMessageHolder) {
            ((UnsupportedMessageHolder) holder).bind(messages.get(position), previousTime, position, true);
        } else if(holder instanceof ChannelBaseMessageViewHolder) {
            ((ChannelBaseMessageViewHolder) holder).bind(messages.get(position), previousTime, Integer.valueOf(position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // BannedMessageHolder and UnsupportedMessageHolder are built without the listener.
        // RightCardViewHolder and ShareMessageViewHolder share the item_im_message layout.
        if(viewType == viewTypeLeft) {
            return new ChatLeftViewHolder(LayoutInflater.from(context).inflate(R.layout.item_im_channel_chat_left, parent, false), listener);
        } else if(viewType == viewTypeRight) {
            return new RightMsgHolder(LayoutInflater.from(context).inflate(R.layout.item_im_channel_chat_right, parent, false), listener);
        } else if (viewType == viewTypeBanned) {
            return new BannedMessageHolder(LayoutInflater.from(context).inflate(R.layout.item_im_channel_banned, parent, false));
        } else if(viewType == viewTypeRightCard) {
            return new RightCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_im_message, parent, false), listener);
        } else if(viewType == viewTypeShare) {
            return new ShareMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_im_message, parent, false), listener);
        } else {
            return new UnsupportedMessageHolder(LayoutInflater.from(context).inflate(R.layout.item_im_unknown_type, parent, false));
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {

        // Each attach action has a detach partner with the same branch order: loadContent/recycle,
        // registerEventBus/unregisterEventBus, loadBannedText/release, markAsRead/release,
        // bindData/recycle.
        if(holder instanceof ChatLeftViewHolder) {
            ((ChatLeftViewHolder)holder).loadContent();
        } else if(holder instanceof RightMsgHolder) {
            ((RightMsgHolder)holder).registerEventBus();
        } else if (holder instanceof BannedMessageHolder) {
            ((BannedMessageHolder)holder).loadBannedText();
        } else if (holder instanceof UnsupportedMessageHolder) {
            ((UnsupportedMessageHolder)holder).markAsRead();
        } else if (holder instanceof ChannelBaseMessageViewHolder) {
            ((ChannelBaseMessageViewHolder)holder).bindData();
        }

      // Superclass call comes after the holder work.
      super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if(holder instanceof ChatLeftViewHolder) {
            ((ChatLeftViewHolder)holder).recycle();
        } else if (holder instanceof RightMsgHolder) {
            ((RightMsgHolder)holder).unregisterEventBus();
        } else if (holder instanceof BannedMessageHolder) {
            ((BannedMessageHolder)holder).release();
        } else if (holder instanceof UnsupportedMessageHolder) {
            ((UnsupportedMessageHolder)holder).release();
        } else if(holder instanceof ChannelBaseMessageViewHolder) {
            ((ChannelBaseMessageViewHolder)holder).recycle();
        }

        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Same callbacks as ChatAdapter.ChatListener but a separate type, so one object needs to
     * implement both interfaces to serve both adapters.
     */
    public interface ChannelChatListener {
        void onMessageClick(View v, RtmMsg msg);
        void onMessageAction(View v, String type, RtmMsg msg);
        void onUserClick(String account);
        void onImageClick(String url, ImageView imageView, int position);
        void onLinkClick(String url);
    }



}
