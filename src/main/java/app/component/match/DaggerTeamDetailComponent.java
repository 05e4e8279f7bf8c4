/*
 * Wires a TeamDetailActivity to its presenter. The Builder takes a SearchView and an appComponent
 * of type a, and build() checks that both are present. The constructor runs initialize to chain
 * the providers: four adapters read values out of appComponent, the model is built from the k
 * provider, and the presenter is built from the model, the view and the other three providers.
 * inject hands the activity and the presenter to com.jess.arms.a.g_2.a. DoubleCheck wrapping on
 * the model and the presenter means one component instance produces a single model and a single
 * presenter.
 */
package app.component.match;

import android.app.Application;

import app.settings.SearchView;

import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.match.TeamDetailModel;
import com.vellara.mvp.model.match.TeamDetailModelFactory;
import com.vellara.mvp.presenter.match.TeamDetailPresenter;
import com.vellara.mvp.presenter.match.TeamDetailPresenterFactory;
import com.vellara.mvp.ui.activity.match.TeamDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public final class DaggerTeamDetailComponent implements TeamDetailComponent {

    /**
     * Each get() returns the SearchView object that was given to the builder.
     */
    private Provider<SearchView> viewProvider;

    private Provider<k> imageLoaderProvider;

    private Provider<TeamDetailModel> teamDetailModelProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<f_2> appManagerProvider;

    private Provider<Application> applicationProvider;

    private Provider<TeamDetailPresenter> presenterProvider;

    /**
     * The constructor is reachable only from Builder.build(), after both inputs have been checked
     * for null.
     */
    private DaggerTeamDetailComponent(a appComponent, SearchView viewArg) {

        initialize(appComponent, viewArg);
    }

    public static TeamDetailComponent.Builder newBuilder() {
        return new Builder();
    }

    /**
     * The order is required, because each factory keeps the provider references passed to it. The
     * k provider must exist before the model factory is created, and all five inputs must exist
     * before the presenter factory is created, or nulls would be captured.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final a appComponent, final SearchView viewArg) {

        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

        // Once created, the TeamDetailModel is kept, and every later get() returns that same
        // instance.
        this.teamDetailModelProvider = DoubleCheck.provider(TeamDetailModelFactory.create((Provider) imageLoaderProvider));

        this.viewProvider = InstanceFactory.create(viewArg);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.appManagerProvider = new AppManagerProvider(appComponent);

        this.applicationProvider = new ApplicationProvider(appComponent);

        // Building through DoubleCheck makes the presenter a single instance for this component; a
        // second activity injected through it receives the same presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        TeamDetailPresenterFactory.create(
                                (Provider) teamDetailModelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                appManagerProvider,
                                applicationProvider));
    }

    /**
     * Obtains the presenter, creating it on first use, and passes it along with the activity to
     * com.jess.arms.a.g_2.a. It returns the activity unchanged.
     */
    private TeamDetailActivity injectActivity(TeamDetailActivity instance) {
        com.jess.arms.a.g_2.a(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(TeamDetailActivity activity) {
        injectActivity(activity);
    }

    /**
     * view and appComponent must both be set before build(); a repeated call replaces the earlier
     * value.
     */
    private static final class Builder implements TeamDetailComponent.Builder {
        private SearchView view;

        private a appComponent;

        private Builder() {}

        @Override
        public TeamDetailComponent.Builder view(SearchView view) {
            setView(view);
            return this;
        }

        /**
         * Passing null throws NullPointerException immediately.
         */
        public Builder setView(SearchView view) {
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        @Override
        public TeamDetailComponent.Builder appComponent(a appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        public Builder setAppComponent(a appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * If either field is still null, checkBuilderRequirement throws IllegalStateException
         * naming that type, for example SearchView.class.
         */
        @Override
        public TeamDetailComponent build() {
            Preconditions.checkBuilderRequirement(view, SearchView.class);
            Preconditions.checkBuilderRequirement(appComponent, a.class);
            return new DaggerTeamDetailComponent(appComponent, view);
        }
    }

    /**
     * The four adapter providers do no caching; every get() calls into appComponent again, and a
     * null answer becomes a NullPointerException carrying the message shown.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final a appComponent;

        ApplicationProvider(a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.e() on each call.
     */
    private static class AppManagerProvider implements Provider<f_2> {
        private final a appComponent;

        AppManagerProvider(a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public f_2 get() {
            return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.b() on each call.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final a appComponent;

        RxErrorHandlerProvider(a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.f() on each call; the model factory depends only on this provider.
     */
    private static class ImageLoaderProvider implements Provider<k> {
        private final a appComponent;

        ImageLoaderProvider(a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
