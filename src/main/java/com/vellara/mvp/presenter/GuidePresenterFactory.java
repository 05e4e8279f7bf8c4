/*
 * Creates a GuidePresenter by passing a HeroService and a GuideModule to its constructor, then
 * setting only the Application through GuidePresenterMembersInjector. Unlike the five-provider
 * factories alongside it, it carries no error handler or f_2 provider.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.GuideModule;
import app.channel.HeroService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidePresenterFactory implements Factory<GuidePresenter> {
  private final Provider<HeroService> firstProvider;

  private final Provider<GuideModule> secondProvider;

  private final Provider<Application> applicationProvider;

  public GuidePresenterFactory(Provider<HeroService> firstProvider, Provider<GuideModule> secondProvider, Provider<Application> applicationProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GuidePresenter get() {
    // The Application is applied after the constructor returns, so the GuidePresenter constructor
    // runs without it; each get() builds a new instance.
    GuidePresenter instance =
    new GuidePresenter(firstProvider.get(), secondProvider.get());
    GuidePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static GuidePresenterFactory create(Provider<HeroService> firstProvider, Provider<GuideModule> secondProvider, Provider<Application> applicationProvider) {
    return new GuidePresenterFactory(firstProvider, secondProvider, applicationProvider);
  }
}
