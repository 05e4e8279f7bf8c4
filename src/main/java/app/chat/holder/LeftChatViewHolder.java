package app.chat.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellara.app.rtm.RtmManager;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

/**
 * Incoming text row: avatar on the left, then the message text. The adapter builds the row on
 * attach (renderMessage) and releases it on detach (unbind).
 */
public class LeftChatViewHolder extends BaseMessageViewHolder {

    private TextView msgText;

    public LeftChatViewHolder(View itemView, ChatAdapter.ChatListener listener) {
        super(itemView, listener);
    }

    public void renderMessage() {
        bindData();
    }

    public void unbind() {
        recycle();
    }

    @Override
    public void layoutItem() {
        contentLayout0.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout0.setGravity(Gravity.LEFT);
        avatarView = createAvatarView();
        contentLayout0.addView(avatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        msgText = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = avatarSize / 4;
        params.setMargins(margin, 0, margin, 0);
        contentLayout0.addView(msgText, params);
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
