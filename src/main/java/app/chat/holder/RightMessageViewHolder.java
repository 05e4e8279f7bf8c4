/*
 * Unsupported-type message row for the right side: row 0 is right-aligned and ends with the
 * avatar, and blocked messages also get a warning icon and the blocked tip.
 */
package app.chat.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

public class RightMessageViewHolder extends UnsupportedMessageViewHolder {
    public RightMessageViewHolder(View itemView, ChatAdapter.ChatListener listener) {
        super(itemView, listener);
    }

    @Override
    public void layoutItem() {
        contentLayout0.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout0.setGravity(Gravity.RIGHT);

        // The warning icon is added before the icon and avatar, so it sits to their left.
        if (message.getBlock()) {
            // 插入警告图标
            addWarningIcon();
            addBlockedTip();
        }
        addIcon();
        addAvatarView();
    }
    @Override
    public void bindEvents() {
        super.bindEvents();
    }
}
