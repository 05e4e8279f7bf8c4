/*
 * Supplies a PlayerSelectActivity with a PlayerSelectPresenter. The Builder requires a
 * RoleListView module and a com.jess.arms.b.a.a app component, and build() checks both before the
 * constructor links providers. Four wrappers read values from the app component. One feeds the
 * model factory, and the presenter factory takes the model, the module and the other three.
 * inject() hands the activity and the presenter to g_2.a, reusing the first presenter for every
 * later inject on the same component.
 */
package app.di.component;

import android.app.Application;

import app.channel.RoleListView;
import com.jess.arms.application.g_2;
import com.vellara.mvp.model.PlayerSelectModel;
import com.vellara.mvp.model.PlayerSelectModelFactory;
import com.vellara.mvp.presenter.PlayerSelectPresenter;
import com.vellara.mvp.presenter.PlayerSelectPresenterFactory;
import com.vellara.mvp.ui.activity.player.PlayerSelectActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPlayerSelectComponent implements PlayerSelectComponent {
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> cacheProvider;
  private javax.inject.Provider<PlayerSelectModel> modelProvider;
  private javax.inject.Provider<RoleListView> moduleProvider;
  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
  private javax.inject.Provider<com.jess.arms.d.f_2> imageLoaderProvider;
  private javax.inject.Provider<Application> applicationProvider;
  /**
   * DoubleCheck-wrapped: one presenter per component, built on the first get().
   */
  private javax.inject.Provider<PlayerSelectPresenter> presenterProvider;

  private DaggerPlayerSelectComponent(com.jess.arms.b.a.a appComponent, RoleListView module) {
    initialize(appComponent, module);
  }

  public static PlayerSelectComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider references it receives, so the lines must stay in this order:
   * cache wrapper, model, module and wrappers, then presenter.
   */
  private void initialize(com.jess.arms.b.a.a appComponent, RoleListView module) {
    cacheProvider = new CacheProvider(appComponent);
    // DoubleCheck keeps the first model made from cacheProvider, so the presenter built from it
    // sees one model per component.
    modelProvider = dagger.internal.DoubleCheck.provider(PlayerSelectModelFactory.create(cacheProvider));
    moduleProvider = dagger.internal.InstanceFactory.create(module);
    errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    imageLoaderProvider = new ImageLoaderProvider(appComponent);
    applicationProvider = new ApplicationProvider(appComponent);
    presenterProvider = dagger.internal.DoubleCheck.provider(PlayerSelectPresenterFactory.create((javax.inject.Provider) modelProvider, moduleProvider, errorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  /**
   * presenterProvider.get() builds a presenter only on the first call; each later activity
   * injected through this component gets that same presenter.
   */
  private PlayerSelectActivity injectActivity(PlayerSelectActivity activity) {
    g_2.a(activity, presenterProvider.get());
    return activity;
  }

  @Override
  public void inject(final PlayerSelectActivity activity) {
    injectActivity(activity);
  }

  /**
   * Collects the module and app component; setters work in any order and the last value given
   * wins.
   */
  private static final class Builder implements PlayerSelectComponent.Builder {
    private RoleListView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public PlayerSelectComponent.Builder setModule(final RoleListView module) {
      this.bindModule(module);
      return this;
    }

    @Override
    public PlayerSelectComponent.Builder setAppComponent(final com.jess.arms.b.a.a appComponent) {
      this.bindAppComponent(appComponent);
      return this;
    }

    public Builder bindModule(final RoleListView module) {
      // Throws NullPointerException immediately, so null never reaches the checks in build().
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = (RoleListView) module;
      return this;
    }

    public Builder bindAppComponent(final com.jess.arms.b.a.a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = (com.jess.arms.b.a.a) appComponent;
      return this;
    }

    @Override
    public PlayerSelectComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, RoleListView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerPlayerSelectComponent(appComponent, module);
    }
  }

  /**
   * Calls appComponent.b() on each get() without caching; a null result stops with the message
   * below.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.b.a.a appComponent;
    ErrorHandlerProvider(com.jess.arms.b.a.a appComponent) {this.appComponent = appComponent;}
    @Override
    public RxErrorHandler get() {
     RxErrorHandler handler = appComponent.b();
     dagger.internal.Preconditions.checkNotNull(handler,"Cannot return null from a non-@Nullable component method");
     return handler;
    }
  }

  /**
   * Reads appComponent.e() the same way: on each call, with null rejected.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.d.f_2> {
    private final com.jess.arms.b.a.a appComponent;
    ImageLoaderProvider(com.jess.arms.b.a.a appComponent) {this.appComponent = appComponent;}
    @Override
    public com.jess.arms.d.f_2 get() {
     com.jess.arms.d.f_2 loader = appComponent.e();
     dagger.internal.Preconditions.checkNotNull(loader,"Cannot return null from a non-@Nullable component method");
     return loader;
    }
  }

  /**
   * Reads appComponent.f() on each get(); this is the input the model factory receives.
   */
  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.b.a.a appComponent;
    CacheProvider(com.jess.arms.b.a.a appComponent) {this.appComponent = appComponent;}
    @Override
    public com.jess.arms.d.k get() {
     com.jess.arms.d.k cache = appComponent.f();
     dagger.internal.Preconditions.checkNotNull(cache,"Cannot return null from a non-@Nullable component method");
     return cache;
    }
  }

  /**
   * Reads appComponent.a() on each get(); null is rejected before it can reach the presenter.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.b.a.a appComponent;
    ApplicationProvider(com.jess.arms.b.a.a appComponent) {this.appComponent = appComponent;}
    @Override
    public Application get() {
     Application application = appComponent.a();
     dagger.internal.Preconditions.checkNotNull(application,"Cannot return null from a non-@Nullable component method");
     return application;
    }
  }
}
