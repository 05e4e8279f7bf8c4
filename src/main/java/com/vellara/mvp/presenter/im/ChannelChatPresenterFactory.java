/*
 * Builds ChannelChatPresenter instances in two phases: the constructor receives a
 * ChatSettingsModel and a ChatMessageView, then ChannelChatPresenter_MembersInjector sets an
 * RxErrorHandler, an f_2 value and the Application on the new object. All five providers are
 * stored at construction and queried once per get() call.
 */
package com.vellara.mvp.presenter.im;

import android.app.Application;

import app.chat.ChatMessageView;
import app.chat.ChatSettingsModel;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelChatPresenterFactory implements Factory<ChannelChatPresenter> {
  private final Provider<ChatSettingsModel> firstProvider;

  private final Provider<ChatMessageView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Its value goes to injectAppManager, not to the presenter's constructor.
   */
  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public ChannelChatPresenterFactory(
      Provider<ChatSettingsModel> firstProvider,
      Provider<ChatMessageView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Plain forwarding to the constructor, with the five providers in the same order.
   */
  public static ChannelChatPresenterFactory create(
      Provider<ChatSettingsModel> firstProvider,
      Provider<ChatMessageView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new ChannelChatPresenterFactory(
        firstProvider,
        secondProvider,
        errorHandlerProvider,
        appManagerProvider,
        applicationProvider);
  }

  @Override
  public ChannelChatPresenter get() {
    // Construction comes first and the three injections follow, so while the presenter's
    // constructor runs, rxErrorHandler, appManager and application are not yet set by this
    // factory; callers receive the object only after all three assignments.
    ChannelChatPresenter instance = new ChannelChatPresenter(firstProvider.get(), secondProvider.get());
    ChannelChatPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChannelChatPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    ChannelChatPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
