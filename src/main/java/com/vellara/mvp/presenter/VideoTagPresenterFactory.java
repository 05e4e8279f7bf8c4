/*
 * Builds a new VideoTagPresenter per get() call. A HomeVideoService and a HomeListView from the
 * first two providers feed the constructor, then VideoTagPresenterInjector sets the
 * RxErrorHandler, the f_2 value and the Application. All five providers are queried once on each
 * call, in declaration order.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.HomeListView;
import app.channel.HomeVideoService;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoTagPresenterFactory implements Factory<VideoTagPresenter> {
  private final Provider<HomeVideoService> firstProvider;

  private final Provider<HomeListView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> managerProvider;

  private final Provider<Application> applicationProvider;

  public VideoTagPresenterFactory(Provider<HomeVideoService> firstProvider, Provider<HomeListView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoTagPresenter get() {
    // The constructor runs before any field injection, so handler, manager and application are
    // still null inside it. An exception from any provider ends get() without a returned
    // presenter.
    VideoTagPresenter instance =
    new VideoTagPresenter(firstProvider.get(), secondProvider.get());
    VideoTagPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VideoTagPresenterInjector.injectManager(instance, managerProvider.get());
    VideoTagPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor, with no checks on the providers passed in.
   */
  public static VideoTagPresenterFactory create(Provider<HomeVideoService> firstProvider, Provider<HomeListView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    return new VideoTagPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, managerProvider, applicationProvider);
  }
}
