package app.chat.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellara.app.rtm.RtmManager;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

/**
 * Outgoing text row: the text comes before the avatar, so the avatar sits at the right edge; a
 * blocked message gets the warning icon and the blocked tip first. The adapter builds the row on
 * attach (register2) and releases it on detach (unregister2).
 */
public class RightChatViewHolder extends BaseMessageViewHolder {

    private TextView msgText;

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
        msgText = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = avatarSize / 4;
        params.setMargins(margin, 0, margin, 0);
        contentLayout0.addView(msgText, params);
        avatarView = createAvatarView();
        contentLayout0.addView(avatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
    }

    @Override
    public void bindEvents() {
        avatarView.setOnClickListener(v -> clickListener.onUserClick(RtmManager.parseUserId(message.getFromId())));
        msgText.setOnClickListener(v -> clickListener.onMessageClick(v, message));
    }

    @Override
    public void onMessageUpdated(RtmMsg message) {
        super.onMessageUpdated(message);
        msgText.setText(message.getText());
    }
}
