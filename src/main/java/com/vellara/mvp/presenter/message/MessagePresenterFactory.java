/*
 * Produces a new MessagePresenter on every get() call from a TapNoticeProfileModel and a
 * SocialView, both taken from providers fixed at construction; create() only forwards to the
 * constructor.
 */
package com.vellara.mvp.presenter.message;

import app.social.SocialView;
import app.social.TapNoticeProfileModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  private final Provider<TapNoticeProfileModel> messageModelProvider;

  private final Provider<SocialView> messageViewProvider;

  public MessagePresenterFactory(
      Provider<TapNoticeProfileModel> messageModelProvider, Provider<SocialView> messageViewProvider) {
    this.messageModelProvider = messageModelProvider;
    this.messageViewProvider = messageViewProvider;
  }

  public static MessagePresenterFactory create(Provider<TapNoticeProfileModel> messageModelProvider, Provider<SocialView> messageViewProvider) {
    return new MessagePresenterFactory(messageModelProvider, messageViewProvider);
  }

  @Override
  public MessagePresenter get() {
    // The providers are queried on each call, so the factory holds no presenter or dependency
    // between calls.
    return new MessagePresenter(messageModelProvider.get(), messageViewProvider.get());
  }
}
