/*
 * Wires a ReplyDetailActivity to its presenter. The builder takes a ReviewView and an app
 * component. From these, initialize builds a cached model fed by app component f(), uncached
 * providers for the RxErrorHandler, f_2 and Application, and a cached presenter made from the
 * model, the view and those three. inject passes the presenter to the activity. Each component
 * instance makes its model and presenter at most once and reuses them.
 */
package app.community.di;

import android.app.Application;

import app.community.contract.ReviewView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.community.ReplyDetailModel;
import com.vellara.mvp.model.community.ReplyDetailModelFactory;
import com.vellara.mvp.presenter.community.ReplyDetailPresenter;
import com.vellara.mvp.presenter.community.ReplyDetailPresenter_Factory;
import com.vellara.mvp.ui.activity.community.ReplyDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerReplyDetailComponent implements ReplyDetailComponent {
  private Provider<k> appServiceProvider;

  private Provider<ReviewView> view;

  private Provider<ReplyDetailModel> modelProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<f_2> serviceProvider;

  private Provider<Application> applicationProvider;

  private Provider<ReplyDetailPresenter> presenterProvider;

  private DaggerReplyDetailComponent(a builder, ReviewView viewParam) {
    initialize(builder, viewParam);
  }

  public static ReplyDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory stores the provider references given to it at creation.
   * Assigning modelProvider or view after the presenter factory is built would leave that factory
   * holding null.
   */
  private void initialize(final a builder, final ReviewView viewParam) {

    this.appServiceProvider =
        new AppServiceProvider(builder);

    this.modelProvider =
        DoubleCheck.provider(ReplyDetailModelFactory.create((Provider) appServiceProvider));

    this.view = InstanceFactory.create(viewParam);

    // These providers do not cache: each get calls the app component again, and a null return
    // fails with NullPointerException.
    this.errorHandlerProvider =
      new ErrorHandlerProvider(builder);

    this.serviceProvider =
      new ServiceProvider(builder);

    this.applicationProvider =
      new ApplicationProvider(builder);

    // DoubleCheck creates the presenter only on its first get; all later gets return that
    // instance.
    this.presenterProvider =
        DoubleCheck.provider(
            ReplyDetailPresenter_Factory.create(
                (Provider) modelProvider,
                view,
                errorHandlerProvider,
                serviceProvider,
                applicationProvider));
  }

  @Override
  public void inject(ReplyDetailActivity activity) {
    injectActivity(activity);
  }

  private ReplyDetailActivity injectActivity(ReplyDetailActivity instance) {
    // All activities injected through this component share the single cached presenter.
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

  private static final class Builder implements ReplyDetailComponent.Builder {
    private a appComponent;

    private ReviewView view;

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReplyDetailComponent build() {
      // Throws IllegalStateException when view or appComponent is unset. Because view is checked
      // first, it is the one named if both are missing.
      Preconditions.checkBuilderRequirement(view, ReviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerReplyDetailComponent(appComponent, view);
    }

    @Override
    public Builder view(ReviewView viewParam) {
      // Rejects null right away with NullPointerException; a second call overwrites the earlier
      // view.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }
  }
}
