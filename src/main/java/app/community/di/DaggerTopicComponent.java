/*
 * Wires a TopicActivity to its presenter. The builder takes a SearchView and an app component.
 * initialize turns them into a cached model built from app component f(), plain providers that
 * fetch the RxErrorHandler, f_2 and Application on each get, and a cached presenter assembled from
 * the model, the view and those three. inject supplies that presenter to the activity. Each
 * component instance holds at most one model and one presenter.
 */
package app.community.di;

import android.app.Application;

import app.community.contract.SearchView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.community.TopicModel;
import com.vellara.mvp.model.community.TopicModelFactory;
import com.vellara.mvp.presenter.community.TopicPresenter;
import com.vellara.mvp.presenter.community.TopicPresenter_Factory;
import com.vellara.mvp.ui.activity.community.TopicActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTopicComponent implements TopicComponent {
  private Provider<k> appServiceProvider;

  private Provider<SearchView> view;

  private Provider<TopicModel> modelProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<f_2> serviceProvider;

  private Provider<Application> applicationProvider;

  private Provider<TopicPresenter> presenterProvider;

  private DaggerTopicComponent(a builder, SearchView viewParam) {
    initialize(builder, viewParam);
  }

  public static TopicComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because factories keep the provider references they receive when
   * created. Building the presenter factory before modelProvider and view are set would pass it
   * null.
   */
  private void initialize(final a builder, final SearchView viewParam) {

    this.appServiceProvider =
        new AppServiceProvider(builder);

    this.modelProvider =
        DoubleCheck.provider(TopicModelFactory.create((Provider) appServiceProvider));

    this.view = InstanceFactory.create(viewParam);

    // None of these three caches its value: each get queries the app component again, and null
    // fails with NullPointerException.
    this.errorHandlerProvider =
      new ErrorHandlerProvider(builder);

    this.serviceProvider =
      new ServiceProvider(builder);

    this.applicationProvider =
      new ApplicationProvider(builder);

    // DoubleCheck builds the presenter once, on the first get, and returns the same object from
    // then on.
    this.presenterProvider =
        DoubleCheck.provider(
            TopicPresenter_Factory.create(
                (Provider) modelProvider,
                view,
                errorHandlerProvider,
                serviceProvider,
                applicationProvider));
  }

  @Override
  public void inject(TopicActivity activity) {
    injectActivity(activity);
  }

  private TopicActivity injectActivity(TopicActivity instance) {
    // Every activity injected through this component is given the same cached presenter.
    g_2.a(instance,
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a appComponent;

    ErrorHandlerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return
          Preconditions.checkNotNull(
              appComponent.b(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceProvider implements Provider<f_2> {
    private final a appComponent;

    ServiceProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f_2 get() {
      return
          Preconditions.checkNotNull(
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
      return
          Preconditions.checkNotNull(
              appComponent.a(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements TopicComponent.Builder {
    private a appComponent;

    private SearchView view;

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TopicComponent build() {
      // Throws IllegalStateException if view or appComponent was never set; view is checked first,
      // so it is reported when both are missing.
      Preconditions.checkBuilderRequirement(view, SearchView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerTopicComponent(appComponent, view);
    }

    @Override
    public Builder view(SearchView viewParam) {
      // Rejects null at once with NullPointerException; calling again replaces the earlier view.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }
  }
}
