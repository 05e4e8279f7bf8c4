/*
 * Declares injection of a GuestConversationFragment and a fluent builder that accepts a
 * ProfileView module and the app-level component, then build() returns the component.
 */
package app.di.component;

import com.vellara.mvp.ui.fragment.conversation.GuestConversationFragment;

import app.social.ProfileView;

public interface OtherFragmentComponent {
    void inject(GuestConversationFragment fragment);

    interface OtherFragmentComponentBuilder {
        OtherFragmentComponentBuilder setListModule(ProfileView module);

        OtherFragmentComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);

        OtherFragmentComponent build();
    }
}
