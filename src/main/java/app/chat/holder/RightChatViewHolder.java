package app.chat.holder;

import android.view.View;

import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

/**
 * Outgoing row of the private chat under the name ChatAdapter builds: IMDialogueViewHolder draws it (text, photo
 * with its upload progress, quote, the blocked warning), register2 on attach and unregister2 on detach.
 */
public class RightChatViewHolder extends IMDialogueViewHolder {

    /**
     * Adds nothing; IMDialogueViewHolder receives the listener and does all drawing and binding.
     */
    public RightChatViewHolder(View itemView, ChatAdapter.ChatListener listener) {
        super(itemView, listener);
    }
}
