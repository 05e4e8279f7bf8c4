/*
 * Shows a list of RtmMsg chat messages in a RecyclerView and picks a row holder from each
 * message's content type and whether the current user sent it. getItemViewType maps a message to a
 * view-type id, and onCreateViewHolder turns that id into a holder inflated from a layout and
 * given the shared ChatListener. onBindViewHolder hands each holder its message plus the previous
 * message's creation time. The attach and detach callbacks then start and stop per-holder work in
 * matching pairs. The message list is shared with the caller, and addMessage appends to it and
 * sends the change notification.
 */
package com.vellara.mvp.ui.adapter.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.holder.BaseMessageViewHolder;
import app.chat.holder.CardMessageViewHolder;
import app.chat.holder.LeftChatViewHolder;
import app.chat.holder.OtherCardViewHolder;
import app.chat.holder.RightChatViewHolder;
import app.chat.holder.SelfCardViewHolder;
import app.chat.holder.UnsupportedMessageHolder;

import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.ui.holder.im.message.ShareCardViewHolder;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; each must
     * differ from the others, or two kinds of message would collapse onto one holder class.
     */
    private static int viewTypeLeft = 0;
    private static int viewTypeRight = 1;
    private static int viewTypeUnknown = 3;
    private static int viewTypeLeftCard = 4;
    private static int viewTypeRightCard = 5;
    private static int viewTypeShare = 6;

    /**
     * Assigned by reference in the constructor, so the caller and this adapter see the same list;
     * any change made outside addMessage needs its own notify call.
     */
    private List<RtmMsg> messages;
    private Context context;
    private ChatListener listener;

    public ChatAdapter(Context context, List<RtmMsg> messages, ChatListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }

    /**
     * On an empty list a full refresh is issued; otherwise only the new last row is announced. For
     * example, adding to a list of two messages inserts at index 2.
     */
    public void addMessage(RtmMsg msg) {
        if (messages.isEmpty()) {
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
        // Mapping, traced: types 0, 1 and 120 give right (1) if sent by the user, else left (0);
        // type 4 gives right card (5) or left card (4) the same way; type 5 gives share (6)
        // whoever sent it; any other type, such as 2, gives unknown (3).
        RtmMsg msg = messages.get(position);

        switch (msg.getContentType()) {
            case 0:
            case 1:
            case 120:
                return (msg.isSelf()) ? viewTypeRight : viewTypeLeft;
            case 4:
                return (msg.isSelf()) ? viewTypeRightCard : viewTypeLeftCard;
            case 5:
                return viewTypeShare;
            default:
                return viewTypeUnknown;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Creation time of the message just above this one, passed to every holder; it stays null
        // for the first row, which has no earlier message.
        Long previousTime = null;

        if (position > 0) {
            RtmMsg temp = messages.get(position - 1);
            previousTime = temp.getCreateTime();
        }

        // Only the first matching instanceof branch binds, and a holder of an unlisted type is
        // left unbound. Card and share holders get the position boxed as an Integer, and the
        // unsupported holder gets false as its last argument.
        if (holder instanceof LeftChatViewHolder) {
            ((LeftChatViewHolder) holder).bind(messages.get(position), previousTime, position);
        } else if (holder instanceof RightChatViewHolder) {
            ((RightChatViewHolder) holder).bind(messages.get(position), previousTime, position);
        } else if (holder instanceof CardMessageViewHolder) {
            ((CardMessageViewHolder) holder).bind(messages.get(position), previousTime, Integer.valueOf(position));
        } else if (holder instanceof ShareCardViewHolder) {
            ((ShareCardViewHolder) holder).bind(messages.get(position), previousTime, Integer.valueOf(position));
        } else if (holder instanceof UnsupportedMessageHolder) {
            ((UnsupportedMessageHolder) holder).bind(messages.get(position), previousTime, position, false);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder except the unsupported one receives the listener. The two card kinds and
        // the share kind all inflate item_im_message, so they differ only in holder class.
        if (viewType == viewTypeLeft) {
            return new LeftChatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_im_chat_left, parent, false), listener);
        } else if (viewType == viewTypeRight) {
            return new RightChatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_im_chat_right, parent, false), listener);
        } else if (viewType == viewTypeLeftCard) {
            return new OtherCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_im_message, parent, false), listener);
        } else if (viewType == viewTypeRightCard) {
            return new SelfCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_im_message, parent, false), listener);
        } else if (viewType == viewTypeShare) {
            return new ShareCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_im_message, parent, false), listener);
        } else {
            // Reached for viewTypeUnknown and for any id not matched above.
            return new UnsupportedMessageHolder(LayoutInflater.from(context).inflate(R.layout.item_im_unknown_type, parent, false));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {

        // Attach starts per-holder work and detach undoes it with the same branch order
        // (renderMessage/unbind, register2/unregister2, bindData/recycle, markAsRead/release); a
        // change to one branch list should be mirrored in the other.
        if(holder instanceof  LeftChatViewHolder) {
            ((LeftChatViewHolder)holder).renderMessage();
        } else if (holder instanceof  RightChatViewHolder) {
            ((RightChatViewHolder)holder).register2();
        } else if (holder instanceof BaseMessageViewHolder) {
           ((BaseMessageViewHolder)holder).bindData();
        } else if (holder instanceof UnsupportedMessageHolder) {
            ((UnsupportedMessageHolder)holder).markAsRead();
        }
        // Superclass call runs after the holder work.
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if(holder instanceof LeftChatViewHolder) {
            ((LeftChatViewHolder) holder).unbind();
        } else if (holder instanceof  RightChatViewHolder) {
            ((RightChatViewHolder) holder).unregister2();
        } else if (holder instanceof BaseMessageViewHolder) {
            ((BaseMessageViewHolder) holder).recycle();
        } else if (holder instanceof UnsupportedMessageHolder) {
            ((UnsupportedMessageHolder) holder).release();
        }

        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Callbacks that interactive holders receive for message taps, named message actions, user
     * accounts, image taps (with the image view and position) and links.
     */
    public interface ChatListener {
        void onMessageClick(View v, RtmMsg msg);
        void onMessageAction(View v, String type, RtmMsg msg);
        void onUserClick(String account);
        void onImageClick(String url,ImageView imageView,int position);
        void onLinkClick(String url);
    }

}
