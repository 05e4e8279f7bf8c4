/*
 * Builds a MatchAdvanceAgendaPresenter with Dagger providers and hands it to a
 * MatchAdvanceAgendaFragment. A caller takes a Builder from builder(), sets the ShareView and the
 * parent com.jess.arms.b.a.a component, and calls build(); the constructor then runs initialize
 * once. initialize chains the providers: the parent's f() result feeds the model factory, and the
 * model, the view and the parent's b(), e() and a() results feed the presenter factory.
 * DoubleCheck memoizes the model and the presenter, so neither is built until the first inject
 * call, and later calls reuse the same instances.
 */
package app.component.match;

import android.app.Application;

import app.settings.ShareView;
import com.vellara.mvp.model.match.MatchAdvanceAgendaModel;
import com.vellara.mvp.model.match.MatchAdvanceAgendaModelFactory;
import com.vellara.mvp.presenter.match.MatchAdvanceAgendaPresenter;
import com.vellara.mvp.presenter.match.MatchAdvanceAgendaPresenterFactory;
import com.vellara.mvp.ui.fragment.match.MatchAdvanceAgendaFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMatchAdvanceAgendaComponent implements MatchAdvanceAgendaComponent {
  // DoubleCheck memoizes this provider, so the model is created once, the first time the presenter
  // factory asks for it, and is shared after that.
  private Provider<MatchAdvanceAgendaModel> matchAdvanceAgendaModelProvider;

  // Assigned inside the model-provider expression in initialize rather than in its own statement;
  // each get reads the parent's f() again, with no caching.
  private Provider<com.jess.arms.d.k> imageLoaderProvider;

  private Provider<ShareView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.d.f_2> appManagerProvider;

  private Provider<Application> applicationProvider;

  // Because of DoubleCheck, injecting several fragments through one component instance gives all
  // of them the same presenter.
  private Provider<MatchAdvanceAgendaPresenter> presenterProvider;

  // Only Builder.build reaches this constructor, and it has already rejected a missing view or
  // parent component.
  private DaggerMatchAdvanceAgendaComponent(com.jess.arms.b.a.a appComponentParam, ShareView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  public static MatchAdvanceAgendaComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponentParam, final ShareView viewParam) {

    this.matchAdvanceAgendaModelProvider =
        DoubleCheck.provider(
            MatchAdvanceAgendaModelFactory.create(
                (Provider) (imageLoaderProvider = new ImageLoaderProvider(appComponentParam))));

    this.view = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);

    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    this.applicationProvider = new ApplicationProvider(appComponentParam);

    // This step must come last: the factory receives all five providers when it is created, and
    // any field not yet assigned would be passed as null.
    this.presenterProvider =
        DoubleCheck.provider(MatchAdvanceAgendaPresenterFactory.create(
            (Provider) matchAdvanceAgendaModelProvider,
            view,
            rxErrorHandlerProvider,
            appManagerProvider,
            applicationProvider));
  }

  private MatchAdvanceAgendaFragment injectFragment(MatchAdvanceAgendaFragment instance) {
    // The first get() here builds the model and then the presenter; com.jess.arms.a.i.a receives
    // the fragment together with that presenter.
    com.jess.arms.a.i.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MatchAdvanceAgendaFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements MatchAdvanceAgendaComponent.Builder {
    private ShareView view;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public Builder view(ShareView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.b.a.a appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public MatchAdvanceAgendaComponent build() {
      // Each check throws IllegalStateException when its setter was never called, so build() fails
      // rather than returning a half-configured component.
      Preconditions.checkBuilderRequirement(view, ShareView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerMatchAdvanceAgendaComponent(appComponent, view);
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.d.f_2> {
    private final com.jess.arms.b.a.a appComponent;

    AppManagerProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.f_2 get() {
      // Not memoized: each get asks the parent's e() again, and a null result throws a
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
