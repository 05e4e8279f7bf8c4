/*
 * Creates a VideoPlayPresenter for every get() call, passing a TopicService and a TopicView to the
 * constructor and then letting VideoPlayPresenterInjector fill in the RxErrorHandler, the f_2
 * value and the Application. No instance is retained between calls, and each of the five providers
 * is queried once per call.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.TopicService;
import app.channel.TopicView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoPlayPresenterFactory implements Factory<VideoPlayPresenter> {
  private final Provider<TopicService> firstProvider;

  private final Provider<TopicView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> managerProvider;

  private final Provider<Application> applicationProvider;

  public VideoPlayPresenterFactory(Provider<TopicService> firstProvider, Provider<TopicView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoPlayPresenter get() {
    // Fields are injected only after the constructor has returned, so the VideoPlayPresenter
    // constructor cannot see the handler, manager or application yet.
    VideoPlayPresenter instance =
    new VideoPlayPresenter(firstProvider.get(), secondProvider.get());
    VideoPlayPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VideoPlayPresenterInjector.injectManager(instance, managerProvider.get());
    VideoPlayPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; each provider is stored as given and first used when get()
   * runs.
   */
  public static VideoPlayPresenterFactory create(Provider<TopicService> firstProvider, Provider<TopicView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    return new VideoPlayPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, managerProvider, applicationProvider);
  }
}
