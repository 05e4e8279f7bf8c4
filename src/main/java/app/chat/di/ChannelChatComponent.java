/*
 * Injection contract for ChannelChatActivity: its Builder takes a ChatView and the app component,
 * and build() yields the injecting component.
 */
package app.chat.di;

import app.chat.ChatView;

import com.vellara.mvp.ui.activity.im.ChannelChatActivity;

public interface ChannelChatComponent {

    void inject(ChannelChatActivity activity);

    interface Builder {
        Builder view(ChatView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        ChannelChatComponent build();
    }
}
