/*
 * Hands out a new FriendsPresenter on every get() call, built from a UserModel2 and a
 * TapNoticeView taken from the two stored providers; create() is a static shortcut for the
 * constructor.
 */
package com.vellara.mvp.presenter.message;

import app.social.TapNoticeView;
import app.social.UserModel2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsPresenterFactory implements Factory<FriendsPresenter> {
  private final Provider<UserModel2> messageModelProvider;

  private final Provider<TapNoticeView> messageViewProvider;

  public FriendsPresenterFactory(Provider<UserModel2> messageModelProvider, Provider<TapNoticeView> messageViewProvider) {
    this.messageModelProvider = messageModelProvider;
    this.messageViewProvider = messageViewProvider;
  }

  public static FriendsPresenterFactory create(Provider<UserModel2> messageModelProvider, Provider<TapNoticeView> messageViewProvider) {
    return new FriendsPresenterFactory(messageModelProvider, messageViewProvider);
  }

  @Override
  public FriendsPresenter get() {
    // Both providers are read on each call; nothing is kept between calls.
    return new FriendsPresenter(messageModelProvider.get(), messageViewProvider.get());
  }
}
