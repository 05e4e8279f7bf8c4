/*
 * Supplies a new ConversationPresenter on every get() call, passing a SocialModel and a FollowView
 * from the two providers held since construction to the presenter's constructor; create() simply
 * forwards to the constructor.
 */
package com.vellara.mvp.presenter.message;

import app.social.FollowView;
import app.social.SocialModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationPresenterFactory implements Factory<ConversationPresenter> {
  private final Provider<SocialModel> messageModelProvider;

  private final Provider<FollowView> messageViewProvider;

  public ConversationPresenterFactory(
      Provider<SocialModel> messageModelProvider, Provider<FollowView> messageViewProvider) {
    this.messageModelProvider = messageModelProvider;
    this.messageViewProvider = messageViewProvider;
  }

  public static ConversationPresenterFactory create(
      Provider<SocialModel> messageModelProvider, Provider<FollowView> messageViewProvider) {
    return new ConversationPresenterFactory(messageModelProvider, messageViewProvider);
  }

  @Override
  public ConversationPresenter get() {
    // Each call queries both providers again, so the factory itself caches neither presenter nor
    // dependencies.
    return new ConversationPresenter(messageModelProvider.get(), messageViewProvider.get());
  }
}
