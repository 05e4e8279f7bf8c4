package app.chat.holder;

import android.view.Gravity;
import android.view.View;

import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

/**
 * Sticker sent by the user: the same row, at the right edge.
 */
public class SelfCardViewHolder extends CardMessageViewHolder {
    public SelfCardViewHolder(View itemView, ChatAdapter.ChatListener listener) {
        super(itemView, listener);
    }

    @Override
    public void layoutItem() {
        super.layoutItem();
        // Runs after layoutSticker set the gravity, so own stickers sit right whatever isSelf()
        // returned.
        contentLayout0.setGravity(Gravity.RIGHT);
    }
}
