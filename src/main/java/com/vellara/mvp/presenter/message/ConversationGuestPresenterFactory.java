/*
 * Supplies a new ConversationGuestPresenter on every get() call, built from a ProfileModel and a
 * ProfileView taken from the two providers fixed at construction; create() is a static equivalent
 * of the constructor.
 */
package com.vellara.mvp.presenter.message;

import app.social.ProfileModel;
import app.social.ProfileView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationGuestPresenterFactory implements Factory<ConversationGuestPresenter> {
  private final Provider<ProfileModel> messageModelProvider;

  private final Provider<ProfileView> messageViewProvider;

  public ConversationGuestPresenterFactory(
      Provider<ProfileModel> messageModelProvider, Provider<ProfileView> messageViewProvider) {
    this.messageModelProvider = messageModelProvider;
    this.messageViewProvider = messageViewProvider;
  }

  public static ConversationGuestPresenterFactory create(
      Provider<ProfileModel> messageModelProvider, Provider<ProfileView> messageViewProvider) {
    return new ConversationGuestPresenterFactory(messageModelProvider, messageViewProvider);
  }

  @Override
  public ConversationGuestPresenter get() {
    // Both providers are asked again on each call, so this factory keeps no instance of its own
    // and any reuse of model or view depends on the providers.
    return new ConversationGuestPresenter(messageModelProvider.get(), messageViewProvider.get());
  }
}
