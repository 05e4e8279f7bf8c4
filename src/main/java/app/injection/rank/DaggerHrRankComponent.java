/*
 * Supplies HrRankFragment with its presenter. A builder gathers a HeroRankView and an a; the
 * constructor turns them into providers; inject() passes the presenter to i.a along with the
 * fragment. Inputs from a are pulled freshly on each get() by tiny provider classes that refuse
 * null. The model and presenter are held in DoubleCheck, so each exists at most once per
 * component. build() fails unless both the view and a were supplied.
 */
package app.injection.rank;

import android.app.Application;

import app.ranking.HeroRankView;

import com.jess.arms.application.i;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.rank.HrRankModel;
import com.vellara.mvp.model.rank.HrRankModelFactory;
import com.vellara.mvp.presenter.rank.HrRankPresenter;
import com.vellara.mvp.presenter.rank.HrRankPresenterFactory;
import com.vellara.mvp.ui.fragment.rank.HrRankFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHrRankComponent implements HrRankComponent {
  /**
   * Delegates to appComponent.f() per request; only the model factory consumes it.
   */
  private javax.inject.Provider<k> extrasProvider;

  /**
   * Created on the first get() from extrasProvider and reused for every call after that.
   */
  private javax.inject.Provider<HrRankModel> model;

  /**
   * Constant provider for the HeroRankView handed to the builder.
   */
  private javax.inject.Provider<HeroRankView> module;

  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<com.jess.arms.d.f_2> managerProvider;

  private javax.inject.Provider<Application> applicationProvider;

  /**
   * One presenter per component, assembled from the model plus the view, error handler, f_2 and
   * Application providers.
   */
  private javax.inject.Provider<HrRankPresenter> presenter;

  /**
   * Callers go through Builder.build(), which has already verified both values.
   */
  private DaggerHrRankComponent(a appComponentParam, HeroRankView heroRankViewParam) {
    initialize(appComponentParam, heroRankViewParam);
  }

  public static HrRankComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is called, so extrasProvider
   * must come before model and every presenter input before presenter; a different order would
   * pass null. Nothing is instantiated yet; the unchecked suppression covers the raw Provider
   * casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(a appComponentParam, final HeroRankView heroRankViewParam) {

    this.extrasProvider =
        new ExtrasProvider(
            appComponentParam
        );

    this.model =
        dagger.internal.DoubleCheck.provider(
            HrRankModelFactory.create(
                (javax.inject.Provider) this.extrasProvider
                )
            );

    // InstanceFactory.create throws on a null view, duplicating the builder's guard.
    this.module = dagger.internal.InstanceFactory.create(heroRankViewParam);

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

    // DoubleCheck means the factory runs on the first get() alone, and later calls reuse that
    // presenter.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            HrRankPresenterFactory.create(
                (javax.inject.Provider) this.model,
                this.module,
                this.errorHandlerProvider,
                this.managerProvider,
                this.applicationProvider
                )
            );

  }

  /**
   * Gets the presenter, creating it the first time, and hands it with the fragment to i.a; returns
   * the fragment it received.
   */
  @SuppressWarnings("unchecked")
  private HrRankFragment injectFragment(HrRankFragment instance) {
    i.a(
        instance,
        this.presenter.get()
         );
    return instance;
  }

  /**
   * Every fragment injected through the same component receives the same presenter object.
   */
  @Override
  public void inject(HrRankFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * A null argument to either setter throws NullPointerException immediately; setting a value
   * twice keeps the latest one.
   */
  private static final class Builder implements HrRankComponent.Builder {
    private HeroRankView module;

    private a appComponent;

    @Override
    public Builder module(HeroRankView module) {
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
     * IllegalStateException if module or appComponent is missing; the constructor's argument order
     * is appComponent, then module.
     */
    @Override
    public HrRankComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, HeroRankView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerHrRankComponent(appComponent, module);
    }
  }

  /**
   * Calls appComponent.f() on every get() without storing the result; null triggers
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
   * Same pattern for RxErrorHandler using appComponent.b().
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
   * Same pattern using appComponent.e().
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
   * Same pattern for the Application using appComponent.a().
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
