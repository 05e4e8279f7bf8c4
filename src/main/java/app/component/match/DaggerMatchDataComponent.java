/*
 * Assembles a MatchDataPresenter from Dagger providers and injects it into a MatchDataFragment.
 * The Builder collects a NoticeView and the parent com.jess.arms.b.a.a component; build() passes
 * both to the constructor, which calls initialize. There the parent's f() result becomes the model
 * factory's input, and the model, the view and the parent's b(), e() and a() results become the
 * presenter factory's inputs. The model and presenter are wrapped in DoubleCheck, so they come
 * into being at the first inject call and stay shared for the life of the component instance.
 */
package app.component.match;

import android.app.Application;

import app.settings.NoticeView;
import com.vellara.mvp.model.match.MatchDataModel;
import com.vellara.mvp.model.match.MatchDataModelFactory;
import com.vellara.mvp.presenter.match.MatchDataPresenter;
import com.vellara.mvp.presenter.match.MatchDataPresenterFactory;
import com.vellara.mvp.ui.fragment.match.MatchDataFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMatchDataComponent implements MatchDataComponent {
  // DoubleCheck-wrapped: the model is built when the presenter is first built and is then kept for
  // this component.
  private Provider<MatchDataModel> matchDataModelProvider;

  // Assigned inline while the model provider is constructed; it fetches the parent's f() on each
  // get without storing the result.
  private Provider<com.jess.arms.d.k> imageLoaderProvider;

  private Provider<NoticeView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.d.f_2> appManagerProvider;

  private Provider<Application> applicationProvider;

  // Single presenter per component: each fragment injected through the same instance shares it.
  private Provider<MatchDataPresenter> presenterProvider;

  // Private; only Builder.build calls it, after confirming view and appComponent are present.
  private DaggerMatchDataComponent(com.jess.arms.b.a.a appComponentParam, NoticeView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  public static MatchDataComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponentParam, final NoticeView viewParam) {

    this.matchDataModelProvider =
        DoubleCheck.provider(
            MatchDataModelFactory.create(
                (Provider) (imageLoaderProvider = new ImageLoaderProvider(appComponentParam))));

    // Wraps the already checked view as a provider that returns the same object on every get.
    this.view = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);

    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    this.applicationProvider = new ApplicationProvider(appComponentParam);

    // Stays the final step, since the factory takes the model, view, error-handler, manager and
    // application providers as they stand when it is created.
    this.presenterProvider =
        DoubleCheck.provider(MatchDataPresenterFactory.create(
            (Provider) matchDataModelProvider,
            view,
            rxErrorHandlerProvider,
            appManagerProvider,
            applicationProvider));
  }

  private MatchDataFragment injectFragment(MatchDataFragment instance) {
    // The first get() triggers creation of the model and then the presenter; com.jess.arms.a.i.a
    // receives the fragment and that presenter.
    com.jess.arms.a.i.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MatchDataFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements MatchDataComponent.Builder {
    private NoticeView view;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public Builder view(NoticeView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.b.a.a appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public MatchDataComponent build() {
      // Throws IllegalStateException for whichever required value was never set.
      Preconditions.checkBuilderRequirement(view, NoticeView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerMatchDataComponent(appComponent, view);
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
      // Delegates to the parent's a() on every call; a null return raises a NullPointerException
      // with this message.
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
