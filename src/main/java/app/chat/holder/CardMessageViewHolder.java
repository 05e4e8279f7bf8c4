package app.chat.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jess.arms.e.a;
import com.vellara.app.rtm.RtmManager;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

/**
 * Sticker row of a private chat (content type 4): the sender's avatar and the sticker, at the side
 * of its sender. The dispatcher hands the sticker's drawable to onProgressChanged.
 */
public abstract class CardMessageViewHolder extends BaseMessageViewHolder {
    protected ImageView stickerView;

    public CardMessageViewHolder(View itemView, ChatAdapter.ChatListener listener) {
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
        avatarView.setOnClickListener(v -> clickListener.onUserClick(RtmManager.parseUserId(message.getFromId())));
        stickerView.setOnClickListener(v -> clickListener.onMessageClick(v, message));
    }

    @Override
    public void onProgressChanged(RtmMsg message, int sticker) {
        stickerView.setImageResource(sticker);
    }
}
