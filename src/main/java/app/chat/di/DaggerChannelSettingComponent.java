/*
 * Implements ChannelSettingComponent. The Builder requires a ChannelUserView and the app
 * component, the constructor wires providers once, and inject passes the activity a presenter via
 * g_2.a. The presenter is built from the view and a memoized ChannelSettingModel, whose factory
 * draws on the app component's f(). The model and presenter are each created lazily on first use
 * and then reused for every later inject on the same component instance.
 */
package app.chat.di;

import app.chat.ChannelUserView;

import com.jess.arms.application.g_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.im.ChannelSettingModel;
import com.vellara.mvp.model.im.ChannelSettingModelFactory;
import com.vellara.mvp.presenter.im.ChannelSettingPresenter;
import com.vellara.mvp.presenter.im.ChannelSettingPresenterFactory;
import com.vellara.mvp.ui.activity.im.ChannelSettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChannelSettingComponent implements ChannelSettingComponent {
    private Provider<k> appManagerProvider;

    private Provider<ChannelSettingModel> channelSettingModelProvider;

    private Provider<ChannelUserView> contractProvider;

    private Provider<ChannelSettingPresenter> presenterProvider;

    private DaggerChannelSettingComponent(com.jess.arms.b.a.a appComponent, ChannelUserView view) {
        initialize(appComponent, view);
    }

    public static ChannelSettingComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order is required: the presenter factory captures channelSettingModelProvider and
     * contractProvider as they stand, so both must be set first. The raw casts bypass generic
     * checks, hence the suppressed warning.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.b.a.a appComponent, ChannelUserView view) {
        appManagerProvider = new AppManagerProvider(appComponent);

        channelSettingModelProvider =
                DoubleCheck.provider(ChannelSettingModelFactory.create((Provider) appManagerProvider));

        // Wraps the already-known view so it can be passed to factories that expect a Provider.
        contractProvider = InstanceFactory.create(view);

        presenterProvider =
                DoubleCheck.provider(
                        ChannelSettingPresenterFactory.create(
                                (Provider) channelSettingModelProvider, contractProvider));
    }


    private ChannelSettingActivity injectActivity(ChannelSettingActivity instance) {
        // get() on the memoized provider builds the presenter on the first inject and returns the
        // same one afterwards.
        g_2.a(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(ChannelSettingActivity activity) {
        injectActivity(activity);
    }

    private static class AppManagerProvider implements Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        AppManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            // Asked each time a model is created; a null from f() throws NullPointerException with
            // the message below.
            k provided = appComponent.f();
            Preconditions.checkNotNull(
                    provided,
                    "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static final class Builder implements ChannelSettingComponent.Builder {
        private ChannelUserView view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public ChannelSettingComponent.Builder view(ChannelUserView view) {
            setView(view);
            return this;
        }

        @Override
        public ChannelSettingComponent.Builder appComponent(com.jess.arms.b.a.a appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        public Builder setView(ChannelUserView view) {
            // Rejects null immediately, before build() is reached.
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
        public ChannelSettingComponent build() {
            // Throws IllegalStateException if either setter was never called.
            Preconditions.checkBuilderRequirement(view, ChannelUserView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerChannelSettingComponent(appComponent, view);
        }
    }
}
