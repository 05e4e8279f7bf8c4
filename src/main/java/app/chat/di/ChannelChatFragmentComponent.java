/*
 * Injection contract for ChannelChatFragment: its Builder takes a ChatMessageView and the app
 * component, and build() yields the component that injects the fragment.
 */
package app.chat.di;

import app.chat.ChatMessageView;

import com.vellara.mvp.ui.fragment.im.ChannelChatFragment;

public interface ChannelChatFragmentComponent {

    void inject(ChannelChatFragment fragment);

    interface Builder {
        Builder view(ChatMessageView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        ChannelChatFragmentComponent build();
    }
}
