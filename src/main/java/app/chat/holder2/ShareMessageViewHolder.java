package app.chat.holder2;

import android.view.View;

import com.vellara.mvp.ui.adapter.contact.channel.ChannelChatAdapter;

/**
 * The user's own sticker in a channel: the same sticker row, which puts it on the right.
 */
public class ShareMessageViewHolder extends RightCardViewHolder {
    /**
     * Adds nothing; its side comes from message.isSelf(), as for any sticker row.
     */
    public ShareMessageViewHolder(View itemView, ChannelChatAdapter.ChannelChatListener listener) {
        super(itemView, listener);
    }
}
