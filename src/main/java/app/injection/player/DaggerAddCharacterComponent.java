/*
 * Wires the objects that AddCharacterActivity needs. The builder collects a LoginView and an a,
 * the constructor turns them into providers, and inject() hands one presenter to the activity.
 * Each value drawn from a passes through a small provider class that calls a on every get() and
 * rejects null. The model and presenter are wrapped in DoubleCheck, so each is built at most once
 * per component and then reused, while the view is held as a fixed instance. Both builder inputs
 * must be set before build(), and inject() relies on initialize() having run in the constructor.
 */
package app.injection.player;

import android.app.Application;

import app.login.LoginView;

import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.player.AddCharacterModel;
import com.vellara.mvp.model.player.AddCharacterModelFactory;
import com.vellara.mvp.presenter.player.AddCharacterPresenter;
import com.vellara.mvp.presenter.player.AddCharacterPresenterFactory;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddCharacterComponent implements AddCharacterComponent {
  /**
   * Returns appComponent.f() on each request; this is the only input the model factory receives.
   */
  private javax.inject.Provider<k> extrasProvider;

  /**
   * Cached: the first get() builds the model from extrasProvider, and later calls return that same
   * object.
   */
  private javax.inject.Provider<AddCharacterModel> model;

  /**
   * Always yields the LoginView passed to the builder.
   */
  private javax.inject.Provider<LoginView> module;

  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<com.jess.arms.d.f_2> managerProvider;

  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Cached presenter, built from the model and the four providers assigned after it, so every
   * inject() on this component hands out the same instance.
   */
  private javax.inject.Provider<AddCharacterPresenter> presenter;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * arguments were set.
   */
  private DaggerAddCharacterComponent(a appComponentParam, LoginView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static AddCharacterComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory captures the current value of the fields it reads.
   * extrasProvider must be assigned before model, and all five inputs must be assigned before
   * presenter, or a factory would be handed null. Nothing is built yet, only providers; the
   * unchecked suppression covers the raw Provider casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(a appComponentParam, final LoginView moduleParam) {

    this.extrasProvider =
        new ExtrasProvider(
            appComponentParam
        );

    this.model =
        dagger.internal.DoubleCheck.provider(
            AddCharacterModelFactory.create(
                (javax.inject.Provider) this.extrasProvider
                )
            );

    // InstanceFactory.create also rejects null, on top of the builder's own check.
    this.module = dagger.internal.InstanceFactory.create(moduleParam);

    this.errorHandlerProvider =
        new ErrorHandlerProvider(
            appComponentParam
        );

    this.managerProvider =
        new ManagerProvider(
            appComponentParam
        );

    this.applicationProvider =
        new ApplicationProvider(
            appComponentParam
        );

    // Through DoubleCheck, the presenter factory runs only on the first get(), and later calls
    // return that object.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            AddCharacterPresenterFactory.create(
                (javax.inject.Provider) this.model,
                this.module,
                this.errorHandlerProvider,
                this.managerProvider,
                this.applicationProvider
                )
            );

  }

  /**
   * Fetches the presenter, building it on first use, and passes it together with the activity to
   * BaseActivity_MembersInjector.injectMPresenter; returns the same activity it was given.
   */
  @SuppressWarnings("unchecked")
  private AddCharacterActivity injectActivity(AddCharacterActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
        instance,
        this.presenter.get()
         );
    return instance;
  }

  /**
   * Injecting a second activity through this component gives it the same presenter instance.
   */
  @Override
  public void inject(AddCharacterActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each setter throws NullPointerException at once on null; calling a setter twice keeps only the
   * last value.
   */
  private static final class Builder implements AddCharacterComponent.Builder {
    private LoginView module;

    private a appComponent;

    @Override
    public Builder module(LoginView module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    @Override
    public Builder appComponent(a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Throws IllegalStateException if module or appComponent was never set; the constructor takes
     * them in reverse order, appComponent first.
     */
    @Override
    public AddCharacterComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, LoginView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerAddCharacterComponent(appComponent, module);
    }
  }

  /**
   * Calls appComponent.f() again on every get() and caches nothing itself; a null result throws
   * NullPointerException with the message below.
   */
  private static class ExtrasProvider implements javax.inject.Provider<k> {
    private final a appComponent;

    ExtrasProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      k extras = appComponent.f();
      dagger.internal.Preconditions.checkNotNull(
          extras,
          "Cannot return null from a non-@Nullable component method");
      return extras;
    }
  }

  /**
   * Same pattern for RxErrorHandler via appComponent.b(): fetched on each call, null rejected.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final a appComponent;

    ErrorHandlerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.b();
      dagger.internal.Preconditions.checkNotNull(
          handler,
          "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  /**
   * Same pattern via appComponent.e().
   */
  private static class ManagerProvider implements javax.inject.Provider<com.jess.arms.d.f_2> {
    private final a appComponent;

    ManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.f_2 get() {
      com.jess.arms.d.f_2 manager = appComponent.e();
      dagger.internal.Preconditions.checkNotNull(
          manager,
          "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  /**
   * Same pattern for the Application via appComponent.a().
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final a appComponent;

    ApplicationProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.a();
      dagger.internal.Preconditions.checkNotNull(
          application,
          "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }
}
