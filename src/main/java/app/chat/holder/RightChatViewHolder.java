package app.chat.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

/**
 * Outgoing text row: the text comes before the avatar, so the avatar sits at the right edge; a
 * blocked message gets the warning icon and the blocked tip first.
 */
public class RightChatViewHolder extends LeftChatViewHolder {

    public RightChatViewHolder(View itemView, ChatAdapter.ChatListener listener) {
        super(itemView, listener);
    }

    public void register2() {
        bindData();
    }

    public void unregister2() {
        recycle();
    }

    @Override
    public void layoutItem() {
        contentLayout0.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout0.setGravity(Gravity.RIGHT);
        if (message.getBlock()) {
            addWarningIcon();
            addBlockedTip();
        }
        addMsgText();
        addAvatarView();
    }
}
