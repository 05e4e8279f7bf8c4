package app.di.component;

import com.vellara.mvp.ui.fragment.conversation.GuestConversationFragment;

import app.di.module.im.ListModule;

/**
 * Injects dependencies into GuestConversationFragment, configured through ListModule and the app
 * component.
 */
public interface OtherFragmentComponent {
    void inject(GuestConversationFragment fragment);

    interface OtherFragmentComponentBuilder {
        OtherFragmentComponentBuilder listModule(ListModule module);

        OtherFragmentComponentBuilder appComponent(com.jess.arms.b.a.a appComponent);

        OtherFragmentComponent build();
    }
}
