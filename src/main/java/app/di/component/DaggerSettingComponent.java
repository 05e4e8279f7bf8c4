/*
 * Supplies a SettingActivity with a SettingPresenter built from a SettingModel, a SettingModule
 * instance and three values from a com.jess.arms.b.a.a app component. The Builder holds both
 * required inputs, and build() checks them. The constructor only links providers and calls nothing
 * on the app component. inject() passes the activity and the presenter to g_2.a. DoubleCheck keeps
 * one model and one presenter per component instance, so repeat injections share them.
 */
package app.di.component;

import android.app.Application;

import app.channel.SettingModule;
import com.jess.arms.application.g_2;
import com.vellara.mvp.model.SettingModel;
import com.vellara.mvp.model.SettingModelFactory;
import com.vellara.mvp.presenter.SettingPresenter;
import com.vellara.mvp.presenter.SettingPresenterFactory;
import com.vellara.mvp.ui.activity.SettingActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSettingComponent implements SettingComponent {
  private javax.inject.Provider<com.jess.arms.d.k> cacheProvider;
  private javax.inject.Provider<SettingModel> modelProvider;
  private javax.inject.Provider<SettingModule> moduleProvider;
  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
  private javax.inject.Provider<com.jess.arms.d.f_2> imageLoaderProvider;
  private javax.inject.Provider<Application> applicationProvider;
  /**
   * Built on the first get() and reused afterwards; a second component from a new build() has its
   * own.
   */
  private javax.inject.Provider<SettingPresenter> presenterProvider;

  private DaggerSettingComponent(com.jess.arms.b.a.a appComponent, SettingModule module) {
    initialize(appComponent, module);
  }

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Keep this order: each factory stores the provider references given to it, so an input assigned
   * after its factory would be captured as null.
   */
  private void initialize(com.jess.arms.b.a.a appComponent, SettingModule module) {
    cacheProvider = new CacheProvider(appComponent);
    // The raw Provider cast skips the generic check between cacheProvider and the factory's
    // expected type.
    modelProvider = dagger.internal.DoubleCheck.provider(SettingModelFactory.create((javax.inject.Provider) cacheProvider));
    // Returns the module passed to the constructor on every get(); it was null-checked in the
    // Builder.
    moduleProvider = dagger.internal.InstanceFactory.create(module);
    errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    imageLoaderProvider = new ImageLoaderProvider(appComponent);
    applicationProvider = new ApplicationProvider(appComponent);
    presenterProvider = dagger.internal.DoubleCheck.provider(SettingPresenterFactory.create((javax.inject.Provider) modelProvider, moduleProvider, errorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  /**
   * presenterProvider.get() asks the presenter factory only once; later injections receive the
   * same presenter.
   */
  private SettingActivity injectActivity(SettingActivity activity) {
    g_2.a(activity, presenterProvider.get());
    return activity;
  }

  @Override
  public void inject(final SettingActivity activity) {
    injectActivity(activity);
  }

  /**
   * Setters may come in any order; each goes through a bind method that rejects null and
   * overwrites earlier values.
   */
  private static final class Builder implements SettingComponent.Builder {
    private SettingModule module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public SettingComponent.Builder setModule(final SettingModule module) {
      this.bindModule(module);
      return this;
    }

    @Override
    public SettingComponent.Builder setAppComponent(final com.jess.arms.b.a.a appComponent) {
      this.bindAppComponent(appComponent);
      return this;
    }

    public Builder bindModule(final SettingModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = (SettingModule) module;
      return this;
    }

    public Builder bindAppComponent(final com.jess.arms.b.a.a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = (com.jess.arms.b.a.a) appComponent;
      return this;
    }

    @Override
    public SettingComponent build() {
      // Example: builder().setAppComponent(c).build() throws IllegalStateException naming
      // SettingModule; the app component check runs only when the module is set.
      dagger.internal.Preconditions.checkBuilderRequirement(module, SettingModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerSettingComponent(appComponent, module);
    }
  }

  /**
   * Calls appComponent.b() on each get() and caches nothing; null is rejected with the message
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
   * Same per-call read for appComponent.e().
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
   * Same per-call read for appComponent.f(), which feeds the model factory.
   */
  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.d.k> {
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
   * Same per-call read for appComponent.a(), with null rejected.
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
