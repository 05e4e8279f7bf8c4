/*
 * Wires a PublishActivity to its presenter. The builder takes a QiniuView and an app component.
 * initialize then derives five providers from them: a cached model built from app component f(),
 * uncached providers for the RxErrorHandler, f_2 and Application, and a cached presenter combining
 * the model, the view and those three. inject gives that presenter to the activity. Each component
 * instance creates its model and presenter at most once.
 */
package app.community.di;

import android.app.Application;

import app.community.contract.QiniuView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.community.PublishModel;
import com.vellara.mvp.model.community.PublishModelFactory;
import com.vellara.mvp.presenter.community.PublishPresenter;
import com.vellara.mvp.presenter.community.PublishPresenterFactory;
import com.vellara.mvp.ui.activity.community.PublishActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPublishComponent implements PublishComponent {
  private Provider<k> appServiceProvider;

  private Provider<QiniuView> view;

  private Provider<PublishModel> modelProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<f_2> serviceProvider;

  private Provider<Application> applicationProvider;

  private Provider<PublishPresenter> presenterProvider;

  private DaggerPublishComponent(a builder, QiniuView viewParam) {
    initialize(builder, viewParam);
  }

  public static PublishComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned in this order because each factory keeps the provider references
   * passed to it when created; building the presenter factory before modelProvider or view were
   * set would hand it null.
   */
  private void initialize(final a builder, final QiniuView viewParam) {

    this.appServiceProvider =
        new AppServiceProvider(builder);

    this.modelProvider =
        DoubleCheck.provider(PublishModelFactory.create((Provider) appServiceProvider));

    this.view = InstanceFactory.create(viewParam);

    // These three providers do no caching: every get goes back to the app component, and a null
    // answer fails at once with NullPointerException.
    this.errorHandlerProvider =
      new ErrorHandlerProvider(builder);

    this.serviceProvider =
      new ServiceProvider(builder);

    this.applicationProvider =
      new ApplicationProvider(builder);

    // DoubleCheck builds the presenter on the first get only and returns that instance on later
    // calls.
    this.presenterProvider =
        DoubleCheck.provider(
            PublishPresenterFactory.create(
                (Provider) modelProvider,
                view,
                errorHandlerProvider,
                serviceProvider,
                applicationProvider));
  }

  @Override
  public void inject(PublishActivity activity) {
    injectActivity(activity);
  }

  private PublishActivity injectActivity(PublishActivity instance) {
    // Every activity injected through this component receives the one cached presenter.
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

  private static final class Builder implements PublishComponent.Builder {
    private a appComponent;

    private QiniuView view;

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PublishComponent build() {
      // Throws IllegalStateException if view or appComponent was never set; view is checked first,
      // so it is the one reported when both are missing.
      Preconditions.checkBuilderRequirement(view, QiniuView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerPublishComponent(appComponent, view);
    }

    @Override
    public Builder view(QiniuView viewParam) {
      // Rejects null immediately with NullPointerException, and calling this again replaces the
      // earlier view.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }
  }
}
