/*
 * Dagger component that wires an AccountBindingActPresenter into an AccountBindingActivity. The
 * Builder collects a non-null AccountBindingActModule and a com.jess.arms.b.a.a component, and
 * build() hands both to initialize. initialize creates the providers: the model is fed by the app
 * component's f(), and the presenter takes the model, the module and three more values read from
 * the app component through b(), e() and a(). inject passes the activity and the memoized
 * presenter to g_2.a. Only the model and presenter are memoized; the other app-level providers
 * query the app component anew on each get().
 */
package app.di.component;

import android.app.Application;

import com.vellara.mvp.model.AccountBindingActModel;
import com.vellara.mvp.model.AccountBindingActModelFactory;
import com.vellara.mvp.presenter.AccountBindingActPresenter;
import com.vellara.mvp.presenter.AccountBindingActPresenterFactory;
import com.vellara.mvp.ui.activity.AccountBindingActivity;

import app.di.module.AccountBindingActModule;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAccountBindingActivityComponent implements AccountBindingActivityComponent {
    private Provider<AccountBindingActModel> accountBindingActModelProvider;
    /**
     * Holds the module given to the builder's accountBindingModule method, wrapped so get()
     * returns that same object.
     */
    private Provider<AccountBindingActModule> dataModuleProvider;
    private Provider<com.jess.arms.d.k> appManagerProvider;
    /**
     * The error handler, extra manager and application providers are not wrapped in DoubleCheck.
     * Each get() on them reads from the app component again rather than caching.
     */
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<com.jess.arms.d.f_2> extraManagerProvider;
    private Provider<Application> applicationProvider;
    private Provider<AccountBindingActPresenter> presenterProvider;

    private DaggerAccountBindingActivityComponent(com.jess.arms.b.a.a appComponent, AccountBindingActModule dataModule) {
        this.initialize(appComponent, dataModule);
    }

    public static AccountBindingActivityComponent.AccountBindingActivityComponentBuilder builder() {
        return new DaggerAccountBindingActivityComponent.Builder();
    }

    /**
     * Every provider a factory receives must be assigned before that factory is created. That is
     * why the presenter, which takes five providers, is built last.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final AccountBindingActModule dataModule) {
        this.appManagerProvider = new DaggerAccountBindingActivityComponent.AppManagerProvider(appComponent);
        this.accountBindingActModelProvider = DoubleCheck.provider(AccountBindingActModelFactory.create((Provider) this.appManagerProvider));
        this.dataModuleProvider = InstanceFactory.create(dataModule);
        this.errorHandlerProvider = new DaggerAccountBindingActivityComponent.ErrorHandlerProvider(appComponent);
        this.extraManagerProvider = new DaggerAccountBindingActivityComponent.ExtraManagerProvider(appComponent);
        this.applicationProvider = new DaggerAccountBindingActivityComponent.ApplicationProvider(appComponent);
        // The presenter factory takes its providers in this order: model, module, error handler,
        // extra manager, application. Changing the order or count requires the factory signature
        // to match.
        this.presenterProvider = DoubleCheck.provider(AccountBindingActPresenterFactory.create((Provider) this.accountBindingActModelProvider, (Provider) this.dataModuleProvider, this.errorHandlerProvider, this.extraManagerProvider, this.applicationProvider));
    }

    private AccountBindingActivity injectAccountBindingActivity(AccountBindingActivity instance) {
        // The presenter comes from a DoubleCheck provider, so repeated inject calls on one
        // component reuse a single presenter instance.
        com.jess.arms.a.g_2.a(instance, this.presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(AccountBindingActivity activity) {
        this.injectAccountBindingActivity(activity);
    }

    private static final class Builder implements AccountBindingActivityComponentBuilder {
        private AccountBindingActModule dataModule;
        private com.jess.arms.b.a.a appComponent;

        private Builder() {
        }

        @Override
        public Builder accountBindingModule(AccountBindingActModule accountBindingModule) {
            // The setter's name differs from the field: the module passed here is stored as
            // dataModule. A null argument throws NullPointerException right away.
            this.dataModule = Preconditions.checkNotNull(accountBindingModule);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public AccountBindingActivityComponent build() {
            // build() throws IllegalStateException if either setter was skipped. The check names
            // the missing type, AccountBindingActModule or com.jess.arms.b.a.a.
            Preconditions.checkBuilderRequirement(this.dataModule, AccountBindingActModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.b.a.a.class);
            return new DaggerAccountBindingActivityComponent(this.appComponent, this.dataModule);
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a appComponent;
        ApplicationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Reads a() on every call and turns a null result into NullPointerException with this
            // message.
            return Preconditions.checkNotNull(this.appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ExtraManagerProvider implements Provider<com.jess.arms.d.f_2> {
        private final com.jess.arms.b.a.a appComponent;

        ExtraManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.f_2 get() {
            // Reads e() on every call; a null result fails with NullPointerException rather than
            // reaching the presenter factory.
            return Preconditions.checkNotNull(this.appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.b.a.a appComponent;

        ErrorHandlerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Reads b() on every call; a null result fails with NullPointerException carrying this
            // message.
            return Preconditions.checkNotNull(this.appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<com.jess.arms.d.k> {
        private final com.jess.arms.b.a.a appComponent;

        AppManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.k get() {
            // Same lookup as the About component's provider: f() is read on each get(). Here the
            // memoized model provider calls it at most once.
            return Preconditions.checkNotNull(this.appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
