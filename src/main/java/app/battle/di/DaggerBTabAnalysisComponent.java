/*
 * Builds a BTabAnalysisPresenter and hands it to a BTabAnalysisFragment. The Builder collects a
 * BattleStatsView and an a component, and the constructor then wires providers in initialize. The
 * model reads appComponent.f() through a provider, and the model and presenter are each memoized
 * by DoubleCheck. inject then passes the fragment and the presenter to i.a. Every fragment
 * injected through one component instance therefore receives the same presenter.
 */
package app.battle.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import app.mvp.contract.battle.BattleStatsView;

import com.jess.arms.application.i;
import com.jess.arms.b.a.a;
import com.vellara.mvp.model.battle.BTabAnalysisModel;
import com.vellara.mvp.model.battle.BTabAnalysisModelFactory;
import com.vellara.mvp.presenter.battle.BTabAnalysisPresenter;
import com.vellara.mvp.presenter.battle.BTabAnalysisPresenterFactory;
import com.vellara.mvp.ui.fragment.battle.BTabAnalysisFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerBTabAnalysisComponent implements BTabAnalysisComponent {
  private Provider<com.jess.arms.d.k> appManagerProvider;

  private Provider<BTabAnalysisModel> bTabAnalysisModel;

  private Provider<BattleStatsView> module;

  private Provider<BTabAnalysisPresenter> presenterProvider;

  private DaggerBTabAnalysisComponent(
      a appComponentParam, final BattleStatsView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static BTabAnalysisComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters here. A factory cannot be created until each provider it takes is assigned,
   * because an earlier step would pass a still-null field. So the f() provider comes first, then
   * the model, the view wrapper, and the presenter last.
   */
  private void initialize(
      final a appComponentParam, final BattleStatsView moduleParam) {
    this.appManagerProvider = new BTabAnalysisAppManagerProvider(appComponentParam);

    // DoubleCheck makes the model one per component. The first get() calls the factory, and later
    // calls return that same instance.
    this.bTabAnalysisModel =
        DoubleCheck.provider(BTabAnalysisModelFactory.create((Provider) appManagerProvider));

    // Wraps the builder's view so the presenter factory can take it as a Provider. Each get()
    // returns that same view.
    this.module = InstanceFactory.create(moduleParam);

    this.presenterProvider =
        DoubleCheck.provider(
            BTabAnalysisPresenterFactory.create((Provider) bTabAnalysisModel, module));
  }

  @Override
  public void inject(BTabAnalysisFragment fragment) {
    injectBTabAnalysisFragment(fragment);
  }

  private BTabAnalysisFragment injectBTabAnalysisFragment(
      BTabAnalysisFragment instance) {
    // The first injection triggers creation of the model and the presenter. Later injections reuse
    // the cached presenter.
    i.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements BTabAnalysisComponentBuilder {
    private BattleStatsView module;

    private a appComponent;

    private Builder() {}

    @Override
    public BTabAnalysisComponent build() {
      // A setter that was never called makes build() throw IllegalStateException here, before any
      // provider is wired.
      checkBuilderRequirement(module, BattleStatsView.class);
      checkBuilderRequirement(appComponent, a.class);
      return new DaggerBTabAnalysisComponent(appComponent, module);
    }

    @Override
    public Builder module(BattleStatsView module) {
      // A null view fails at once with NullPointerException. Calling module() again replaces the
      // earlier view.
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
   * Asks the component for f() on every get() rather than caching it. A null result becomes a
   * NullPointerException carrying the message below.
   */
  private static class BTabAnalysisAppManagerProvider implements Provider<com.jess.arms.d.k> {
    private final a appComponent;

    BTabAnalysisAppManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      return checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
