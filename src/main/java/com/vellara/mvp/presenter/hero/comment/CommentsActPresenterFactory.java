/*
 * Builds CommentsActPresenter objects for injection by holding a HeroCommentListModel provider and
 * a HeroCommentView provider, and on each get() fetching one value from each to pass into a new
 * presenter, model first and view second.
 */
package com.vellara.mvp.presenter.hero.comment;

import app.hero.comment.contract.HeroCommentListModel;
import app.hero.comment.contract.HeroCommentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsActPresenterFactory implements Factory<CommentsActPresenter> {
  private final Provider<HeroCommentListModel> firstProvider;

  private final Provider<HeroCommentView> secondProvider;

  public CommentsActPresenterFactory(
      Provider<HeroCommentListModel> firstProvider, Provider<HeroCommentView> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Only forwards to the constructor, so every create call yields a separate factory around the
   * same two providers.
   */
  public static CommentsActPresenterFactory create(
      Provider<HeroCommentListModel> firstProvider, Provider<HeroCommentView> secondProvider) {
    return new CommentsActPresenterFactory(firstProvider, secondProvider);
  }

  @Override
  public CommentsActPresenter get() {
    return new CommentsActPresenter(firstProvider.get(), secondProvider.get());
  }
}
