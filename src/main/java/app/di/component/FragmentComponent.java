package app.di.component;

import com.vellara.mvp.ui.fragment.conversation.ConversationFragment;

import app.di.module.im.ChatModule;

/**
 * Injects dependencies into ConversationFragment, configured through ChatModule and the app
 * component.
 */
public interface FragmentComponent {
    void inject(ConversationFragment fragment);

    interface FragmentComponentBuilder {
        FragmentComponentBuilder fragmentModule(ChatModule module);

        FragmentComponentBuilder appComponent(com.jess.arms.b.a.a appComponent);

        FragmentComponent build();
    }
}
