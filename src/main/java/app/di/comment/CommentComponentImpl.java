/*
 * Builds and injects the presenter for CommentActivity using Dagger's runtime helpers. The builder
 * collects a HeroCommentProfileView and an a instance, and the private constructor runs initialize
 * to chain the providers. The chain runs from the a instance's f() result to a cached
 * CommentActModel and then to a cached CommentActPresenter, which also receives the view. inject
 * takes a presenter from that chain and passes it, together with the activity, to g_2.a.
 */
package app.di.comment;

import app.hero.comment.contract.HeroCommentProfileView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.hero.comment.CommentActModel;
import com.vellara.mvp.model.hero.comment.CommentActModelFactory;
import com.vellara.mvp.presenter.hero.comment.CommentActPresenter;
import com.vellara.mvp.presenter.hero.comment.CommentActPresenterFactory;
import com.vellara.mvp.ui.activity.hero.CommentActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommentComponentImpl implements CommentComponent {
  private Provider<HeroCommentProfileView> moduleProvider;

  private Provider<k> managerProvider;

  private Provider<CommentActModel> modelProvider;

  private Provider<CommentActPresenter> presenterProvider;

  private CommentComponentImpl(a appComponentParam, HeroCommentProfileView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static CommentComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final a appComponentParam, final HeroCommentProfileView moduleParam) {

    this.managerProvider = new ManagerProvider(appComponentParam);

    // DoubleCheck wraps the factory so that one model is created per component and reused on every
    // later get().
    this.modelProvider = DoubleCheck.provider(CommentActModelFactory.create((Provider) managerProvider));

    this.moduleProvider = InstanceFactory.create(moduleParam);

    // managerProvider and modelProvider are assigned before this line because the presenter
    // factory receives them here. The presenter is cached too, so repeated inject calls on one
    // component share a single presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            CommentActPresenterFactory.create(
                (Provider) modelProvider,
                (Provider) moduleProvider));
  }

  @Override
  public void inject(CommentActivity arg0) {
    injectCommentActivity(arg0);
  }

  /**
   * The first get() creates and caches the presenter, and later calls return that same instance.
   */
  private CommentActivity injectCommentActivity(CommentActivity instance) {
    g_2.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements CommentComponent.Builder {
    private a appComponent;

    private HeroCommentProfileView module;

    @Override
    public CommentComponent.Builder appComponent(a builderParam) {
      this.appComponent = Preconditions.checkNotNull(builderParam);
      return this;
    }

    public CommentComponent.Builder module(HeroCommentProfileView builderParam) {
      this.module = Preconditions.checkNotNull(builderParam);
      return this;
    }

    /**
     * Both setters already reject null through checkNotNull, so these checks only catch a setter
     * that was never called. The module is checked first, so if neither was set, the message names
     * HeroCommentProfileView.
     */
    public CommentComponent build() {
      if (module == null) {
        throw new IllegalStateException(HeroCommentProfileView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a.class.getCanonicalName() + " must be set");
      }
      return new CommentComponentImpl(appComponent, module);
    }
  }

  private static class ManagerProvider implements Provider<k> {
    private final a appComponent;

    ManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // A null from f() throws a NullPointerException here instead of reaching the model factory.
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
