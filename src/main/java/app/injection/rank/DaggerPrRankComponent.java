/*
 * Provides PrRankFragment with a presenter. The builder takes a RankView and an a, the constructor
 * converts them into providers, and inject() sets the presenter on the fragment through
 * BaseFragment_MembersInjector.injectMPresenter. Small provider classes query a afresh on each
 * get() and throw if it returns null. The model and presenter are DoubleCheck-wrapped, so each is
 * built once per component when first requested. Both builder values must be present, or build()
 * throws.
 */
package app.injection.rank;

import android.app.Application;

import app.ranking.RankView;

import com.jess.arms.application.i;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.rank.PrRankModel;
import com.vellara.mvp.model.rank.PrRankModelFactory;
import com.vellara.mvp.presenter.rank.PrRankPresenter;
import com.vellara.mvp.presenter.rank.PrRankPresenterFactory;
import com.vellara.mvp.ui.fragment.rank.PrRankFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPrRankComponent implements PrRankComponent {
  /**
   * Answers each request with appComponent.f(); it feeds the model factory only.
   */
  private javax.inject.Provider<k> extrasProvider;

  /**
   * Lazily built from extrasProvider on the first request; the same instance is returned
   * thereafter.
   */
  private javax.inject.Provider<PrRankModel> model;

  /**
   * Always yields the RankView that was passed to the builder.
   */
  private javax.inject.Provider<RankView> module;

  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<com.jess.arms.d.f_2> managerProvider;

  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Cached per component and built from the model, view, error handler, f_2 and Application
   * providers, so repeated injections share it.
   */
  private javax.inject.Provider<PrRankPresenter> presenter;

  /**
   * Only Builder.build() calls this, after confirming that neither argument is missing.
   */
  private DaggerPrRankComponent(a appComponentParam, RankView rankViewParam) {
    initialize(appComponentParam, rankViewParam);
  }

  public static PrRankComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The factories keep the field values passed in right now, so model must follow extrasProvider
   * and presenter must follow all five of its inputs; reordering would hand them null. Only
   * providers are made here, and the unchecked suppression covers the raw Provider casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(a appComponentParam, final RankView rankViewParam) {

    this.extrasProvider =
        new ExtrasProvider(
            appComponentParam
        );

    this.model =
        dagger.internal.DoubleCheck.provider(
            PrRankModelFactory.create(
                (javax.inject.Provider) this.extrasProvider
                )
            );

    // Constant provider; InstanceFactory.create also throws if rankViewParam is null.
    this.module = dagger.internal.InstanceFactory.create(rankViewParam);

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

    // DoubleCheck lets the factory run only on the first get(), and each later call returns that
    // same presenter.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            PrRankPresenterFactory.create(
                (javax.inject.Provider) this.model,
                this.module,
                this.errorHandlerProvider,
                this.managerProvider,
                this.applicationProvider
                )
            );

  }

  /**
   * Fetches the presenter, building it on first use, and passes it with the fragment to
   * BaseFragment_MembersInjector.injectMPresenter; the fragment is returned as given.
   */
  @SuppressWarnings("unchecked")
  private PrRankFragment injectFragment(PrRankFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(
        instance,
        this.presenter.get()
         );
    return instance;
  }

  /**
   * Injecting more fragments with one component hands each of them the same presenter.
   */
  @Override
  public void inject(PrRankFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Each setter throws NullPointerException on null and returns the builder; the last value set
   * wins.
   */
  private static final class Builder implements PrRankComponent.Builder {
    private RankView module;

    private a appComponent;

    @Override
    public Builder module(RankView module) {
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
     * Throws IllegalStateException when module or appComponent is absent; the constructor takes
     * appComponent first.
     */
    @Override
    public PrRankComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, RankView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerPrRankComponent(appComponent, module);
    }
  }

  /**
   * Each get() calls appComponent.f() anew, with no caching; null ends in NullPointerException
   * with the message below.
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
   * Same pattern for RxErrorHandler from appComponent.b().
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
   * Same pattern from appComponent.e().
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
   * Same pattern for the Application from appComponent.a().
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
