package app.chat.holder2;

import android.view.View;

import app.chat.holder.BaseMessageViewHolder;

import com.vellara.mvp.ui.adapter.contact.channel.ChannelChatAdapter;

/**
 * Base of the channel's message rows that are built in code: the chat base holder, taking the
 * channel's listener (longClickListener).
 */
public abstract class ChannelBaseMessageViewHolder extends BaseMessageViewHolder {
    /**
     * Same base constructor as the private chat rows; only the listener's type differs.
     */
    public ChannelBaseMessageViewHolder(View itemView, ChannelChatAdapter.ChannelChatListener listener) {
        super(itemView, listener);
    }
}
