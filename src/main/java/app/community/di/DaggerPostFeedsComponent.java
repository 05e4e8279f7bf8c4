/*
 * Wires a PostFeedsFragment to its presenter. The builder collects a FeedView and an app
 * component, initialize chains providers from the app component to a cached model and then to a
 * cached presenter that also gets the view, and inject hands that presenter to the fragment. One
 * component instance holds at most one model and one presenter, each made on first use and reused
 * afterwards.
 */
package app.community.di;

import app.community.contract.FeedView;
import com.jess.arms.application.i;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.community.PostFeedsModel;
import com.vellara.mvp.model.community.PostFeedsModelFactory;
import com.vellara.mvp.presenter.community.PostFeedsPresenter;
import com.vellara.mvp.presenter.community.PostFeedsPresenterFactory;
import com.vellara.mvp.ui.fragment.community.PostFeedsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPostFeedsComponent implements PostFeedsComponent {
  private Provider<FeedView> view;

  private Provider<k> appServiceProvider;

  private Provider<PostFeedsModel> modelProvider;

  private Provider<PostFeedsPresenter> presenterProvider;

  private DaggerPostFeedsComponent(a builder, FeedView viewParam) {
    initialize(builder, viewParam);
  }

  public static PostFeedsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory keeps the provider objects it is given at
   * creation. The model factory needs appServiceProvider to exist first, and the presenter factory
   * needs both modelProvider and view, or they would capture null.
   */
  private void initialize(final a builder, final FeedView viewParam) {

    this.appServiceProvider =
        new AppServiceProvider(builder);

    this.modelProvider =
        DoubleCheck.provider(PostFeedsModelFactory.create((Provider) appServiceProvider));

    // The view was already null-checked by the builder; InstanceFactory returns this same object
    // on every get.
    this.view = InstanceFactory.create(viewParam);

    this.presenterProvider =
        DoubleCheck.provider(
            PostFeedsPresenterFactory.create((Provider) modelProvider, view));
  }

  @Override
  public void inject(PostFeedsFragment fragment) {
    injectFragment(fragment);
  }

  private PostFeedsFragment injectFragment(PostFeedsFragment instance) {
    // The first get builds and caches the presenter, so every fragment injected through this
    // component receives the same instance.
    i.a(instance,
        presenterProvider.get());
    return instance;
  }

  private static class AppServiceProvider implements Provider<k> {
    private final a appComponent;

    AppServiceProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      return
          Preconditions.checkNotNull(
              appComponent.f(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements PostFeedsComponent.Builder {
    private a appComponent;

    private FeedView view;

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PostFeedsComponent build() {
      // Throws IllegalStateException if either value was never set; view is checked first, so it
      // is the one named when both are missing.
      Preconditions.checkBuilderRequirement(view, FeedView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerPostFeedsComponent(appComponent, view);
    }

    @Override
    public Builder view(FeedView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }
  }
}
