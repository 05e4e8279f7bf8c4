/*
 * Builds ChannelChatActPresenter instances for injection by fetching a ChatModel2 and a ChatView
 * from the two stored providers and passing them to a new presenter.
 */
package com.vellara.mvp.presenter.im;

import app.chat.ChatModel2;
import app.chat.ChatView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelChatActPresenterFactory implements Factory<ChannelChatActPresenter> {
  private final Provider<ChatModel2> firstProvider;

  private final Provider<ChatView> secondProvider;

  public ChannelChatActPresenterFactory(
      Provider<ChatModel2> firstProvider, Provider<ChatView> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ChannelChatActPresenterFactory create(
      Provider<ChatModel2> firstProvider, Provider<ChatView> secondProvider) {
    return new ChannelChatActPresenterFactory(firstProvider, secondProvider);
  }

  @Override
  public ChannelChatActPresenter get() {
    // A separate presenter is built on every call; the factory holds no instance of its own.
    return new ChannelChatActPresenter(firstProvider.get(), secondProvider.get());
  }
}
