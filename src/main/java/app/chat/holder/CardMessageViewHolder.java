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
        // The avatar must exist first: layoutSticker adds it to the row beside the sticker.
        avatarView = createAvatarView();
        stickerView = layoutSticker(contentLayout0, avatarView, avatarSize, message.isSelf());
    }

    @Override
    public void bindEvents() {
        avatarView.setOnClickListener(v -> clickListener.onUserClick(RtmManager.parseUserId(message.getFromId())));
        stickerView.setOnClickListener(v -> clickListener.onMessageClick(v, message));
    }

    @Override
    public void onProgressChanged(RtmMsg message, int sticker) {
        // The message argument is not used; sticker is a drawable resource id.
        stickerView.setImageResource(sticker);
    }

    /** Lays out a sticker row: the sender's avatar and the sticker, at the sender's side; returns the sticker's view. */
    public static ImageView layoutSticker(LinearLayout row, View avatar, int avatarSize, boolean self) {
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(self ? Gravity.RIGHT : Gravity.LEFT);
        ImageView sticker = new ImageView(row.getContext());
        int size = a.a(row.getContext(), 96);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // A quarter of the avatar size on each side, rounded down: avatarSize 42 gives 10.
        int margin = avatarSize / 4;
        params.setMargins(margin, 0, margin, 0);
        // Order sets the side: own stickers come before the avatar, so the avatar ends at the
        // right edge.
        if (self) {
            row.addView(sticker, params);
            row.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        } else {
            row.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
            row.addView(sticker, params);
        }
        return sticker;
    }
}
