/*
 * Builds and injects the presenter for CommentsActivity with Dagger's runtime classes. The builder
 * stores a HeroCommentView and an a instance, the private constructor calls initialize, and
 * initialize links the providers in dependency order. The a instance's f() feeds a cached
 * CommentsActModel, and that model plus the view feed a cached CommentsActPresenter. inject passes
 * the activity and the presenter to g_2.a.
 */
package app.di.comment;

import app.hero.comment.contract.HeroCommentView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.hero.comment.CommentsActModel;
import com.vellara.mvp.model.hero.comment.CommentsActModelFactory;
import com.vellara.mvp.presenter.hero.comment.CommentsActPresenter;
import com.vellara.mvp.presenter.hero.comment.CommentsActPresenterFactory;
import com.vellara.mvp.ui.activity.hero.CommentsActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommentsComponentImpl implements CommentsComponent {
  private Provider<HeroCommentView> moduleProvider;

  private Provider<k> managerProvider;

  private Provider<CommentsActModel> modelProvider;

  private Provider<CommentsActPresenter> presenterProvider;

  private CommentsComponentImpl(a appComponentParam, HeroCommentView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static CommentsComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final a appComponentParam, final HeroCommentView moduleParam) {

    this.managerProvider = new ManagerProvider(appComponentParam);

    // DoubleCheck caches the first model it creates, so every get() on this component returns that
    // instance.
    this.modelProvider = DoubleCheck.provider(CommentsActModelFactory.create((Provider) managerProvider));

    this.moduleProvider = InstanceFactory.create(moduleParam);

    // The model and view providers must already exist here because the presenter factory is
    // created with them. The presenter is cached per component, so injecting twice reuses one
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            CommentsActPresenterFactory.create(
                (Provider) modelProvider,
                (Provider) moduleProvider));
  }

  @Override
  public void inject(CommentsActivity arg0) {
    injectCommentsActivity(arg0);
  }

  /**
   * get() builds the presenter on first use and returns the cached one after that.
   */
  private CommentsActivity injectCommentsActivity(CommentsActivity instance) {
    g_2.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements CommentsComponent.Builder {
    private a appComponent;

    private HeroCommentView module;

    @Override
    public CommentsComponent.Builder appComponent(a builderParam) {
      this.appComponent = Preconditions.checkNotNull(builderParam);
      return this;
    }

    public CommentsComponent.Builder module(HeroCommentView builderParam) {
      this.module = Preconditions.checkNotNull(builderParam);
      return this;
    }

    /**
     * Because the setters call checkNotNull, a null here means the setter was never called. The
     * view is checked before the a instance.
     */
    public CommentsComponent build() {
      if (module == null) {
        throw new IllegalStateException(HeroCommentView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a.class.getCanonicalName() + " must be set");
      }
      return new CommentsComponentImpl(appComponent, module);
    }
  }

  private static class ManagerProvider implements Provider<k> {
    private final a appComponent;

    ManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // If f() returns null, this throws a NullPointerException instead of passing null on.
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
