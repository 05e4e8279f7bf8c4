/*
 * Supplies a PreferLanguageActivity with a PreferLanguagePresenter made from a PreferLanguageModel
 * and an ImagePickView module. The Builder requires that module and a com.jess.arms.b.a.a app
 * component. The constructor links one app-component wrapper to the model factory, then the model
 * and module to the presenter factory. inject() passes the activity and the presenter to g_2.a,
 * and the presenter is made once per component.
 */
package app.di.component;

import app.channel.ImagePickView;
import com.jess.arms.application.g_2;
import com.vellara.mvp.model.PreferLanguageModel;
import com.vellara.mvp.model.PreferLanguageModelFactory;
import com.vellara.mvp.presenter.PreferLanguagePresenter;
import com.vellara.mvp.presenter.PreferLanguagePresenterFactory;
import com.vellara.mvp.ui.activity.PreferLanguageActivity;

public final class DaggerPreferLanguageComponent implements PreferLanguageComponent {
  private javax.inject.Provider<com.jess.arms.d.k> cacheProvider;
  private javax.inject.Provider<PreferLanguageModel> modelProvider;
  private javax.inject.Provider<ImagePickView> moduleProvider;
  private javax.inject.Provider<PreferLanguagePresenter> presenterProvider;

  private DaggerPreferLanguageComponent(com.jess.arms.b.a.a appComponent, ImagePickView module) {
    initialize(appComponent, module);
  }

  public static PreferLanguageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The cache wrapper is assigned first and the presenter last because each factory keeps the
   * provider references it is given; the app component itself is not called here.
   */
  private void initialize(com.jess.arms.b.a.a appComponent, ImagePickView module) {
    cacheProvider = new CacheProvider(appComponent);
    modelProvider = dagger.internal.DoubleCheck.provider(PreferLanguageModelFactory.create((javax.inject.Provider) cacheProvider));
    moduleProvider = dagger.internal.InstanceFactory.create(module);
    // The presenter factory takes just the model and the module, so this component reads only f()
    // from the app component.
    presenterProvider = dagger.internal.DoubleCheck.provider(PreferLanguagePresenterFactory.create((javax.inject.Provider) modelProvider, moduleProvider));
  }

  private PreferLanguageActivity injectActivity(PreferLanguageActivity activity) {
    g_2.a(activity, presenterProvider.get());
    return activity;
  }

  @Override
  public void inject(final PreferLanguageActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements PreferLanguageComponent.Builder {
    private ImagePickView module;

    private com.jess.arms.b.a.a appComponent;

    /**
     * Delegates to bindModule, whose null check throws at once; a second call replaces the first
     * module.
     */
    @Override
    public PreferLanguageComponent.Builder setModule(final ImagePickView module) {
      this.bindModule(module);
      return this;
    }

    @Override
    public PreferLanguageComponent.Builder setAppComponent(final com.jess.arms.b.a.a appComponent) {
      this.bindAppComponent(appComponent);
      return this;
    }

    public Builder bindModule(final ImagePickView module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = (ImagePickView) module;
      return this;
    }

    public Builder bindAppComponent(final com.jess.arms.b.a.a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = (com.jess.arms.b.a.a) appComponent;
      return this;
    }

    @Override
    public PreferLanguageComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, ImagePickView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerPreferLanguageComponent(appComponent, module);
    }
  }

  /**
   * Calls appComponent.f() on every get() with no caching; null raises NullPointerException with
   * the message below.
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
}
