/*
 * Wires the objects that HpRankActivity needs. The builder stores a TopPlayerView and an a, the
 * constructor turns them into providers, and inject() gives the activity its presenter through
 * g_2.a. Values taken from a are fetched on each get() by small provider classes that throw on
 * null. The model and presenter sit behind DoubleCheck, so each is created once per component on
 * first use and then shared. build() refuses to run until both inputs are set.
 */
package app.injection.rank;

import android.app.Application;

import app.ranking.TopPlayerView;

import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.rank.HpRankModel;
import com.vellara.mvp.model.rank.HpRankModelFactory;
import com.vellara.mvp.presenter.rank.HpRankPresenter;
import com.vellara.mvp.presenter.rank.HpRankPresenterFactory;
import com.vellara.mvp.ui.activity.hero.HpRankActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHpRankComponent implements HpRankComponent {
  /**
   * Fetches k from appComponent.f() on every call; the model factory is its only reader.
   */
  private javax.inject.Provider<k> extrasProvider;

  /**
   * Built lazily once from extrasProvider, then the same object is returned on every later get().
   */
  private javax.inject.Provider<HpRankModel> model;

  /**
   * Hands back the exact TopPlayerView given to the builder.
   */
  private javax.inject.Provider<TopPlayerView> module;

  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<com.jess.arms.d.f_2> managerProvider;

  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Single cached presenter per component, fed by the model, view, error handler, f_2 and
   * Application providers.
   */
  private javax.inject.Provider<HpRankPresenter> presenter;

  /**
   * Reachable only through Builder.build(), so both arguments are known to be non-null here.
   */
  private DaggerHpRankComponent(a appComponentParam, TopPlayerView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static HpRankComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is required because each factory stores the field values it is given at this
   * moment. model needs extrasProvider already set, and presenter needs all five of its inputs,
   * otherwise null would be captured. Only providers are created; the unchecked suppression covers
   * the raw Provider casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(a appComponentParam, final TopPlayerView moduleParam) {

    this.extrasProvider =
        new ExtrasProvider(
            appComponentParam
        );

    this.model =
        dagger.internal.DoubleCheck.provider(
            HpRankModelFactory.create(
                (javax.inject.Provider) this.extrasProvider
                )
            );

    // Wraps the view as a constant provider; InstanceFactory.create throws on null as well.
    this.module = dagger.internal.InstanceFactory.create(moduleParam);

    this.errorHandlerProvider =
        new ErrorHandlerProvider(
            appComponentParam
        );

    this.managerProvider =
        new ManagerProvider(
            appComponentParam
        );

    this.applicationProvider =
        new ApplicationProvider(
            appComponentParam
        );

    // The factory call runs on the first get() only, and DoubleCheck returns that result
    // afterwards.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            HpRankPresenterFactory.create(
                (javax.inject.Provider) this.model,
                this.module,
                this.errorHandlerProvider,
                this.managerProvider,
                this.applicationProvider
                )
            );

  }

  /**
   * Obtains the cached presenter, creating it on first use, and passes it with the activity to
   * g_2.a; the activity is returned unchanged.
   */
  @SuppressWarnings("unchecked")
  private HpRankActivity injectActivity(HpRankActivity instance) {
    g_2.a(
        instance,
        this.presenter.get()
         );
    return instance;
  }

  /**
   * Several activities injected by one component all receive the same presenter.
   */
  @Override
  public void inject(HpRankActivity activity) {
    injectActivity(activity);
  }

  /**
   * Setters reject null with NullPointerException and return this for chaining; a repeated call
   * overwrites the earlier value.
   */
  private static final class Builder implements HpRankComponent.Builder {
    private TopPlayerView module;

    private a appComponent;

    @Override
    public Builder module(TopPlayerView module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    @Override
    public Builder appComponent(a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Either requirement left unset makes this throw IllegalStateException; the constructor takes
     * appComponent first, then module.
     */
    @Override
    public HpRankComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, TopPlayerView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerHpRankComponent(appComponent, module);
    }
  }

  /**
   * No caching here: each get() calls appComponent.f() again, and a null result throws
   * NullPointerException with the message below.
   */
  private static class ExtrasProvider implements javax.inject.Provider<k> {
    private final a appComponent;

    ExtrasProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      k extras = appComponent.f();
      dagger.internal.Preconditions.checkNotNull(
          extras,
          "Cannot return null from a non-@Nullable component method");
      return extras;
    }
  }

  /**
   * Same pattern for RxErrorHandler through appComponent.b().
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final a appComponent;

    ErrorHandlerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.b();
      dagger.internal.Preconditions.checkNotNull(
          handler,
          "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  /**
   * Same pattern through appComponent.e().
   */
  private static class ManagerProvider implements javax.inject.Provider<com.jess.arms.d.f_2> {
    private final a appComponent;

    ManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.f_2 get() {
      com.jess.arms.d.f_2 manager = appComponent.e();
      dagger.internal.Preconditions.checkNotNull(
          manager,
          "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  /**
   * Same pattern for the Application through appComponent.a().
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final a appComponent;

    ApplicationProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.a();
      dagger.internal.Preconditions.checkNotNull(
          application,
          "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }
}
