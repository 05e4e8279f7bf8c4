/*
 * Produces ChannelSettingPresenter instances for injection: get() takes one UserListModel and one
 * ChannelUserView from the stored providers and passes them to a newly constructed presenter.
 */
package com.vellara.mvp.presenter.im;

import app.chat.ChannelUserView;
import app.chat.UserListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelSettingPresenterFactory implements Factory<ChannelSettingPresenter> {
  private final Provider<UserListModel> firstProvider;

  private final Provider<ChannelUserView> secondProvider;

  public ChannelSettingPresenterFactory(
      Provider<UserListModel> firstProvider, Provider<ChannelUserView> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Only wraps the constructor; each call returns a new factory around the given providers.
   */
  public static ChannelSettingPresenterFactory create(
      Provider<UserListModel> firstProvider, Provider<ChannelUserView> secondProvider) {
    return new ChannelSettingPresenterFactory(firstProvider, secondProvider);
  }

  @Override
  public ChannelSettingPresenter get() {
    return new ChannelSettingPresenter(firstProvider.get(), secondProvider.get());
  }
}
