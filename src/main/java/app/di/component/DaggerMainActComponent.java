/*
 * Puts a MainActPresenter into a MainActivity. The Builder takes a TeamView main module and a
 * com.jess.arms.b.a.a app component, and build requires both. initialize wraps four app-component
 * accessors in small providers: f() for the data, b() for the RxErrorHandler, e() for the
 * com.jess.arms.d.f_2 value and a() for the Application. It feeds the data provider into a cached
 * MainActModel and passes all five inputs to the presenter factory. Every provider must be
 * assigned before the presenter line runs, and the presenter is then cached per component.
 */
package app.di.component;

import android.app.Application;

import app.di.component.MainActivityComponent.MainActivityComponentBuilder;
import app.channel.TeamView;
import com.vellara.mvp.model.MainActModel;
import com.vellara.mvp.model.MainActModelFactory;
import com.vellara.mvp.presenter.MainActPresenter;
import com.vellara.mvp.presenter.MainActPresenterFactory;
import com.vellara.mvp.ui.activity.MainActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMainActComponent implements MainActivityComponent {
  private Provider<MainActModel> modelProvider;

  private Provider<com.jess.arms.d.k> dataProvider;

  private Provider<TeamView> moduleInstance;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<com.jess.arms.d.f_2> globalConfigProvider;

  private Provider<Application> applicationProvider;

  private Provider<MainActPresenter> presenterProvider;

  private DaggerMainActComponent(com.jess.arms.b.a.a appComponent, TeamView mainModule) {

    initialize(appComponent, mainModule);
  }

  public static MainActivityComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponent, final TeamView mainModule) {

    this.dataProvider = new DataProvider(appComponent);

    // Ordered after dataProvider because the factory takes the field's current value, and a null
    // would be passed if the lines were swapped.
    this.modelProvider = DoubleCheck.provider(MainActModelFactory.create((Provider) dataProvider));

    this.moduleInstance = InstanceFactory.create(mainModule);

    // This and the next two providers hold only the app component reference, so b(), e() and a()
    // are not called until the presenter is first created.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);

    this.globalConfigProvider = new GlobalConfigProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // Each method reference such as modelProvider::get evaluates its field now and throws
    // NullPointerException if that field is still null, so all five must be assigned above. Each
    // reference forwards to that provider's get(), so the model stays cached through DoubleCheck.
    this.presenterProvider =
        DoubleCheck.provider(
            MainActPresenterFactory.create(
                modelProvider::get,
                moduleInstance::get,
                errorHandlerProvider::get,
                globalConfigProvider::get,
                applicationProvider::get));
  }

  @Override
  public void inject(MainActivity activity) {
    injectActivity(activity);
  }

  private MainActivity injectActivity(MainActivity instance) {
    // The first get() builds the presenter, pulling all five inputs once. Later injects on this
    // component reuse it.
    com.jess.arms.a.g_2.a(instance, presenterProvider.get());

    return instance;
  }

  private static final class Builder implements MainActivityComponentBuilder {
    private TeamView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public MainActivityComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent) {
      bindAppComponent(appComponent);
      return this;
    }

    @Override
    public MainActivityComponentBuilder setMainModule(TeamView mainModule) {
      bindModule(mainModule);
      return this;
    }

    public Builder bindModule(TeamView mainModule) {
      // Null is rejected with a NullPointerException right away, and setMainModule simply
      // delegates here.
      this.module = Preconditions.checkNotNull(mainModule);

      return this;
    }

    public Builder bindAppComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }

    @Override
    public MainActivityComponent build() {
      // Throws IllegalStateException naming TeamView, then the app component type, for whichever
      // requirement is missing first.
      Preconditions.checkBuilderRequirement(module, TeamView.class);

      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);

      return new DaggerMainActComponent(appComponent, module);
    }
  }

  private static class DataProvider implements Provider<com.jess.arms.d.k> {
    private final com.jess.arms.b.a.a appComponent;

    DataProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      // A null appComponent.f() fails here, at the time the model is first requested.
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.b.a.a appComponent;

    ErrorHandlerProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Like the other wrappers, a null from appComponent.b() fails with this message on request.
      return Preconditions.checkNotNull(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalConfigProvider implements Provider<com.jess.arms.d.f_2> {
    private final com.jess.arms.b.a.a appComponent;

    GlobalConfigProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.f_2 get() {
      // Checks appComponent.e() the same way when the presenter factory asks for it.
      return Preconditions.checkNotNull(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.b.a.a appComponent;

    ApplicationProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // appComponent.a() is read lazily, and a null throws with this message.
      return Preconditions.checkNotNull(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
