/*
 * Builds a RecomAccountPresenter for RecomAccountActivity from an app component of type a and a
 * FriendsView. The builder checks both inputs. initialize then wires a cached model provider, the
 * view, and three pass-through providers that call a.b(), a.e() and a.a() on the app component,
 * and feeds all five into the presenter factory. The model and presenter providers keep their
 * first result, so one component instance yields one presenter however often inject is called.
 */
package app.recommend.component;

import android.app.Application;

import app.friends.FriendsView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.recommend.RecomAccountModel;
import com.vellara.mvp.model.recommend.RecomAccountModelFactory;
import com.vellara.mvp.presenter.recommend.RecomAccountPresenter;
import com.vellara.mvp.presenter.recommend.RecomAccountPresenterFactory;
import com.vellara.mvp.ui.activity.recommend.RecomAccountActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only the model provider needs a raw cast in initialize, and this suppresses the unchecked
 * warning it causes.
 */
@SuppressWarnings("unchecked")
public final class DaggerRecomAccountComponent implements RecomAccountComponent {
  private Provider<k> repositoryManagerProvider;
  private Provider<RecomAccountModel> recomAccountModelProvider;
  private Provider<FriendsView> recomAccountView;
  /**
   * Unlike the model and presenter providers, the three app-component providers keep no copy, so
   * each get asks the app component again.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<f_2> errorHandlerProvider;
  private Provider<Application> applicationProvider;
  private Provider<RecomAccountPresenter> recomAccountPresenterProvider;

  private DaggerRecomAccountComponent(a appComponentBuilder, FriendsView viewBuilder) {
    initialize(appComponentBuilder, viewBuilder);
  }

  public static RecomAccountComponentBuilder builder() {
    return new DaggerRecomAccountComponentBuilder();
  }

  private void initialize(final a appComponentBuilder, final FriendsView viewBuilder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentBuilder);
    this.recomAccountModelProvider =
        DoubleCheck.provider(RecomAccountModelFactory.create((Provider) repositoryManagerProvider));
    this.recomAccountView = InstanceFactory.create(viewBuilder);
    // These three are created before the presenter factory below, which takes the field values as
    // they are when it is created.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentBuilder);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentBuilder);
    this.applicationProvider = new ApplicationProvider(appComponentBuilder);
    this.recomAccountPresenterProvider =
        DoubleCheck.provider(
            RecomAccountPresenterFactory.create(
                (Provider) recomAccountModelProvider,
                recomAccountView,
                rxErrorHandlerProvider,
                errorHandlerProvider,
                applicationProvider));
  }

  @Override
  public void inject(RecomAccountActivity activity) {
    injectActivity(activity);
  }

  private RecomAccountActivity injectActivity(RecomAccountActivity instance) {
    // Asking the cached provider here first builds the model and presenter. A second inject on the
    // same component receives the same presenter.
    g_2.a(instance, recomAccountPresenterProvider.get());
    return instance;
  }

  private static final class DaggerRecomAccountComponentBuilder
      implements RecomAccountComponentBuilder {
    private FriendsView view;

    private a appComponent;

    /**
     * assignView and setView write the same field, so calling either twice keeps the last view.
     */
    public DaggerRecomAccountComponentBuilder assignView(FriendsView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerRecomAccountComponentBuilder assignAppComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RecomAccountComponentBuilder setView(FriendsView FriendsView) {
      assignView(FriendsView);
      return this;
    }

    @Override
    public RecomAccountComponentBuilder setAppComponent(a appComponent) {
      assignAppComponent(appComponent);
      return this;
    }

    @Override
    public RecomAccountComponent build() {
      // If a setter was never called, build() throws IllegalStateException naming FriendsView or
      // a. A null passed to a setter is rejected earlier by checkNotNull.
      Preconditions.checkBuilderRequirement(view, FriendsView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerRecomAccountComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<k> {
    private final a appComponent;

    RepositoryManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      return Preconditions.checkNotNull(
          appComponent.f(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a appComponent;

    RxErrorHandlerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null from a.b() throws NullPointerException here with this message instead of reaching
      // the presenter. The same check guards the k, f_2 and Application providers.
      return Preconditions.checkNotNull(
          appComponent.b(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<f_2> {
    private final a appComponent;

    ErrorHandlerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f_2 get() {
      return Preconditions.checkNotNull(
          appComponent.e(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a appComponent;

    ApplicationProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.a(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
