/*
 * Assembles a BTabStaticsPresenter for a BTabStatisticsFragment. The Builder insists on a
 * BattleSummaryView and an a component before construction. initialize adapts the component's f(),
 * b(), e() and a() accessors into providers. The f() provider feeds a DoubleCheck-cached model,
 * and the model, view, error handler, e() value and Application then go into a DoubleCheck-cached
 * presenter. inject passes the fragment and that presenter to i.a, so all fragments injected by
 * one instance share a single presenter.
 */
package app.battle.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import app.mvp.contract.battle.BattleSummaryView;

import com.jess.arms.application.i;
import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.vellara.mvp.model.battle.BTabStaticsModel;
import com.vellara.mvp.model.battle.BTabStaticsModelFactory;
import com.vellara.mvp.presenter.battle.BTabStaticsPresenter;
import com.vellara.mvp.presenter.battle.BTabStaticsPresenterFactory;
import com.vellara.mvp.ui.fragment.battle.BTabStatisticsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerBTabStatisticsComponent implements BTabStatisticsComponent {
  private Provider<com.jess.arms.d.k> appManagerProvider;

  private Provider<BTabStaticsModel> bTabStaticsModel;

  private Provider<BattleSummaryView> module;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<f_2> imageLoaderProvider;

  private Provider<Application> applicationProvider;

  private Provider<BTabStaticsPresenter> presenterProvider;

  private DaggerBTabStatisticsComponent(
      a appComponentParam, final BattleSummaryView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static BTabStatisticsComponentBuilder builder() {
    return new Builder();
  }

  private void initialize(
      final a appComponentParam, final BattleSummaryView moduleParam) {
    // Supplies appComponent.f() to the model factory; no other provider here calls f().
    this.appManagerProvider = new BTabStatisticsImageLoaderProvider(appComponentParam);

    // The first get() builds the model through its factory. Later calls on this component return
    // that instance.
    this.bTabStaticsModel =
        DoubleCheck.provider(BTabStaticsModelFactory.create((Provider) appManagerProvider));

    // The view from the builder becomes a constant Provider; its get() always hands back the same
    // object.
    this.module = InstanceFactory.create(moduleParam);

    // These three accessor providers stay unmemoized. Every presenter construction re-reads b(),
    // e() and a() from the component.
    this.rxErrorHandlerProvider = new BTabStatisticsRxErrorHandlerProvider(appComponentParam);

    this.imageLoaderProvider = new BTabStatisticsAppManagerProvider(appComponentParam);

    this.applicationProvider = new BTabStatisticsApplicationProvider(appComponentParam);

    // The presenter is cached like the model. A second inject on the same component reuses the
    // first presenter rather than building a new one. The raw cast on the model provider skips the
    // generic type check for that argument.
    this.presenterProvider =
        DoubleCheck.provider(
            BTabStaticsPresenterFactory.create(
                (Provider) bTabStaticsModel,
                module,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  @Override
  public void inject(BTabStatisticsFragment fragment) {
    injectBTabStatisticsFragment(fragment);
  }

  private BTabStatisticsFragment injectBTabStatisticsFragment(
      BTabStatisticsFragment instance) {
    // Nothing is built until this line runs. Here get() forces the model and presenter into
    // existence on first use.
    i.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements BTabStatisticsComponentBuilder {
    private BattleSummaryView module;

    private a appComponent;

    private Builder() {}

    @Override
    public BTabStatisticsComponent build() {
      // Missing setters surface here as IllegalStateException instead of as null providers inside
      // initialize.
      checkBuilderRequirement(module, BattleSummaryView.class);
      checkBuilderRequirement(appComponent, a.class);
      return new DaggerBTabStatisticsComponent(appComponent, module);
    }

    @Override
    public Builder module(BattleSummaryView module) {
      // NullPointerException for a null view; repeated calls keep only the last value.
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads appComponent.a() on each get(); a null result raises NullPointerException with the
   * message.
   */
  private static class BTabStatisticsApplicationProvider implements Provider<Application> {
    private final a appComponent;

    BTabStatisticsApplicationProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appComponent.e() on each get(), with the same null check.
   */
  private static class BTabStatisticsAppManagerProvider implements Provider<f_2> {
    private final a appComponent;

    BTabStatisticsAppManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f_2 get() {
      return checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appComponent.b() on each get(), with the same null check.
   */
  private static class BTabStatisticsRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a appComponent;

    BTabStatisticsRxErrorHandlerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appComponent.f() on each get(); this is the value the model factory receives.
   */
  private static class BTabStatisticsImageLoaderProvider implements Provider<com.jess.arms.d.k> {
    private final a appComponent;

    BTabStatisticsImageLoaderProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      return checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
