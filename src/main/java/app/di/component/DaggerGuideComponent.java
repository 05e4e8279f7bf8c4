/*
 * Puts a GuidePresenter into a GuideActivity. The Builder takes a GuideModule and a
 * com.jess.arms.b.a.a app component, and build insists on both. Unlike the chains that use only
 * the data provider, initialize draws two values from the app component: DataProvider wraps
 * appComponent.f() for the cached GuideModel, and ApplicationProvider wraps appComponent.a() for
 * the presenter. The cached GuidePresenter combines model, module and Application, so all three
 * providers must exist before it is created.
 */
package app.di.component;

import android.app.Application;

import app.di.component.GuideActivityComponent.GuideActivityComponentBuilder;
import app.channel.GuideModule;
import com.vellara.mvp.model.GuideModel;
import com.vellara.mvp.model.GuideModelFactory;
import com.vellara.mvp.presenter.GuidePresenter;
import com.vellara.mvp.presenter.GuidePresenterFactory;
import com.vellara.mvp.ui.activity.GuideActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerGuideComponent implements GuideActivityComponent {
  private Provider<GuideModel> modelProvider;

  private Provider<com.jess.arms.d.k> dataProvider;

  private Provider<GuideModule> moduleInstance;

  private Provider<Application> applicationProvider;

  private Provider<GuidePresenter> presenterProvider;

  private DaggerGuideComponent(com.jess.arms.b.a.a appComponent, GuideModule guideModule) {

    initialize(appComponent, guideModule);
  }

  public static GuideActivityComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponent, final GuideModule guideModule) {

    this.dataProvider = new DataProvider(appComponent);

    // Must follow dataProvider's assignment, because the factory is handed the field's current
    // value and would get null if the order were swapped.
    this.modelProvider = DoubleCheck.provider(GuideModelFactory.create((Provider) dataProvider));

    this.moduleInstance = InstanceFactory.create(guideModule);

    // Set before presenterProvider for the same reason, since the presenter factory takes this
    // field as its third argument.
    this.applicationProvider = new ApplicationProvider(appComponent);

    // DoubleCheck caches the presenter, so Application and the model are fetched for it only on
    // the first inject through this component.
    this.presenterProvider =
        DoubleCheck.provider(
            GuidePresenterFactory.create(
                (Provider) modelProvider, moduleInstance, applicationProvider));
  }

  @Override
  public void inject(GuideActivity activity) {
    injectActivity(activity);
  }

  private GuideActivity injectActivity(GuideActivity instance) {
    // The first get() builds the presenter from its three providers, and the activity and
    // presenter are then passed to com.jess.arms.a.g_2.a.
    com.jess.arms.a.g_2.a(instance, presenterProvider.get());

    return instance;
  }

  private static final class Builder implements GuideActivityComponentBuilder {
    private GuideModule module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public GuideActivityComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent) {
      bindAppComponent(appComponent);
      return this;
    }

    @Override
    public GuideActivityComponentBuilder setGuideModule(GuideModule guideModule) {
      bindModule(guideModule);
      return this;
    }

    public Builder bindModule(GuideModule guideModule) {
      // A null GuideModule fails here at once. A later call overwrites the earlier module.
      this.module = Preconditions.checkNotNull(guideModule);

      return this;
    }

    public Builder bindAppComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }

    @Override
    public GuideActivityComponent build() {
      // Throws IllegalStateException naming GuideModule, or then the app component type, if either
      // was never supplied.
      Preconditions.checkBuilderRequirement(module, GuideModule.class);

      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);

      return new DaggerGuideComponent(appComponent, module);
    }
  }

  private static class DataProvider implements Provider<com.jess.arms.d.k> {
    private final com.jess.arms.b.a.a appComponent;

    DataProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      // Reads appComponent.f() lazily, and a null result fails with this message when the model is
      // first built.
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.b.a.a appComponent;

    ApplicationProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Same lazy pattern for appComponent.a(), which is called only when the presenter is first
      // created.
      return Preconditions.checkNotNull(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
