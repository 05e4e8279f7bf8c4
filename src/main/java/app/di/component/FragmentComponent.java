/*
 * Declares injection of a ConversationFragment and a fluent builder that takes a FollowView module
 * and the app-level component, then builds the component.
 */
package app.di.component;

import com.vellara.mvp.ui.fragment.conversation.ConversationFragment;

import app.social.FollowView;

public interface FragmentComponent {
    void inject(ConversationFragment fragment);

    interface FragmentComponentBuilder {
        FragmentComponentBuilder setFragmentModule(FollowView module);

        FragmentComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);

        FragmentComponent build();
    }
}
