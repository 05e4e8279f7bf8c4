/*
 * Builds the graph that is injected into AccountActivity. It holds a memoized AccountModel and an
 * RxPermissions memoized from the supplied ProfileEditView. The AccountPresenter is not memoized,
 * so each inject call creates a fresh presenter that shares the same model. The presenter is first
 * constructed from the model and the view. It then gets the error handler from b() on the held a
 * instance through AccountPresenterMembersInjector.
 */
package app.injection.account;

import app.profileedit.ProfileEditView;
import app.di.permission.chat.ChatPermissionsFactory;

import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.mine.AccountModel;
import com.vellara.mvp.model.mine.AccountModelFactory;
import com.vellara.mvp.presenter.mine.AccountPresenter;
import com.vellara.mvp.presenter.mine.AccountPresenterFactory;
import com.vellara.mvp.presenter.mine.AccountPresenterMembersInjector;
import com.vellara.mvp.ui.activity.mine.AccountActivity;
import com.vellara.mvp.ui.activity.mine.AccountPermissionBinder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAccountComponent implements AccountComponent {
  private Provider<k> serviceProvider;

  private Provider<AccountModel> accountModelProvider;

  private Provider<ProfileEditView> viewProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Assigned in the constructor before initialize runs, because getAccountPresenter and
   * injectAccountPresenter read these fields directly rather than through providers.
   */
  private final ProfileEditView view;

  private final a appComponent;

  private DaggerAccountComponent(a appComponent, ProfileEditView view) {
    this.view = view;
    this.appComponent = appComponent;
    initialize(appComponent, view);
  }

  public static AccountComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Reads b() on every call without caching it, and throws NullPointerException with the message
   * when it is null, before anything reaches the presenter.
   */
  private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
    RxErrorHandler handler = appComponent.b();
    Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
    AccountPresenterMembersInjector.injectErrorHandler(instance, handler);
    return instance;
  }

  private void initialize(final a appComponent, final ProfileEditView viewParam) {
    this.serviceProvider = new ServiceProvider(appComponent);
    this.accountModelProvider = DoubleCheck.provider(AccountModelFactory.create((Provider) serviceProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // Must come after viewProvider is assigned, since the factory receives that provider object;
    // DoubleCheck then yields one RxPermissions per component.
    this.rxPermissionsProvider = DoubleCheck.provider(ChatPermissionsFactory.create(viewProvider));
  }

  /**
   * Constructor arguments first, member injection second: the error handler is set only after the
   * presenter exists, so it is not yet available while the constructor runs.
   */
  private AccountPresenter getAccountPresenter() {
    AccountPresenter presenter = AccountPresenterFactory.create(accountModelProvider.get(), view);
    injectAccountPresenter(presenter);
    return presenter;
  }

  /**
   * The presenter goes to g_2.a before RxPermissions is bound; a second inject on the same
   * component gets a new presenter but the same RxPermissions.
   */
  private AccountActivity injectAccountActivity(AccountActivity instance) {
    g_2.a(instance, getAccountPresenter());
    AccountPermissionBinder.bindRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  @Override
  public void inject(AccountActivity activity) {
    injectAccountActivity(activity);
  }

  private static class ServiceProvider implements Provider<k> {
    private final a appComponent;

    ServiceProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      return Preconditions.checkNotNull(
          appComponent.f(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements AccountComponent.Builder {
    private ProfileEditView view;

    private a appComponent;

    @Override
    public Builder view(ProfileEditView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if view or appComponent was never set; the setters themselves
     * already reject null with NullPointerException.
     */
    @Override
    public AccountComponent build() {
      Preconditions.checkBuilderRequirement(view, ProfileEditView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerAccountComponent(appComponent, view);
    }
  }
}
