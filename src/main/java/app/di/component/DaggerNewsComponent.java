/*
 * Supplies a NewsFragment with a NewsPresenter built from a NewsModel, an OfficialNewsView module
 * and three values read from a com.jess.arms.b.a.a app component. The Builder requires both the
 * module and the app component. The constructor only links providers and itself reads nothing from
 * the app component. inject() passes the fragment and the presenter to i.a, and DoubleCheck keeps
 * one model and one presenter per component instance.
 */
package app.di.component;

import android.app.Application;

import app.channel.OfficialNewsView;
import com.jess.arms.application.i;
import com.vellara.mvp.model.NewsModel;
import com.vellara.mvp.model.NewsModelFactory;
import com.vellara.mvp.presenter.NewsPresenter;
import com.vellara.mvp.presenter.NewsPresenterFactory;
import com.vellara.mvp.ui.fragment.NewsFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNewsComponent implements NewsComponent {
  private javax.inject.Provider<com.jess.arms.d.k> cacheProvider;
  private javax.inject.Provider<NewsModel> modelProvider;
  private javax.inject.Provider<OfficialNewsView> moduleProvider;
  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
  private javax.inject.Provider<com.jess.arms.d.f_2> imageLoaderProvider;
  private javax.inject.Provider<Application> applicationProvider;
  /**
   * Cached by DoubleCheck: the first get() builds the presenter, and later calls return it.
   */
  private javax.inject.Provider<NewsPresenter> presenterProvider;

  private DaggerNewsComponent(com.jess.arms.b.a.a appComponent, OfficialNewsView module) {
    initialize(appComponent, module);
  }

  public static NewsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Only wrappers and factories are created here; the app component is not called until a
   * provider's get() runs. Each factory input must be assigned above the factory that captures it.
   */
  private void initialize(com.jess.arms.b.a.a appComponent, OfficialNewsView module) {
    cacheProvider = new CacheProvider(appComponent);
    // The raw Provider cast skips the generic type check between cacheProvider and the factory's
    // parameter.
    modelProvider = dagger.internal.DoubleCheck.provider(NewsModelFactory.create((javax.inject.Provider) cacheProvider));
    moduleProvider = dagger.internal.InstanceFactory.create(module);
    errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    imageLoaderProvider = new ImageLoaderProvider(appComponent);
    applicationProvider = new ApplicationProvider(appComponent);
    presenterProvider = dagger.internal.DoubleCheck.provider(NewsPresenterFactory.create((javax.inject.Provider) modelProvider, moduleProvider, errorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  /**
   * Each call fetches the presenter from presenterProvider, so two fragments injected through one
   * component receive the same presenter.
   */
  private NewsFragment injectFragment(NewsFragment fragment) {
    i.a(fragment, presenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(final NewsFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Holds the two required inputs until build(); a repeated setter call replaces the earlier
   * value.
   */
  private static final class Builder implements NewsComponent.Builder {
    private OfficialNewsView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public NewsComponent.Builder setModule(final OfficialNewsView module) {
      this.bindModule(module);
      return this;
    }

    @Override
    public NewsComponent.Builder setAppComponent(final com.jess.arms.b.a.a appComponent) {
      this.bindAppComponent(appComponent);
      return this;
    }

    public Builder bindModule(final OfficialNewsView module) {
      // A null module fails here with NullPointerException rather than later at build().
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = (OfficialNewsView) module;
      return this;
    }

    public Builder bindAppComponent(final com.jess.arms.b.a.a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = (com.jess.arms.b.a.a) appComponent;
      return this;
    }

    @Override
    public NewsComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, OfficialNewsView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerNewsComponent(appComponent, module);
    }
  }

  /**
   * Calls appComponent.a() each time and keeps no result; a null is rejected with the message
   * below.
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

  /**
   * Same pattern for appComponent.e(): read on each get(), null rejected.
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
   * Same pattern for appComponent.b(), with no caching.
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
}
