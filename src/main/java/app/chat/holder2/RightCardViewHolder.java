package app.chat.holder2;

import android.view.View;
import android.widget.ImageView;

import app.chat.holder.CardMessageViewHolder;

import com.vellara.app.rtm.RtmManager;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.ui.adapter.contact.channel.ChannelChatAdapter;

/**
 * Sticker row of a channel (content type 4): the sender's avatar and the sticker, at the side of
 * its sender. The dispatcher hands the sticker's drawable to onProgressChanged.
 */
public class RightCardViewHolder extends ChannelBaseMessageViewHolder {
    private ImageView stickerView;

    public RightCardViewHolder(View itemView, ChannelChatAdapter.ChannelChatListener listener) {
        super(itemView, listener);
    }

    @Override
    public void layoutItem() {
        avatarView = createAvatarView();
        // Uses the private chat's sticker layout, so size, margins and side match in both chats.
        stickerView = CardMessageViewHolder.layoutSticker(contentLayout0, avatarView, avatarSize, message.isSelf());
    }

    @Override
    public void bindEvents() {
        // Clicks go to the channel listener, with the sender's parsed id or the clicked view.
        avatarView.setOnClickListener(v -> longClickListener.onUserClick(RtmManager.parseUserId(message.getFromId())));
        stickerView.setOnClickListener(v -> longClickListener.onMessageClick(v, message));
    }

    @Override
    public void onProgressChanged(RtmMsg message, int sticker) {
        stickerView.setImageResource(sticker);
    }
}
