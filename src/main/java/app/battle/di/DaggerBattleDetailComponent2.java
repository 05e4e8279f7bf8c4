/*
 * Builds the presenter for BattleDetailActivity2 from a BattleDetailView and the app component.
 * Callers chain builder(), module(...), appComponent(...) and build(), and build() fails unless
 * both setters ran. The constructor only links providers; the first inject creates the model and
 * presenter, which later injects reuse.
 */
package app.battle.di;

import android.app.Application;

import app.mvp.contract.battle.BattleDetailView;

import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.application.g_2;
import com.vellara.mvp.model.battle.BattleDetailModel2Factory;
import com.vellara.mvp.presenter.battle.BattleDetailPresenter2;
import com.vellara.mvp.presenter.battle.BattleDetailPresenter2Factory;
import com.vellara.mvp.ui.activity.battle.BattleDetailActivity2;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The BattleDetailComponent2 the activity builds: one model and one presenter for its lifetime, the view from the builder and the
 * rest from the app component.
 */
@SuppressWarnings("all")
public final class DaggerBattleDetailComponent2 implements BattleDetailComponent2 {
  /**
   * A DoubleCheck provider: once its get has built the presenter, it keeps returning that object.
   */
  private Provider<BattleDetailPresenter2> presenterProvider;

  private DaggerBattleDetailComponent2(final a appComponent, final BattleDetailView view) {
    // Memoized, so exactly one model is built for this component, from what appComponent.f
    // returns.
    Provider model = DoubleCheck.provider(BattleDetailModel2Factory.create((Provider) (Provider<com.jess.arms.d.k>) appComponent::f));
    // Bare method references, so these values are fetched from the app component each time they
    // are asked for.
    Provider<RxErrorHandler> errorHandler = appComponent::b;
    Provider<f_2> appManager = appComponent::e;
    Provider<Application> application = appComponent::a;
    // InstanceFactory hands back the view given to the builder on every get.
    presenterProvider = DoubleCheck.provider(BattleDetailPresenter2Factory.create(model, InstanceFactory.create(view),
        errorHandler, appManager, application));
  }

  public static BattleDetailComponent2.BattleDetailComponent2Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BattleDetailActivity2 activity) {
    g_2.a(activity, presenterProvider.get());
  }

  private static final class Builder implements BattleDetailComponent2.BattleDetailComponent2Builder {
    private BattleDetailView module;
    private a appComponent;

    @Override
    public Builder module(BattleDetailView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BattleDetailComponent2 build() {
      // Throws IllegalStateException, not NullPointerException, when module was never called.
      Preconditions.checkBuilderRequirement(module, BattleDetailView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerBattleDetailComponent2(appComponent, module);
    }
  }
}
