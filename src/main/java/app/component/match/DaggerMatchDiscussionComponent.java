/*
 * Wires a MatchDiscussionPresenter into a MatchDiscussionFragment using Dagger providers. Through
 * builder(), the caller sets a FollowView and the parent com.jess.arms.b.a.a component; build()
 * then constructs the component, and initialize sets up the providers. The model factory draws on
 * the parent's f() result, and the presenter factory on the model, the view and the parent's b(),
 * e() and a() results. DoubleCheck keeps one model and one presenter per component instance, both
 * created lazily the first time inject runs.
 */
package app.component.match;

import android.app.Application;

import app.settings.FollowView;
import com.vellara.mvp.model.match.MatchDiscussionModel;
import com.vellara.mvp.model.match.MatchDiscussionModelFactory;
import com.vellara.mvp.presenter.match.MatchDiscussionPresenter;
import com.vellara.mvp.presenter.match.MatchDiscussionPresenterFactory;
import com.vellara.mvp.ui.fragment.match.MatchDiscussionFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMatchDiscussionComponent implements MatchDiscussionComponent {
  // Memoized by DoubleCheck; the model is built only once the presenter factory first requests it.
  private Provider<MatchDiscussionModel> matchDiscussionModelProvider;

  // Filled in during construction of the model provider; each get queries the parent's f() again
  // rather than caching it.
  private Provider<com.jess.arms.d.k> imageLoaderProvider;

  private Provider<FollowView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.d.f_2> appManagerProvider;

  private Provider<Application> applicationProvider;

  // Since this is memoized, every fragment injected by one component instance shares one
  // presenter.
  private Provider<MatchDiscussionPresenter> presenterProvider;

  // Only Builder.build calls this, once its requirement checks on the view and parent component
  // have passed.
  private DaggerMatchDiscussionComponent(com.jess.arms.b.a.a appComponentParam, FollowView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  public static MatchDiscussionComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponentParam, final FollowView viewParam) {

    this.matchDiscussionModelProvider =
        DoubleCheck.provider(
            MatchDiscussionModelFactory.create(
                (Provider) (imageLoaderProvider = new ImageLoaderProvider(appComponentParam))));

    this.view = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);

    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    this.applicationProvider = new ApplicationProvider(appComponentParam);

    // Must follow the other assignments, because the factory captures all five providers at
    // creation and would capture any unassigned one as null.
    this.presenterProvider =
        DoubleCheck.provider(MatchDiscussionPresenterFactory.create(
            (Provider) matchDiscussionModelProvider,
            view,
            rxErrorHandlerProvider,
            appManagerProvider,
            applicationProvider));
  }

  private MatchDiscussionFragment injectFragment(MatchDiscussionFragment instance) {
    // The first get() creates the model and then the presenter; the fragment and that presenter
    // are passed to com.jess.arms.a.i.a.
    com.jess.arms.a.i.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MatchDiscussionFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements MatchDiscussionComponent.Builder {
    private FollowView view;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public Builder view(FollowView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.b.a.a appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public MatchDiscussionComponent build() {
      // Throws IllegalStateException when view or appComponent is unset, so no component is built
      // without both.
      Preconditions.checkBuilderRequirement(view, FollowView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerMatchDiscussionComponent(appComponent, view);
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.d.f_2> {
    private final com.jess.arms.b.a.a appComponent;

    AppManagerProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.f_2 get() {
      return Preconditions.checkNotNull(
          appComponent.e(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.b.a.a appComponent;

    ApplicationProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.d.k> {
    private final com.jess.arms.b.a.a appComponent;

    ImageLoaderProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      return Preconditions.checkNotNull(
          appComponent.f(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.b.a.a appComponent;

    RxErrorHandlerProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Not cached: each get re-reads the parent's b(), and a null result throws a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.b(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
