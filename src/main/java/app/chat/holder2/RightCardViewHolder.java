package app.chat.holder2;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jess.arms.e.a;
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
        contentLayout0.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout0.setGravity(message.isSelf() ? Gravity.RIGHT : Gravity.LEFT);
        avatarView = createAvatarView();
        stickerView = new ImageView(context);
        int size = a.a(context, 96);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        int margin = avatarSize / 4;
        params.setMargins(margin, 0, margin, 0);
        if (message.isSelf()) {
            contentLayout0.addView(stickerView, params);
            contentLayout0.addView(avatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        } else {
            contentLayout0.addView(avatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
            contentLayout0.addView(stickerView, params);
        }
    }

    @Override
    public void bindEvents() {
        avatarView.setOnClickListener(v -> longClickListener.onUserClick(RtmManager.parseUserId(message.getFromId())));
        stickerView.setOnClickListener(v -> longClickListener.onMessageClick(v, message));
    }

    @Override
    public void onProgressChanged(RtmMsg message, int sticker) {
        stickerView.setImageResource(sticker);
    }
}
