/*
 * Implements ChannelChatFragmentComponent. The Builder demands a ChatMessageView and the app
 * component, the constructor wires providers once, and inject gives the fragment a presenter and
 * an RxPermissions. The presenter combines a memoized ChannelChatModel, the view, and three values
 * that the app component supplies through its a(), b() and e() methods, each checked for null on
 * retrieval. RxPermissions is derived from the same view provider. The presenter and RxPermissions
 * are both memoized per component instance, so repeated injections through one component share
 * them.
 */
package app.chat.di;

import android.app.Application;

import app.chat.ChatMessageView;
import app.di.permission.fragment.FragmentPermissionsFactory;

import com.jess.arms.application.i;
import com.jess.arms.d.f_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.im.ChannelChatModel;
import com.vellara.mvp.model.im.ChannelChatModelFactory;
import com.vellara.mvp.presenter.im.ChannelChatPresenter;
import com.vellara.mvp.presenter.im.ChannelChatPresenterFactory;
import com.vellara.mvp.ui.fragment.im.ChannelChatFragment;
import com.vellara.mvp.ui.fragment.im.RxPermissionsInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerChannelChatFragmentComponent implements ChannelChatFragmentComponent {
    private Provider<k> appManagerProvider;

    private Provider<ChannelChatModel> channelChatModelProvider;

    private Provider<ChatMessageView> contractProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<f_2> imageLoaderProvider;

    private Provider<Application> applicationProvider;

    private Provider<ChannelChatPresenter> presenterProvider;

    private Provider<RxPermissions> rxPermissionsProvider;

    private DaggerChannelChatFragmentComponent(com.jess.arms.b.a.a appComponent, ChatMessageView view) {
        initialize(appComponent, view);
    }

    public static ChannelChatFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures the provider fields as they are at that moment. The model, view, error
     * handler, image loader and application providers must therefore all be assigned before the
     * presenter line, and the view provider must be assigned before the permissions line. Raw
     * casts bypass generic checks, hence the suppressed warning.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.b.a.a appComponent, ChatMessageView view) {
        appManagerProvider = new AppManagerProvider(appComponent);

        channelChatModelProvider = DoubleCheck.provider(ChannelChatModelFactory.create((Provider) appManagerProvider));

        contractProvider = InstanceFactory.create(view);

        // Unlike the model and presenter, these three providers are not memoized; each get asks
        // the app component again.
        errorHandlerProvider = new ErrorHandlerProvider(appComponent);

        imageLoaderProvider = new ImageLoaderProvider(appComponent);

        applicationProvider = new ApplicationProvider(appComponent);

        // DoubleCheck defers creating the presenter until its first get, which happens during
        // inject, and then returns that same instance.
        presenterProvider = DoubleCheck.provider(ChannelChatPresenterFactory.create((Provider) channelChatModelProvider, contractProvider, errorHandlerProvider, imageLoaderProvider, applicationProvider));

        // Built from the view provider, so the permissions object is tied to the ChatMessageView
        // passed to the Builder; it is memoized like the presenter.
        rxPermissionsProvider = DoubleCheck.provider(FragmentPermissionsFactory.create(contractProvider));
    }

    private ChannelChatFragment injectFragment(ChannelChatFragment instance) {
        // The presenter is set before RxPermissions; both come from memoized providers, so a
        // second inject on this component reuses them.
        i.a(instance, presenterProvider.get());

        RxPermissionsInjector.inject(instance, rxPermissionsProvider.get());

        return instance;
    }

    @Override
    public void inject(ChannelChatFragment fragment) {
        injectFragment(fragment);
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a appComponent;

        ApplicationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // The app component's a() is read on every call, and a null result throws
            // NullPointerException rather than reaching the presenter.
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
            // Same null guard as ApplicationProvider, applied to the value from e().
            f_2 provided = appComponent.e();
            Preconditions.checkNotNull(
                    provided,
                    "Cannot return null from a non-@Nullable component method");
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
            // Same null guard, applied to the RxErrorHandler from b().
            RxErrorHandler provided = appComponent.b();
            Preconditions.checkNotNull(
                    provided,
                    "Cannot return null from a non-@Nullable component method");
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
            // Feeds the model factory; a null from f() throws NullPointerException.
            k provided = appComponent.f();
            Preconditions.checkNotNull(
                    provided,
                    "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static final class Builder implements ChannelChatFragmentComponent.Builder {
        private ChatMessageView view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public ChannelChatFragmentComponent.Builder view(ChatMessageView view) {
            setView(view);
            return this;
        }

        @Override
        public ChannelChatFragmentComponent.Builder appComponent(com.jess.arms.b.a.a appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        public Builder setView(ChatMessageView view) {
            // Null fails fast here rather than at build().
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
        public ChannelChatFragmentComponent build() {
            // A missing view or app component makes build() throw IllegalStateException; each
            // successful build returns a fresh component with its own memoized presenter and
            // permissions.
            Preconditions.checkBuilderRequirement(view, ChatMessageView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerChannelChatFragmentComponent(appComponent, view);
        }
    }
}
