/*
 * Declares injection of a MessageFragment and a fluent builder that takes a SocialView module and
 * the app-level component, then builds the component.
 */
package app.di.component;

import com.vellara.mvp.ui.fragment.conversation.MessageFragment;

import app.social.SocialView;

public interface ThirdFragmentComponent {
  void inject(MessageFragment conversationFragment);

  interface ThirdFragmentComponentBuilder {
    ThirdFragmentComponentBuilder setChatModule(SocialView socialModule);

    ThirdFragmentComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);

    ThirdFragmentComponent build();
  }
}
