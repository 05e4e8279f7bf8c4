/*
 * Builds a VideoDetailActPresenter on each get() call from a VideoDetailService and a
 * VideoDetailView, then uses VideoDetailActPresenterInjector to set the RxErrorHandler, the f_2
 * value and the Application. The order is fixed: constructor arguments are resolved first,
 * firstProvider then secondProvider, and the three fields follow in error handler, manager,
 * application order.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.VideoDetailService;
import app.channel.VideoDetailView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoDetailActPresenterFactory implements Factory<VideoDetailActPresenter> {
  private final Provider<VideoDetailService> firstProvider;

  private final Provider<VideoDetailView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> managerProvider;

  private final Provider<Application> applicationProvider;

  public VideoDetailActPresenterFactory(Provider<VideoDetailService> firstProvider, Provider<VideoDetailView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoDetailActPresenter get() {
    // A failure from any provider here or in the injection calls below propagates out of get(),
    // and the half-built presenter is never returned.
    VideoDetailActPresenter instance =
    new VideoDetailActPresenter(firstProvider.get(), secondProvider.get());
    VideoDetailActPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VideoDetailActPresenterInjector.injectManager(instance, managerProvider.get());
    VideoDetailActPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static factory mirroring the constructor; a null provider goes unnoticed until get() tries to
   * call it.
   */
  public static VideoDetailActPresenterFactory create(Provider<VideoDetailService> firstProvider, Provider<VideoDetailView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    return new VideoDetailActPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, managerProvider, applicationProvider);
  }
}
