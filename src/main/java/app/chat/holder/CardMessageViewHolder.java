package app.chat.holder;

import android.view.View;

import com.vellara.mvp.ui.adapter.contact.ChatAdapter;
import com.vellara.mvp.ui.holder.im.message.ProfileCardViewHolder;

/**
 * Card message row (content type 4): the profile card, filled from the message's JSON text.
 */
public abstract class CardMessageViewHolder extends ProfileCardViewHolder {
    public CardMessageViewHolder(View itemView, ChatAdapter.ChatListener listener) {
        super(itemView, listener);
    }
}
