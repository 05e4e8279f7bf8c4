/*
 * Creates a MatchAdvanceRankPresenter and injects it into a MatchAdvanceRankFragment by way of
 * Dagger providers. Callers use builder(), set the SettingsView and the parent com.jess.arms.b.a.a
 * component, and call build(); the private constructor runs initialize exactly once. In initialize
 * the parent's f() output goes to the model factory, and the model, the view and the parent's b(),
 * e() and a() outputs go to the presenter factory. Since the model and presenter sit behind
 * DoubleCheck, they are built on the first inject and reused afterwards.
 */
package app.component.match;

import android.app.Application;

import app.settings.SettingsView;
import com.vellara.mvp.model.match.MatchAdvanceRankModel;
import com.vellara.mvp.model.match.MatchAdvanceRankModelFactory;
import com.vellara.mvp.presenter.match.MatchAdvanceRankPresenter;
import com.vellara.mvp.presenter.match.MatchAdvanceRankPresenterFactory;
import com.vellara.mvp.ui.fragment.match.MatchAdvanceRankFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMatchAdvanceRankComponent implements MatchAdvanceRankComponent {
  // Behind DoubleCheck, so one model per component instance, created lazily when the presenter is
  // first built.
  private Provider<MatchAdvanceRankModel> matchAdvanceRankModelProvider;

  // Gets its value inside the expression that builds the model provider; every get calls the
  // parent's f() anew.
  private Provider<com.jess.arms.d.k> imageLoaderProvider;

  private Provider<SettingsView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.d.f_2> appManagerProvider;

  private Provider<Application> applicationProvider;

  // Memoized presenter: every fragment injected by this component instance receives the same
  // presenter object.
  private Provider<MatchAdvanceRankPresenter> presenterProvider;

  // Callers cannot use this directly; Builder.build checks both values before calling it.
  private DaggerMatchAdvanceRankComponent(com.jess.arms.b.a.a appComponentParam, SettingsView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  public static MatchAdvanceRankComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponentParam, final SettingsView viewParam) {

    this.matchAdvanceRankModelProvider =
        DoubleCheck.provider(
            MatchAdvanceRankModelFactory.create(
                (Provider) (imageLoaderProvider = new ImageLoaderProvider(appComponentParam))));

    this.view = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);

    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    this.applicationProvider = new ApplicationProvider(appComponentParam);

    // Built after the other providers because the factory captures all five of them when it is
    // created; an unassigned field would be captured as null.
    this.presenterProvider =
        DoubleCheck.provider(MatchAdvanceRankPresenterFactory.create(
            (Provider) matchAdvanceRankModelProvider,
            view,
            rxErrorHandlerProvider,
            appManagerProvider,
            applicationProvider));
  }

  private MatchAdvanceRankFragment injectFragment(MatchAdvanceRankFragment instance) {
    // On the first call, get() constructs the model and then the presenter; the fragment and that
    // presenter are then passed to com.jess.arms.a.i.a.
    com.jess.arms.a.i.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MatchAdvanceRankFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements MatchAdvanceRankComponent.Builder {
    private SettingsView view;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public Builder view(SettingsView viewParam) {
      // checkNotNull rejects a null view immediately with a NullPointerException.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.b.a.a appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public MatchAdvanceRankComponent build() {
      // If either setter was skipped, IllegalStateException is thrown here instead of returning a
      // component.
      Preconditions.checkBuilderRequirement(view, SettingsView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerMatchAdvanceRankComponent(appComponent, view);
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.d.f_2> {
    private final com.jess.arms.b.a.a appComponent;

    AppManagerProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.f_2 get() {
      // No caching here: every get calls the parent's e(), and a null return fails with a
      // NullPointerException carrying this message.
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
      // Each get repeats the call to the parent's f(); the model factory only reaches it through
      // the memoized model provider.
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
      return Preconditions.checkNotNull(
          appComponent.b(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
