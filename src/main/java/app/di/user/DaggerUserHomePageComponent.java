/*
 * Wires a UserHomePagePresenter into a UserHomePageActivity. The Builder takes a UserProfileView
 * and an a component, and build() rejects either being unset. initialize wraps the component's
 * f(), b(), e() and a() accessors as providers. It builds a DoubleCheck-cached model from f() and
 * passes the model, view, error handler, e() value and Application to the presenter factory, which
 * is cached too. inject hands the presenter to BaseActivity_MembersInjector.injectMPresenter, so
 * every activity injected by one instance gets the same presenter.
 */
package app.di.user;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import app.mvp.contract.follow.UserProfileView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.vellara.mvp.model.user.UserHomePageModel;
import com.vellara.mvp.model.user.UserHomePageModelFactory;
import com.vellara.mvp.presenter.user.UserHomePagePresenter;
import com.vellara.mvp.presenter.user.UserHomePagePresenterFactory;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerUserHomePageComponent implements UserHomePageComponent {
  private Provider<com.jess.arms.d.k> appManagerProvider;

  private Provider<UserHomePageModel> userHomePageModel;

  /**
   * Holds the UserProfileView from the builder. Despite its name, it wraps a view rather than a
   * module object.
   */
  private Provider<UserProfileView> userHomePageModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<f_2> imageLoaderProvider;

  private Provider<Application> applicationProvider;

  private Provider<UserHomePagePresenter> presenterProvider;

  private DaggerUserHomePageComponent(
      a appComponentParam, UserProfileView userHomePageModuleParam) {
    initialize(appComponentParam, userHomePageModuleParam);
  }

  public static UserHomePageComponentBuilder builder() {
    return new Builder();
  }

  private void initialize(
      final a appComponentParam, final UserProfileView userHomePageModuleParam) {
    // Created first because the model factory on the next line takes it. Assigning it later would
    // pass a null field.
    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    // One model per component: the factory runs on the first get() and its result is reused
    // afterwards.
    this.userHomePageModel =
        DoubleCheck.provider(UserHomePageModelFactory.create((Provider) appManagerProvider));

    this.userHomePageModule = InstanceFactory.create(userHomePageModuleParam);

    // These providers are not memoized. Each presenter build asks the component again for b(), e()
    // and a().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);

    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);

    this.applicationProvider = new ApplicationProvider(appComponentParam);

    // The presenter factory receives the model, view, error handler, e() value and Application in
    // that order. DoubleCheck keeps the first presenter for all later injections.
    this.presenterProvider =
        DoubleCheck.provider(
            UserHomePagePresenterFactory.create(
                (Provider) userHomePageModel,
                userHomePageModule,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  @Override
  public void inject(UserHomePageActivity activity) {
    injectUserHomePageActivity(activity);
  }

  private UserHomePageActivity injectUserHomePageActivity(UserHomePageActivity instance) {
    // This is where the model and presenter are first created. The presenter then goes to
    // injectMPresenter together with the activity.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements UserHomePageComponentBuilder {
    private UserProfileView userHomePageModule;

    private a appComponent;

    private Builder() {}

    @Override
    public UserHomePageComponent build() {
      // build() throws IllegalStateException if module() or appComponent() was skipped.
      checkBuilderRequirement(userHomePageModule, UserProfileView.class);
      checkBuilderRequirement(appComponent, a.class);
      return new DaggerUserHomePageComponent(appComponent, userHomePageModule);
    }

    @Override
    public Builder module(UserProfileView userHomePageModule) {
      // A null view throws NullPointerException at once; calling again replaces the stored view.
      this.userHomePageModule = checkNotNull(userHomePageModule);
      return this;
    }

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Returns appComponent.a() on each call and throws NullPointerException with the message if it
   * is null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final a appComponent;

    ApplicationProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.e() on each call, with the same null check.
   */
  private static class ImageLoaderProvider implements Provider<f_2> {
    private final a appComponent;

    ImageLoaderProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f_2 get() {
      return checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.b() on each call, with the same null check.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a appComponent;

    RxErrorHandlerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.f() on each call; only the model factory consumes it.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.d.k> {
    private final a appComponent;

    AppManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      return checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
