package app.chat.holder;

import android.view.View;

import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

/**
 * Sticker sent by the other user: kept at the left edge.
 */
public class OtherCardViewHolder extends CardMessageViewHolder {
    /**
     * The side follows message.isSelf() in layoutSticker, not this class.
     */
    public OtherCardViewHolder(View itemView, ChatAdapter.ChatListener listener) {
        super(itemView, listener);
    }
}
