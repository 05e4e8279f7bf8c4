/*
 * Builds and injects the presenter for CommentsFragment using Dagger's runtime helpers. The
 * builder takes a HeroCommentListView and an a instance, then calls the private constructor, and
 * initialize chains the providers. The chain runs from the a instance's f() result to a cached
 * CommentsModel and then to a cached CommentsPresenter, which also gets the view. inject hands the
 * fragment and the presenter to i.a, whereas the activity components in this package use g_2.a.
 */
package app.di.comment;

import app.hero.comment.contract.HeroCommentListView;
import com.jess.arms.application.i;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.hero.comment.CommentsModel;
import com.vellara.mvp.model.hero.comment.CommentsModelFactory;
import com.vellara.mvp.presenter.hero.comment.CommentsPresenter;
import com.vellara.mvp.presenter.hero.comment.CommentsPresenterFactory;
import com.vellara.mvp.ui.fragment.hero.CommentsFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommentFragmentComponentImpl implements CommentFragmentComponent {
  private Provider<HeroCommentListView> moduleProvider;

  private Provider<k> managerProvider;

  private Provider<CommentsModel> modelProvider;

  private Provider<CommentsPresenter> presenterProvider;

  private CommentFragmentComponentImpl(a appComponentParam, HeroCommentListView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static CommentFragmentComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final a appComponentParam, final HeroCommentListView moduleParam) {

    this.managerProvider = new ManagerProvider(appComponentParam);

    // The model is wrapped in DoubleCheck, so this component builds it at most once and returns
    // the same object afterwards.
    this.modelProvider = DoubleCheck.provider(CommentsModelFactory.create((Provider) managerProvider));

    this.moduleProvider = InstanceFactory.create(moduleParam);

    // This depends on modelProvider and moduleProvider being set above, since the factory is given
    // both now. Caching means every fragment injected by this one component gets the same
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            CommentsPresenterFactory.create(
                (Provider) modelProvider,
                (Provider) moduleProvider));
  }

  @Override
  public void inject(CommentsFragment arg0) {
    injectCommentsFragment(arg0);
  }

  /**
   * The presenter chain is built on the first call here and reused on later calls.
   */
  private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
    i.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements CommentFragmentComponent.Builder {
    private a appComponent;

    private HeroCommentListView module;

    @Override
    public CommentFragmentComponent.Builder appComponent(a builderParam) {
      this.appComponent = Preconditions.checkNotNull(builderParam);
      return this;
    }

    public CommentFragmentComponent.Builder module(HeroCommentListView builderParam) {
      this.module = Preconditions.checkNotNull(builderParam);
      return this;
    }

    /**
     * The setters fail at once on null, so these checks only cover a missing call. The view is
     * checked before the a instance, which decides the message when both are missing.
     */
    public CommentFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(HeroCommentListView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a.class.getCanonicalName() + " must be set");
      }
      return new CommentFragmentComponentImpl(appComponent, module);
    }
  }

  private static class ManagerProvider implements Provider<k> {
    private final a appComponent;

    ManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // A null return from f() is turned into a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
