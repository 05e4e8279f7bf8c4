/*
 * Builds the presenter for BattleHistoryActivity. The Builder from builder() collects a
 * BattleHistoryListView and the app component, build() checks both and calls the private
 * constructor, and inject passes the activity with the component's presenter to g_2.a. No model or
 * presenter exists before inject's first get.
 */
package app.battle.di;

import android.app.Application;

import app.mvp.contract.battle.BattleHistoryListView;

import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.application.g_2;
import com.vellara.mvp.model.battle.BattleHistroyModelFactory;
import com.vellara.mvp.presenter.battle.BattleHistoryPresenter;
import com.vellara.mvp.presenter.battle.BattleHistoryPresenterFactory;
import com.vellara.mvp.ui.activity.battle.BattleHistoryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The BattleHistoryComponent the activity builds: one model and one presenter for its lifetime, the view from the builder and the
 * rest from the app component.
 */
@SuppressWarnings("all")
public final class DaggerBattleHistoryComponent implements BattleHistoryComponent {
  /**
   * Memoized by DoubleCheck, so two inject calls on this component see one presenter.
   */
  private Provider<BattleHistoryPresenter> presenterProvider;

  private DaggerBattleHistoryComponent(final a appComponent, final BattleHistoryListView view) {
    // One model per component, created on first use from appComponent.f and kept by the memoizing
    // DoubleCheck wrapper.
    Provider model = DoubleCheck.provider(BattleHistroyModelFactory.create((Provider) (Provider<com.jess.arms.d.k>) appComponent::f));
    // Plain method references that call the app component on every get.
    Provider<RxErrorHandler> errorHandler = appComponent::b;
    Provider<f_2> appManager = appComponent::e;
    Provider<Application> application = appComponent::a;
    presenterProvider = DoubleCheck.provider(BattleHistoryPresenterFactory.create(model, InstanceFactory.create(view),
        errorHandler, appManager, application));
  }

  public static BattleHistoryComponent.BattleHistoryComponentBuilder builder() {
    return new Builder();
  }

  @Override
  public void inject(BattleHistoryActivity activity) {
    g_2.a(activity, presenterProvider.get());
  }

  private static final class Builder implements BattleHistoryComponent.BattleHistoryComponentBuilder {
    private BattleHistoryListView module;
    private a appComponent;

    @Override
    public Builder module(BattleHistoryListView module) {
      // Rejects null at once with NullPointerException, before build is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BattleHistoryComponent build() {
      // If either setter was skipped, build throws IllegalStateException here and no component is
      // made.
      Preconditions.checkBuilderRequirement(module, BattleHistoryListView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerBattleHistoryComponent(appComponent, module);
    }
  }
}
