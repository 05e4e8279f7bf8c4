/*
 * Implements ChannelChatComponent with Dagger providers. The Builder checks that a ChatView and
 * the app component are set, the constructor wires a provider chain once, and inject hands the
 * activity a presenter. The chain runs from the app component's f() through a memoized
 * ChannelChatActModel to a memoized ChannelChatActPresenter, which also receives the view. The
 * memoizing providers live in this instance, so every activity injected by the same component
 * shares one model and one presenter, while a newly built component starts fresh.
 */
package app.chat.di;

import app.chat.ChatView;

import com.jess.arms.application.g_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.im.ChannelChatActModel;
import com.vellara.mvp.model.im.ChannelChatActModelFactory;
import com.vellara.mvp.presenter.im.ChannelChatActPresenter;
import com.vellara.mvp.presenter.im.ChannelChatActPresenterFactory;
import com.vellara.mvp.ui.activity.im.ChannelChatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChannelChatComponent implements ChannelChatComponent {
    private Provider<k> appManagerProvider;

    private Provider<ChannelChatActModel> channelChatActModelProvider;

    private Provider<ChatView> contractProvider;

    private Provider<ChannelChatActPresenter> presenterProvider;

    private DaggerChannelChatComponent(com.jess.arms.b.a.a appComponent, ChatView view) {
        initialize(appComponent, view);
    }

    public static ChannelChatComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory captures the provider fields that exist when it is created, so
     * the model and view providers must be assigned before presenterProvider, or the presenter
     * factory would hold nulls. The raw Provider casts skip generic checks, which is why unchecked
     * warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.b.a.a appComponent, ChatView view) {
        appManagerProvider = new AppManagerProvider(appComponent);

        // DoubleCheck makes the model a single, lazily created instance for this component.
        channelChatActModelProvider = DoubleCheck.provider(ChannelChatActModelFactory.create((Provider) appManagerProvider));

        contractProvider = InstanceFactory.create(view);

        presenterProvider =
                DoubleCheck.provider(
                        ChannelChatActPresenterFactory.create(
                                (Provider) channelChatActModelProvider, contractProvider));
    }

    private ChannelChatActivity injectActivity(ChannelChatActivity instance) {
        // presenterProvider is memoized, so repeated inject calls on this component pass the same
        // presenter to g_2.a.
        g_2.a(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(ChannelChatActivity activity) {
        injectActivity(activity);
    }

    private static class AppManagerProvider implements Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        AppManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            // Reads from the app component on every get; a null result throws NullPointerException
            // with the message below instead of flowing into the model.
            k provided = appComponent.f();
            Preconditions.checkNotNull(
                    provided,
                    "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static final class Builder implements ChannelChatComponent.Builder {
        private ChatView view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public ChannelChatComponent.Builder view(ChatView view) {
            setView(view);
            return this;
        }

        @Override
        public ChannelChatComponent.Builder appComponent(com.jess.arms.b.a.a appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        public Builder setView(ChatView view) {
            // Null is rejected here, at the setter, so a bad argument fails before build() runs.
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
        public ChannelChatComponent build() {
            // Either value left unset makes build() throw IllegalStateException; calling a setter
            // twice simply keeps the last value.
            Preconditions.checkBuilderRequirement(view, ChatView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerChannelChatComponent(appComponent, view);
        }
    }
}
