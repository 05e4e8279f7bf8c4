/*
 * Supplies a new PreferLanguagePresenter on each get() call, built from a PreferLanService and an
 * ImagePickView fetched from the stored providers in constructor order. There is no field
 * injection step, so the presenter is complete once its constructor returns.
 */
package com.vellara.mvp.presenter;

import app.channel.ImagePickView;
import app.channel.PreferLanService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferLanguagePresenterFactory implements Factory<PreferLanguagePresenter> {
  private final Provider<PreferLanService> firstProvider;

  private final Provider<ImagePickView> secondProvider;

  public PreferLanguagePresenterFactory(Provider<PreferLanService> firstProvider, Provider<ImagePickView> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public PreferLanguagePresenter get() {
    return new PreferLanguagePresenter(firstProvider.get(), secondProvider.get());
  }

  public static PreferLanguagePresenterFactory create(Provider<PreferLanService> firstProvider, Provider<ImagePickView> secondProvider) {
    return new PreferLanguagePresenterFactory(firstProvider, secondProvider);
  }
}
