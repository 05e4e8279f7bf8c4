/*
 * Builds the presenter for BattleDetailActivity. builder() gives a Builder whose module takes the
 * BattleInfoView and whose appComponent takes the app component, each rejecting null, and build()
 * refuses to run until both are set. The constructor then wires providers without creating
 * anything, and inject pulls the presenter, creating it and its model on first use.
 */
package app.battle.di;

import android.app.Application;

import app.mvp.contract.battle.BattleInfoView;

import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.application.g_2;
import com.vellara.mvp.model.battle.BattleDetailModelFactory;
import com.vellara.mvp.presenter.battle.BattleDetailPresenter;
import com.vellara.mvp.presenter.battle.BattleDetailPresenterFactory;
import com.vellara.mvp.ui.activity.battle.BattleDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The BattleDetailComponent the activity builds: one model and one presenter for its lifetime, the view from the builder and the
 * rest from the app component.
 */
@SuppressWarnings("all")
public final class DaggerBattleDetailComponent implements BattleDetailComponent {
  /**
   * Held as a DoubleCheck provider, so the presenter is created at most once per component
   * instance.
   */
  private Provider<BattleDetailPresenter> presenterProvider;

  private DaggerBattleDetailComponent(final a appComponent, final BattleInfoView view) {
    // Memoized too: the model is made once, on the presenter's first get, from what appComponent.f
    // returns.
    Provider model = DoubleCheck.provider(BattleDetailModelFactory.create((Provider) (Provider<com.jess.arms.d.k>) appComponent::f));
    // Not memoized; each get calls the app component's method again.
    Provider<RxErrorHandler> errorHandler = appComponent::b;
    Provider<f_2> appManager = appComponent::e;
    Provider<Application> application = appComponent::a;
    presenterProvider = DoubleCheck.provider(BattleDetailPresenterFactory.create(model, InstanceFactory.create(view),
        errorHandler, appManager, application));
  }

  public static BattleDetailComponent.BattleDetailComponentBuilder builder() {
    return new Builder();
  }

  @Override
  public void inject(BattleDetailActivity activity) {
    g_2.a(activity, presenterProvider.get());
  }

  private static final class Builder implements BattleDetailComponent.BattleDetailComponentBuilder {
    private BattleInfoView module;
    private a appComponent;

    @Override
    public Builder module(BattleInfoView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BattleDetailComponent build() {
      // The order of these checks decides which type the IllegalStateException names when both
      // setters were skipped: the view's.
      Preconditions.checkBuilderRequirement(module, BattleInfoView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerBattleDetailComponent(appComponent, module);
    }
  }
}
