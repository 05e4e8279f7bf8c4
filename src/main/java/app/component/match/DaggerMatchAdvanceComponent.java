/*
 * Supplies a MatchAdvanceActivity with its MatchAdvancePresenter through a chain of Dagger
 * providers. The caller obtains a Builder, gives it a FeedbackView and the parent
 * com.jess.arms.b.a.a component, and build() creates the component, whose constructor runs
 * initialize. The parent's f() value reaches the model factory, and the model, the wrapped view
 * and the parent's b(), e() and a() values reach the presenter factory. The model and presenter
 * providers are DoubleCheck-wrapped, so each component instance creates them lazily, at most once.
 */
package app.component.match;

import android.app.Application;

import app.settings.FeedbackView;
import com.vellara.mvp.model.match.MatchAdvanceModel;
import com.vellara.mvp.model.match.MatchAdvanceModelFactory;
import com.vellara.mvp.presenter.match.MatchAdvancePresenter;
import com.vellara.mvp.presenter.match.MatchAdvancePresenterFactory;
import com.vellara.mvp.ui.activity.match.MatchAdvanceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMatchAdvanceComponent implements MatchAdvanceComponent {
  // Cached by DoubleCheck; the model is first built when the presenter factory needs it and is
  // reused from then on.
  private Provider<MatchAdvanceModel> matchAdvanceModelProvider;

  // Set as a side effect while the model provider is built; its get delegates to the parent's f()
  // each time and keeps nothing.
  private Provider<com.jess.arms.d.k> imageLoaderProvider;

  private Provider<FeedbackView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.d.f_2> appManagerProvider;

  private Provider<Application> applicationProvider;

  // One presenter per component instance: repeated inject calls on the same component hand out the
  // identical object.
  private Provider<MatchAdvancePresenter> presenterProvider;

  // Private so that creation goes through Builder.build, which guarantees both arguments are
  // non-null.
  private DaggerMatchAdvanceComponent(com.jess.arms.b.a.a appComponentParam, FeedbackView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  public static MatchAdvanceComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponentParam, final FeedbackView viewParam) {

    this.matchAdvanceModelProvider =
        DoubleCheck.provider(
            MatchAdvanceModelFactory.create(
                (Provider) (imageLoaderProvider = new ImageLoaderProvider(appComponentParam))));

    this.view = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);

    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    this.applicationProvider = new ApplicationProvider(appComponentParam);

    // The presenter factory takes every provider at creation time, which is why the four providers
    // above are assigned before this line.
    this.presenterProvider =
        DoubleCheck.provider(MatchAdvancePresenterFactory.create(
            (Provider) matchAdvanceModelProvider,
            view,
            rxErrorHandlerProvider,
            appManagerProvider,
            applicationProvider));
  }

  private MatchAdvanceActivity injectActivity(MatchAdvanceActivity instance) {
    // Calling get() the first time constructs the model and then the presenter;
    // com.jess.arms.a.g_2.a is given the activity and that presenter.
    com.jess.arms.a.g_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MatchAdvanceActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements MatchAdvanceComponent.Builder {
    private FeedbackView view;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public Builder view(FeedbackView viewParam) {
      // A null argument throws NullPointerException right here, before build() is ever reached.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.b.a.a appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public MatchAdvanceComponent build() {
      // Throws IllegalStateException naming the missing type when view or appComponent was left
      // unset.
      Preconditions.checkBuilderRequirement(view, FeedbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerMatchAdvanceComponent(appComponent, view);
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
      // The parent's a() is consulted on every get; if it returns null, a NullPointerException
      // with this message is thrown.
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
      return Preconditions.checkNotNull(
          appComponent.b(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
