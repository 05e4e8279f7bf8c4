/*
 * Injection contract for ChatActivity: its Builder takes a ChatRoomView and the app component, and
 * build() yields the injecting component.
 */
package app.chat.di;

import app.chat.ChatRoomView;

import com.vellara.mvp.ui.activity.im.ChatActivity;

public interface ChatComponent {

    void inject(ChatActivity activity);

    interface Builder {
        Builder view(ChatRoomView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        ChatComponent build();
    }
}
