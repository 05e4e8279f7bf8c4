/*
 * Unsupported-type message row for the left side: row 0 runs left to right with the avatar first,
 * then the placeholder icon; event binding is inherited unchanged.
 */
package app.chat.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

public class LeftMessageViewHolder extends UnsupportedMessageViewHolder {
    public LeftMessageViewHolder(View itemView, ChatAdapter.ChatListener listener) {
        super(itemView, listener);
    }

    @Override
    public void layoutItem() {
        contentLayout0.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout0.setGravity(Gravity.LEFT);
        addAvatarView();
        addIcon();
    }

    @Override
    public void bindEvents() {
        super.bindEvents();
    }
}
