/*
 * Wires a LikeYouPresenter for LikeYouActivity from an app component of type a and a LikesView.
 * The builder collects both inputs, build() hands them to the constructor, and initialize chains
 * providers so that the presenter depends on a cached LikeYouModel, which in turn depends on the k
 * returned by a.f(). Setting up the chain builds nothing. The first inject call creates the model
 * and presenter, and later calls on the same component reuse them.
 */
package app.recommend.component;

import app.friends.LikesView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.recommend.LikeYouModel;
import com.vellara.mvp.model.recommend.LikeYouModelFactory;
import com.vellara.mvp.presenter.recommend.LikeYouPresenter;
import com.vellara.mvp.presenter.recommend.LikeYouPresenterFactory;
import com.vellara.mvp.ui.activity.recommend.LikeYouActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The raw Provider casts in initialize raise unchecked warnings, and this silences them for the
 * whole class.
 */
@SuppressWarnings("unchecked")
public final class DaggerLikeYouComponent implements LikeYouComponent {
  private Provider<k> repositoryManagerProvider;
  private Provider<LikeYouModel> likeYouModelProvider;
  private Provider<LikesView> likeYouView;
  private Provider<LikeYouPresenter> likeYouPresenterProvider;

  private DaggerLikeYouComponent(a appComponentBuilder, LikesView viewBuilder) {
    initialize(appComponentBuilder, viewBuilder);
  }

  public static LikeYouComponentBuilder builder() {
    return new DaggerLikeYouComponentBuilder();
  }

  private void initialize(final a appComponentBuilder, final LikesView viewBuilder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentBuilder);
    // DoubleCheck keeps the first model it creates, so RepositoryManagerProvider.get, and with it
    // a.f(), runs at most once per component, when the presenter is first needed.
    this.likeYouModelProvider =
        DoubleCheck.provider(LikeYouModelFactory.create((Provider) repositoryManagerProvider));
    // The view provider returns the same object on every get. It must be assigned before the
    // presenter factory below, which receives the field as it stands at that moment.
    this.likeYouView = InstanceFactory.create(viewBuilder);
    this.likeYouPresenterProvider =
        DoubleCheck.provider(
            LikeYouPresenterFactory.create((Provider) likeYouModelProvider, (Provider) likeYouView));
  }

  @Override
  public void inject(LikeYouActivity activity) {
    injectActivity(activity);
  }

  private LikeYouActivity injectActivity(LikeYouActivity instance) {
    // Reading the cached provider here is what first builds the model and presenter. Injecting two
    // activities through one component gives both the same presenter, while each component from
    // build() gets its own.
    g_2.a(instance, likeYouPresenterProvider.get());
    return instance;
  }

  private static final class DaggerLikeYouComponentBuilder implements LikeYouComponentBuilder {
    private LikesView view;

    private a appComponent;

    public DaggerLikeYouComponentBuilder assignView(LikesView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerLikeYouComponentBuilder assignAppComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LikeYouComponentBuilder setView(LikesView LikesView) {
      assignView(LikesView);
      return this;
    }

    @Override
    public LikeYouComponentBuilder setAppComponent(a appComponent) {
      assignAppComponent(appComponent);
      return this;
    }

    @Override
    public LikeYouComponent build() {
      // A setter that was never called makes build() throw IllegalStateException naming the
      // missing type. A null passed to a setter fails earlier, in checkNotNull.
      Preconditions.checkBuilderRequirement(view, LikesView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerLikeYouComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<k> {
    private final a appComponent;

    RepositoryManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      return Preconditions.checkNotNull(
          appComponent.f(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
