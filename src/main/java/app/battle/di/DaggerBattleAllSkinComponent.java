/*
 * Builds the presenter for BattleAllSkinActivity. A caller takes a Builder from builder(), sets
 * the HeroSkinView and the app component, then calls build(), which checks both and runs the
 * constructor. The constructor wires providers only; the model and presenter are first created
 * when inject calls get.
 */
package app.battle.di;

import android.app.Application;

import app.mvp.contract.battle.HeroSkinView;

import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.application.g_2;
import com.vellara.mvp.model.battle.BattleAllSkinModelFactory;
import com.vellara.mvp.presenter.battle.BattleAllSkinPresenter;
import com.vellara.mvp.presenter.battle.BattleAllSkinPresenterFactory;
import com.vellara.mvp.ui.activity.battle.BattleAllSkinActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The BattleAllSkinComponent the activity builds: one model and one presenter for its lifetime, the view from the builder and the
 * rest from the app component.
 */
@SuppressWarnings("all")
public final class DaggerBattleAllSkinComponent implements BattleAllSkinComponent {
  /**
   * DoubleCheck memoizes it, so each inject on one component hands over the same presenter.
   */
  private Provider<BattleAllSkinPresenter> presenterProvider;

  private DaggerBattleAllSkinComponent(final a appComponent, final HeroSkinView view) {
    // The model provider is memoized as well; appComponent.f runs once, when the presenter first
    // needs the model.
    Provider model = DoubleCheck.provider(BattleAllSkinModelFactory.create((Provider) (Provider<com.jess.arms.d.k>) appComponent::f));
    // Unlike the model and presenter, these providers are bare method references and call the app
    // component on each get.
    Provider<RxErrorHandler> errorHandler = appComponent::b;
    Provider<f_2> appManager = appComponent::e;
    Provider<Application> application = appComponent::a;
    presenterProvider = DoubleCheck.provider(BattleAllSkinPresenterFactory.create(model, InstanceFactory.create(view),
        errorHandler, appManager, application));
  }

  public static BattleAllSkinComponent.BattleAllSkinComponentBuilder builder() {
    return new Builder();
  }

  @Override
  public void inject(BattleAllSkinActivity activity) {
    g_2.a(activity, presenterProvider.get());
  }

  private static final class Builder implements BattleAllSkinComponent.BattleAllSkinComponentBuilder {
    private HeroSkinView module;
    private a appComponent;

    @Override
    public Builder module(HeroSkinView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BattleAllSkinComponent build() {
      // A skipped setter fails here with IllegalStateException; a null argument already failed in
      // the setter.
      Preconditions.checkBuilderRequirement(module, HeroSkinView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerBattleAllSkinComponent(appComponent, module);
    }
  }
}
