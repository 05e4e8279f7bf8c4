package app.di.component;

import com.vellara.mvp.ui.fragment.conversation.MessageFragment;

import app.di.module.im.SocialModule;

/**
 * Injects dependencies into MessageFragment; its builder takes the SocialModule through chatModule
 * and also needs the app component.
 */
public interface ThirdFragmentComponent {
  void inject(MessageFragment conversationFragment);

  interface ThirdFragmentComponentBuilder {
    ThirdFragmentComponentBuilder chatModule(SocialModule socialModule);

    ThirdFragmentComponentBuilder appComponent(com.jess.arms.b.a.a appComponent);

    ThirdFragmentComponent build();
  }
}
