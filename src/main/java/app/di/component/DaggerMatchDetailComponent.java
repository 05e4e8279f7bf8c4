/*
 * Assembles what a MatchDetailActivity needs and hands it over in inject(). The Builder gathers a
 * ChannelSettingView module and a com.jess.arms.b.a.a app component, and build() refuses to go on
 * unless both are set. The constructor then links providers. Small wrappers at the bottom read
 * values from the app component, and one of them feeds the model. The presenter is made from the
 * model, the module and the other three wrappers. inject() passes the activity with that presenter
 * to g_2.a, and one component instance keeps reusing the presenter it made first.
 */
package app.di.component;

import android.app.Application;

import app.channel.ChannelSettingView;
import com.jess.arms.application.g_2;
import com.vellara.mvp.model.MatchDetailActModel;
import com.vellara.mvp.model.MatchDetailActModelFactory;
import com.vellara.mvp.presenter.MatchDetailActPresenter;
import com.vellara.mvp.presenter.MatchDetailActPresenterFactory;
import com.vellara.mvp.ui.activity.MatchDetailActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMatchDetailComponent implements MatchDetailActivityComponent {
  private javax.inject.Provider<com.jess.arms.d.k> cacheProvider;
  private javax.inject.Provider<MatchDetailActModel> modelProvider;
  private javax.inject.Provider<ChannelSettingView> moduleProvider;
  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
  private javax.inject.Provider<com.jess.arms.d.f_2> imageLoaderProvider;
  private javax.inject.Provider<Application> applicationProvider;
  /**
   * DoubleCheck keeps the first presenter it returns, so every inject() on this component gets the
   * same object; a component from a second build() makes its own.
   */
  private javax.inject.Provider<MatchDetailActPresenter> presenterProvider;

  private DaggerMatchDetailComponent(com.jess.arms.b.a.a appComponent, ChannelSettingView module) {
    initialize(appComponent, module);
  }

  public static MatchDetailActivityComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory keeps the provider references it is given, so
   * cacheProvider must exist before the model line and all five inputs before the presenter line;
   * moved earlier, a factory would hold null.
   */
  private void initialize(com.jess.arms.b.a.a appComponent, ChannelSettingView module) {
    cacheProvider = new CacheProvider(appComponent);
    // The raw Provider cast turns off the compile-time check between cacheProvider's declared type
    // and the factory's parameter type; DoubleCheck then keeps one model per component.
    modelProvider = dagger.internal.DoubleCheck.provider(MatchDetailActModelFactory.create((javax.inject.Provider) cacheProvider));
    moduleProvider = dagger.internal.InstanceFactory.create(module);
    errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    imageLoaderProvider = new ImageLoaderProvider(appComponent);
    applicationProvider = new ApplicationProvider(appComponent);
    presenterProvider = dagger.internal.DoubleCheck.provider(MatchDetailActPresenterFactory.create((javax.inject.Provider) modelProvider, moduleProvider, errorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  /**
   * The first presenterProvider.get() asks the presenter factory for a new presenter; every later
   * call, from any inject, returns that stored one.
   */
  private MatchDetailActivity injectActivity(MatchDetailActivity activity) {
    g_2.a(activity, presenterProvider.get());
    return activity;
  }

  @Override
  public void inject(final MatchDetailActivity activity) {
    injectActivity(activity);
  }



  /**
   * Setters can be called in any order, and calling one twice keeps only the latest value.
   */
  private final static class Builder implements MatchDetailActivityComponentBuilder {
    private ChannelSettingView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public MatchDetailActivityComponentBuilder setMatchDetailModule(final ChannelSettingView module) {
      this.bindModule(module);
      return this;
    }

    @Override
    public MatchDetailActivityComponentBuilder setAppComponent(final com.jess.arms.b.a.a appComponent) {
      this.bindAppComponent(appComponent);
      return this;
    }

    public Builder bindModule(final ChannelSettingView module) {
      // Throws NullPointerException at once, so a null module fails here and never reaches
      // build().
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = (ChannelSettingView) module;
      return this;
    }

    public Builder bindAppComponent(final com.jess.arms.b.a.a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = (com.jess.arms.b.a.a) appComponent;
      return this;
    }

    @Override
    public MatchDetailActivityComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, ChannelSettingView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerMatchDetailComponent(appComponent, module);
    }
  }

  /**
   * Calls appComponent.b() on each get() and keeps nothing; a null return stops with the message
   * below instead of reaching the presenter.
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
