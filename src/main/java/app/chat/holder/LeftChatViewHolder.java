package app.chat.holder;

import android.view.View;

import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

/**
 * Incoming row of the private chat under the name ChatAdapter builds: MessageViewHolder draws it (text, photo,
 * quote, quoted photo), renderMessage on attach and unbind on detach.
 */
public class LeftChatViewHolder extends MessageViewHolder {

    /**
     * Adds nothing; the listener goes to MessageViewHolder, which draws and binds the row.
     */
    public LeftChatViewHolder(View itemView, ChatAdapter.ChatListener listener) {
        super(itemView, listener);
    }
}
