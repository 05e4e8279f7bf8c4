/*
 * Creates EditPresenter instances for injection from two stored providers: get() asks the
 * HeroCommentCreateModel provider and then the HeroCommentProfileDataView provider for a value and
 * passes both to a new presenter.
 */
package com.vellara.mvp.presenter.hero.comment;

import app.hero.comment.contract.HeroCommentCreateModel;
import app.hero.comment.contract.HeroCommentProfileDataView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPresenterFactory implements Factory<EditPresenter> {
  private final Provider<HeroCommentCreateModel> firstProvider;

  private final Provider<HeroCommentProfileDataView> secondProvider;

  public EditPresenterFactory(
      Provider<HeroCommentCreateModel> firstProvider, Provider<HeroCommentProfileDataView> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Static shortcut that simply calls the constructor; no factory instance is cached or shared
   * between calls.
   */
  public static EditPresenterFactory create(
      Provider<HeroCommentCreateModel> firstProvider, Provider<HeroCommentProfileDataView> secondProvider) {
    return new EditPresenterFactory(firstProvider, secondProvider);
  }

  @Override
  public EditPresenter get() {
    return new EditPresenter(firstProvider.get(), secondProvider.get());
  }
}
