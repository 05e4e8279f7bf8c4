/*
 * Puts an ExplorePresenter into an ExploreActivity. The Builder takes a WorldUserView explore
 * module and a com.jess.arms.b.a.a app component. build checks both and constructs the component,
 * whose initialize connects DataProvider, which calls appComponent.f(), to the cached
 * ExploreModel, then joins that model with the module in a cached ExplorePresenter. Nothing but
 * the provider objects is created before inject first runs, and all later injects through the same
 * component reuse that presenter.
 */
package app.di.component;

import app.di.component.ExploreActivityComponent.ExploreActivityComponentBuilder;
import app.channel.WorldUserView;
import com.vellara.mvp.model.ExploreModel;
import com.vellara.mvp.model.ExploreModelFactory;
import com.vellara.mvp.presenter.ExplorePresenter;
import com.vellara.mvp.presenter.ExplorePresenterFactory;
import com.vellara.mvp.ui.activity.ExploreActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerExploreComponent implements ExploreActivityComponent {
  private Provider<ExploreModel> modelProvider;

  private Provider<com.jess.arms.d.k> dataProvider;

  private Provider<WorldUserView> moduleInstance;

  private Provider<ExplorePresenter> presenterProvider;

  private DaggerExploreComponent(com.jess.arms.b.a.a appComponent, WorldUserView exploreModule) {

    initialize(appComponent, exploreModule);
  }

  public static ExploreActivityComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponent, final WorldUserView exploreModule) {

    this.dataProvider = new DataProvider(appComponent);

    // Depends on dataProvider having been assigned just above, because a null would be handed to
    // the factory if the lines were reordered.
    this.modelProvider = DoubleCheck.provider(ExploreModelFactory.create((Provider) dataProvider));

    this.moduleInstance = InstanceFactory.create(exploreModule);

    // The presenter factory needs both the model provider and the module instance, so it comes
    // last. DoubleCheck keeps the first result for the component's lifetime.
    this.presenterProvider =
        DoubleCheck.provider(
            ExplorePresenterFactory.create(
                (Provider) modelProvider, moduleInstance));
  }

  @Override
  public void inject(ExploreActivity activity) {
    injectActivity(activity);
  }

  private ExploreActivity injectActivity(ExploreActivity instance) {
    // Activities go through com.jess.arms.a.g_2.a, not the fragment variant. The presenter
    // argument is the cached one after the first call.
    com.jess.arms.a.g_2.a(instance, presenterProvider.get());

    return instance;
  }

  private static final class Builder implements ExploreActivityComponentBuilder {
    private WorldUserView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public ExploreActivityComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent) {
      bindAppComponent(appComponent);
      return this;
    }

    @Override
    public ExploreActivityComponentBuilder setExploreModule(WorldUserView exploreModule) {
      bindModule(exploreModule);
      return this;
    }

    public Builder bindModule(WorldUserView exploreModule) {
      // Rejects a null module immediately with a NullPointerException, and a second call
      // overwrites the first.
      this.module = Preconditions.checkNotNull(exploreModule);

      return this;
    }

    public Builder bindAppComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }

    @Override
    public ExploreActivityComponent build() {
      // Missing module or app component makes build throw IllegalStateException with the required
      // type in the message.
      Preconditions.checkBuilderRequirement(module, WorldUserView.class);

      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);

      return new DaggerExploreComponent(appComponent, module);
    }
  }

  private static class DataProvider implements Provider<com.jess.arms.d.k> {
    private final com.jess.arms.b.a.a appComponent;

    DataProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      // The null check runs on each request, so a null appComponent.f() surfaces when the model is
      // first built, not at build().
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
