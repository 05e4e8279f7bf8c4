/*
 * Implements ChatComponent. The Builder requires a ChatRoomView and the app component, initialize
 * wires the providers once, and inject supplies ChatActivity with a presenter and an
 * RxPermissions. The ChatPresenter is assembled from a memoized ChatModel, the view, and three
 * values that the app component returns from b(), e() and a(), each checked for null.
 * RxPermissions comes from ActivityPermissionsFactory using the same view provider and is set
 * through ChatPermissionHelper. Both memoized objects belong to this component instance, so
 * injecting twice through it reuses them.
 */
package app.chat.di;

import android.app.Application;

import app.chat.ChatRoomView;
import app.di.permission.fragment.ActivityPermissionsFactory;

import com.jess.arms.application.g_2;
import com.jess.arms.d.f_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.im.ChatModel;
import com.vellara.mvp.model.im.ChatModelFactory;
import com.vellara.mvp.presenter.im.ChatPresenter;
import com.vellara.mvp.presenter.im.ChatPresenterFactory;
import com.vellara.mvp.ui.activity.im.ChatActivity;
import com.vellara.mvp.ui.activity.im.ChatPermissionHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerChatComponent implements ChatComponent {
    private Provider<k> appManagerProvider;

    private Provider<ChatModel> chatModelProvider;

    private Provider<ChatRoomView> contractProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<f_2> imageLoaderProvider;

    private Provider<Application> applicationProvider;

    private Provider<ChatPresenter> presenterProvider;

    private Provider<RxPermissions> rxPermissionsProvider;

    private DaggerChatComponent(com.jess.arms.b.a.a appComponent, ChatRoomView view) {
        initialize(appComponent, view);
    }

    public static ChatComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned in dependency order because each factory captures the providers that
     * exist at its creation. The model and view providers come before the presenter and
     * permissions lines, and the three app-component providers come before the presenter. The raw
     * Provider casts skip generic checks, hence the suppressed warning.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.b.a.a appComponent, ChatRoomView view) {
        appManagerProvider = new AppManagerProvider(appComponent);

        chatModelProvider = DoubleCheck.provider(ChatModelFactory.create((Provider) appManagerProvider));

        contractProvider = InstanceFactory.create(view);


        // These three providers are plain, not memoized: each get calls the app component again.
        errorHandlerProvider = new ErrorHandlerProvider(appComponent);

        imageLoaderProvider = new ImageLoaderProvider(appComponent);

        applicationProvider = new ApplicationProvider(appComponent);

        // DoubleCheck defers creating the ChatPresenter until its first get during inject, and
        // then keeps returning that instance.
        presenterProvider = DoubleCheck.provider(ChatPresenterFactory.create((Provider) chatModelProvider,
                        contractProvider, errorHandlerProvider, imageLoaderProvider, applicationProvider));

        // Derived from the view provider and memoized like the presenter, so all injections on
        // this component share one RxPermissions.
        rxPermissionsProvider =
                DoubleCheck.provider(
                        ActivityPermissionsFactory.create(
                                contractProvider));
    }

    private ChatActivity injectActivity(ChatActivity instance) {
        // The presenter goes in first, then ChatPermissionHelper receives the permissions object.
        g_2.a(instance, presenterProvider.get());

        ChatPermissionHelper.setPermissions(instance, rxPermissionsProvider.get());

        return instance;
    }

    @Override
    public void inject(ChatActivity activity) {
        injectActivity(activity);
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a appComponent;

        ApplicationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // a() is read on each get; a null throws NullPointerException with the message below.
            Application provided = appComponent.a();
            Preconditions.checkNotNull(
                    provided,
                    "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static class ImageLoaderProvider implements Provider<f_2> {
        private final com.jess.arms.b.a.a appComponent;

        ImageLoaderProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public f_2 get() {
            // Same null guard, for the value from e().
            f_2 provided = appComponent.e();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.b.a.a appComponent;

        ErrorHandlerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Same null guard, for the RxErrorHandler from b().
            RxErrorHandler provided = appComponent.b();
            Preconditions.checkNotNull(
                    provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static class AppManagerProvider implements Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        AppManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            // Feeds the ChatModel factory; a null from f() throws NullPointerException.
            k provided = appComponent.f();
            Preconditions.checkNotNull(
                    provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static final class Builder implements ChatComponent.Builder {
        private ChatRoomView view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public ChatComponent.Builder view(ChatRoomView view) {
            setView(view);
            return this;
        }

        @Override
        public ChatComponent.Builder appComponent(com.jess.arms.b.a.a appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        public Builder setView(ChatRoomView view) {
            // Rejects null at the setter, so the failure points at the bad call rather than at
            // build().
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        public Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            Preconditions.checkNotNull(appComponent);

            this.appComponent = appComponent;
            return this;
        }

        @Override
        public ChatComponent build() {
            // A missing view or app component makes build() throw IllegalStateException; each
            // build creates a separate component with its own memoized model, presenter and
            // permissions.
            Preconditions.checkBuilderRequirement(view, ChatRoomView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerChatComponent(appComponent, view);
        }
    }
}
