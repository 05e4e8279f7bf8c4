/*
 * Supplies CommentActPresenter instances to dependency injection: the two providers are stored at
 * construction, and get() pulls a HeroCommentModel and a HeroCommentProfileView from them and
 * passes both, in that order, to a newly built presenter.
 */
package com.vellara.mvp.presenter.hero.comment;

import app.hero.comment.contract.HeroCommentModel;
import app.hero.comment.contract.HeroCommentProfileView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentActPresenterFactory implements Factory<CommentActPresenter> {
  private final Provider<HeroCommentModel> firstProvider;

  private final Provider<HeroCommentProfileView> secondProvider;

  public CommentActPresenterFactory(
      Provider<HeroCommentModel> firstProvider, Provider<HeroCommentProfileView> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CommentActPresenterFactory create(
      Provider<HeroCommentModel> firstProvider, Provider<HeroCommentProfileView> secondProvider) {
    return new CommentActPresenterFactory(firstProvider, secondProvider);
  }

  @Override
  public CommentActPresenter get() {
    // Both providers are queried again on every call and a new presenter is constructed each time;
    // this factory caches nothing.
    return new CommentActPresenter(firstProvider.get(), secondProvider.get());
  }
}
