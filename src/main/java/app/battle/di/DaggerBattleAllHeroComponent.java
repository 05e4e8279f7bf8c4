/*
 * Builds the presenter for BattleAllHeroActivity in three steps. builder() returns a Builder, its
 * two setters take the view and the app component, and build() checks both before running the
 * constructor. The constructor only wires providers, so no model or presenter exists until inject
 * first asks for one.
 */
package app.battle.di;

import android.app.Application;

import app.mvp.contract.battle.FavoriteHeroListView;

import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.application.g_2;
import com.vellara.mvp.model.battle.BattleAllHeroModelFactory;
import com.vellara.mvp.presenter.battle.BattleAllHeroPresenter;
import com.vellara.mvp.presenter.battle.BattleAllHeroPresenterFactory;
import com.vellara.mvp.ui.activity.battle.BattleAllHeroActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The BattleAllHeroComponent the activity builds: one model and one presenter for its lifetime, the view from the builder and the
 * rest from the app component.
 */
@SuppressWarnings("all")
public final class DaggerBattleAllHeroComponent implements BattleAllHeroComponent {
  /**
   * Memoized with DoubleCheck: the first get creates the presenter, and later gets on this
   * component return that same instance.
   */
  private Provider<BattleAllHeroPresenter> presenterProvider;

  private DaggerBattleAllHeroComponent(final a appComponent, final FavoriteHeroListView view) {
    // Also memoized, so the presenter receives one model per component; appComponent.f is called
    // only when the model is first built.
    Provider model = DoubleCheck.provider(BattleAllHeroModelFactory.create((Provider) (Provider<com.jess.arms.d.k>) appComponent::f));
    // These three are plain method references, not memoized, so every get calls the app component
    // again.
    Provider<RxErrorHandler> errorHandler = appComponent::b;
    Provider<f_2> appManager = appComponent::e;
    Provider<Application> application = appComponent::a;
    presenterProvider = DoubleCheck.provider(BattleAllHeroPresenterFactory.create(model, InstanceFactory.create(view),
        errorHandler, appManager, application));
  }

  public static BattleAllHeroComponent.BattleAllHeroComponentBuilder builder() {
    return new Builder();
  }

  @Override
  public void inject(BattleAllHeroActivity activity) {
    g_2.a(activity, presenterProvider.get());
  }

  private static final class Builder implements BattleAllHeroComponent.BattleAllHeroComponentBuilder {
    private FavoriteHeroListView module;
    private a appComponent;

    @Override
    public Builder module(FavoriteHeroListView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BattleAllHeroComponent build() {
      // Throws IllegalStateException naming the missing type if a setter was skipped; the setters
      // already reject null with NullPointerException.
      Preconditions.checkBuilderRequirement(module, FavoriteHeroListView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerBattleAllHeroComponent(appComponent, module);
    }
  }
}
