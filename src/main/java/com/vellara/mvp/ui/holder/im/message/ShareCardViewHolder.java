/*
 * Shows a shared message as one row inside contentLayout0: the sender's avatar and a TextView
 * holding the message text. layoutItem creates both views and orders them by whether the message
 * is the user's own. bindEvents attaches the click handlers, and onMessageReceived and
 * onMessageUpdated refresh the text. shareText is only assigned in layoutItem, so that method must
 * run before bindEvents or either message callback.
 */
package com.vellara.mvp.ui.holder.im.message;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.holder.BaseMessageViewHolder;

import com.vellara.app.rtm.RtmManager;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

/**
 * Shared content row (content type 5): the sender's avatar and the shared text, placed at the
 * side of its sender; a click on the text goes to onMessageClick.
 */
public class ShareCardViewHolder extends BaseMessageViewHolder {
    /**
     * Null until layoutItem runs; the other three overrides dereference it.
     */
    private TextView shareText;

    public ShareCardViewHolder(View itemView, ChatAdapter.ChatListener listener) {
        super(itemView, listener);
    }

    @Override
    public void layoutItem() {
        contentLayout0.setOrientation(LinearLayout.HORIZONTAL);
        // Reads the inherited message field, so the message must already be set when the layout is
        // built.
        contentLayout0.setGravity(message.isSelf() ? Gravity.RIGHT : Gravity.LEFT);
        avatarView = createAvatarView();
        shareText = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Puts the same gap on both sides of the text. For example, an avatarSize of 48 gives a
        // margin of 12 left and right.
        int margin = avatarSize / 4;
        params.setMargins(margin, 0, margin, 0);
        // Own messages add the text first and the avatar last, so the avatar sits at the right
        // edge. Other messages put the avatar first, at the left.
        if (message.isSelf()) {
            contentLayout0.addView(shareText, params);
            contentLayout0.addView(avatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        } else {
            contentLayout0.addView(avatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
            contentLayout0.addView(shareText, params);
        }
    }

    @Override
    public void bindEvents() {
        avatarView.setOnClickListener(v -> clickListener.onUserClick(RtmManager.parseUserId(message.getFromId())));
        shareText.setOnClickListener(v -> clickListener.onMessageClick(v, message));
    }

    @Override
    public void onMessageReceived(RtmMsg message) {
        super.onMessageReceived(message);
        // Uses the message parameter, which shadows the field, so the text comes from the object
        // that was just passed in.
        shareText.setText(message.getText());
    }

    @Override
    public void onMessageUpdated(RtmMsg message) {
        super.onMessageUpdated(message);
        shareText.setText(message.getText());
    }
}
