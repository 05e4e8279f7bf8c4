/*
 * Builds ChatPresenter instances in two phases: a BlockUserModel and a ChatRoomView go to the
 * constructor, then ChatPresenter_MembersInjector assigns an RxErrorHandler, an f_2 value and the
 * Application to the new object. The five providers are stored at construction and each is queried
 * once per get() call.
 */
package com.vellara.mvp.presenter.im;

import android.app.Application;

import app.chat.BlockUserModel;
import app.chat.ChatRoomView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
  private final Provider<BlockUserModel> firstProvider;

  private final Provider<ChatRoomView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public ChatPresenterFactory(
      Provider<BlockUserModel> firstProvider,
      Provider<ChatRoomView> secondProvider,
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
   * Forwards to the constructor; the provider order here must match the order the constructor
   * stores them in.
   */
  public static ChatPresenterFactory create(
      Provider<BlockUserModel> firstProvider,
      Provider<ChatRoomView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new ChatPresenterFactory(
        firstProvider,
        secondProvider,
        errorHandlerProvider,
        appManagerProvider,
        applicationProvider);
  }

  @Override
  public ChatPresenter get() {
    // The presenter exists before the three injections, so its constructor cannot see the error
    // handler, the f_2 value or the Application set by this factory; all three are assigned before
    // get() returns.
    ChatPresenter instance = new ChatPresenter(firstProvider.get(), secondProvider.get());
    ChatPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChatPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    ChatPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
