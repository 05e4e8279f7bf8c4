/*
 * Produces CommentsPresenter instances for dependency injection: the factory keeps a
 * HeroCommentByHeroModel provider and a HeroCommentListView provider, and get() combines one value
 * from each into a freshly constructed presenter.
 */
package com.vellara.mvp.presenter.hero.comment;

import app.hero.comment.contract.HeroCommentByHeroModel;
import app.hero.comment.contract.HeroCommentListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsPresenterFactory implements Factory<CommentsPresenter> {
  private final Provider<HeroCommentByHeroModel> firstProvider;

  private final Provider<HeroCommentListView> secondProvider;

  public CommentsPresenterFactory(
      Provider<HeroCommentByHeroModel> firstProvider, Provider<HeroCommentListView> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CommentsPresenterFactory create(
      Provider<HeroCommentByHeroModel> firstProvider, Provider<HeroCommentListView> secondProvider) {
    return new CommentsPresenterFactory(firstProvider, secondProvider);
  }

  @Override
  public CommentsPresenter get() {
    // The model comes from the first provider and the view from the second; both are fetched anew
    // per call, and no presenter is reused.
    return new CommentsPresenter(firstProvider.get(), secondProvider.get());
  }
}
