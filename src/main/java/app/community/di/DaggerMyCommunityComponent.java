/*
 * Provides a MyCommunityFragment with its MyCommunityPresenter, built from a ReviewListView and a
 * com.jess.arms.b.a.a passed to the builder's view and appComponent methods. The constructor calls
 * initialize once. It chains the k from f() into a DoubleCheck-memoized MyCommunityModel, then,
 * together with the view, into a memoized presenter. injectFragment gets that presenter and passes
 * it, with the fragment, to i.a.
 */
package app.community.di;

import app.community.contract.ReviewListView;

import com.jess.arms.application.i;
import com.jess.arms.d.k;
import com.vellara.mvp.model.community.MyCommunityModel;
import com.vellara.mvp.model.community.MyCommunityModelFactory;
import com.vellara.mvp.presenter.community.MyCommunityPresenter;
import com.vellara.mvp.presenter.community.MyCommunityPresenterFactory;
import com.vellara.mvp.ui.fragment.community.MyCommunityFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyCommunityComponent implements MyCommunityComponent {
  private Provider<MyCommunityPresenter> presenterProvider;

  /**
   * Memoized, so the model is created at most once per component, however many times it is asked
   * for.
   */
  private Provider<MyCommunityModel> myCommunityModelProvider;

  private Provider<k> appComponentProvider;

  private Provider<ReviewListView> moduleFactory;

  private DaggerMyCommunityComponent(com.jess.arms.b.a.a appComponentParam, ReviewListView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static Builder builder() {
    return new DaggerMyCommunityComponentBuilder();
  }

  private static class AppComponentProvider implements Provider<k> {

    private final com.jess.arms.b.a.a appComponent;

    AppComponentProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // No caching at this level: the k is fetched from f() on each get(), and null throws
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private void initialize(final com.jess.arms.b.a.a appComponent, final ReviewListView moduleParam) {

    this.appComponentProvider = new AppComponentProvider(appComponent);

    this.myCommunityModelProvider =
            DoubleCheck.provider(MyCommunityModelFactory.create((Provider) appComponentProvider));

    this.moduleFactory = InstanceFactory.create(moduleParam);

    // Built after myCommunityModelProvider and moduleFactory exist because the factory captures
    // both providers.
    this.presenterProvider =
            DoubleCheck.provider(MyCommunityPresenterFactory.create((Provider) myCommunityModelProvider, moduleFactory));
  }

  @Override
  public void inject(MyCommunityFragment fragment) {

    injectFragment(fragment);
  }

  private MyCommunityFragment injectFragment(MyCommunityFragment instance) {

    i.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class DaggerMyCommunityComponentBuilder implements Builder {
    private ReviewListView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public MyCommunityComponent build() {
      // Both checks run before construction, so a component is never built with a missing input;
      // each throws IllegalStateException naming the type.
      Preconditions.checkBuilderRequirement(module, ReviewListView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);

      return new DaggerMyCommunityComponent(appComponent, module);
    }

    @Override
    public DaggerMyCommunityComponentBuilder view(ReviewListView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerMyCommunityComponentBuilder appComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
