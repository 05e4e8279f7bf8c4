/*
 * Supplies a CommRecommendFragment with its CommRecommendPresenter, built from a RecommendUserView
 * and a com.jess.arms.b.a.a given to the builder. initialize runs once from the constructor and
 * links providers in dependency order: the k from f(), then a DoubleCheck-memoized
 * CommRecommendModel on top of it, then a memoized presenter from that model and the view.
 * injectFragment passes the presenter, with the fragment, to i.a. The presenter is not created
 * until that first get().
 */
package app.community.di;

import app.community.contract.RecommendUserView;

import com.jess.arms.application.i;
import com.jess.arms.d.k;
import com.vellara.mvp.model.community.CommRecommendModel;
import com.vellara.mvp.model.community.CommRecommendModelFactory;
import com.vellara.mvp.presenter.community.CommRecommendPresenter;
import com.vellara.mvp.presenter.community.CommRecommendPresenterFactory;
import com.vellara.mvp.ui.fragment.community.CommRecommendFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommRecommendComponent implements CommRecommendComponent {
  private Provider<CommRecommendPresenter> presenterProvider;

  private Provider<CommRecommendModel> commRecommendModelProvider;

  private Provider<k> appComponentProvider;

  private Provider<RecommendUserView> moduleFactory;

  private DaggerCommRecommendComponent(com.jess.arms.b.a.a appComponentParam, RecommendUserView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static Builder builder() {
    return new DaggerCommRecommendComponentBuilder();
  }

  private static class AppComponentProvider implements Provider<k> {

    private final com.jess.arms.b.a.a appComponent;

    AppComponentProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // Each get() calls f() anew; if f() returns null this throws NullPointerException with the
      // message.
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private void initialize(final com.jess.arms.b.a.a appComponent, final RecommendUserView moduleParam) {

    this.appComponentProvider = new AppComponentProvider(appComponent);

    this.commRecommendModelProvider =
            DoubleCheck.provider(CommRecommendModelFactory.create((Provider) appComponentProvider));

    // InstanceFactory returns this same view object on every get(); the builder has already
    // rejected null.
    this.moduleFactory = InstanceFactory.create(moduleParam);

    this.presenterProvider =
            DoubleCheck.provider(CommRecommendPresenterFactory.create((Provider) commRecommendModelProvider, moduleFactory));
  }

  @Override
  public void inject(CommRecommendFragment fragment) {

    injectFragment(fragment);
  }

  private CommRecommendFragment injectFragment(CommRecommendFragment instance) {

    // Every inject on this component gets the one memoized presenter, so two fragments injected by
    // the same component share it.
    i.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class DaggerCommRecommendComponentBuilder implements Builder {
    private RecommendUserView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public CommRecommendComponent build() {
      // build() may be called again to get a fresh component with its own model and presenter;
      // missing inputs throw IllegalStateException.
      Preconditions.checkBuilderRequirement(module, RecommendUserView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerCommRecommendComponent(appComponent, module);
    }

    @Override
    public DaggerCommRecommendComponentBuilder setModule(RecommendUserView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerCommRecommendComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
