/*
 * Builds the presenter for VoiceDetailActivity and hands it over. VoiceDetailBuilder gathers a
 * VoiceListView and an app component. The constructor prepares a repository provider and, on top
 * of it, a memoized VoiceDetailModel provider. Each inject call creates a new VoiceDetailPresenter
 * from the shared model and the stored view, then passes activity and presenter to g_2.a. The
 * component is only usable after build has checked that both builder values were supplied.
 */
package app.di.library;

import app.hero.VoiceListView;

import com.jess.arms.application.g_2;
import com.vellara.mvp.model.library.VoiceDetailModel;
import com.vellara.mvp.model.library.VoiceDetailModelFactory;
import com.vellara.mvp.presenter.library.VoiceDetailPresenter;
import com.vellara.mvp.ui.activity.library.VoiceDetailActivity;

/**
 * Component that builds the voice detail presenter and injects it into the voice detail activity.
 */
public final class DaggerVoiceDetailComponent implements VoiceDetailComponent {
    /**
     * DoubleCheck keeps the model built on the first get and returns it on every later get from
     * this component.
     */
    private javax.inject.Provider<VoiceDetailModel> voiceDetailModelProvider;

    /**
     * Plain provider: each get triggers a fresh appComponent.f() call.
     */
    private javax.inject.Provider<com.jess.arms.d.k> repositoryManagerProvider;

    private DaggerVoiceDetailComponent(com.jess.arms.b.a.a appComponent, VoiceListView module) {
        // The view is stored before initialize runs. initialize itself uses only the parameter,
        // but createPresenter reads this field later.
        this.module = module;
        initialize(appComponent, module);
    }

    public static VoiceDetailComponent.Builder builder() {
        return new VoiceDetailBuilder();
    }

    private void initialize(com.jess.arms.b.a.a appComponent, VoiceListView module) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        // Must follow the assignment above, because the factory receives repositoryManagerProvider
        // as it stands at this moment.
        this.voiceDetailModelProvider = dagger.internal.DoubleCheck.provider(VoiceDetailModelFactory.create((javax.inject.Provider) repositoryManagerProvider));
    }

    private VoiceDetailPresenter createPresenter() {
        // One presenter per inject call; for example, injecting two activities yields two
        // presenters over one VoiceDetailModel.
        return new VoiceDetailPresenter(voiceDetailModelProvider.get(), module);
    }

    private VoiceDetailActivity injectActivity(VoiceDetailActivity instance) {
        g_2.a(instance, createPresenter());
        return instance;
    }

    @Override
    public void inject(VoiceDetailActivity activity) {
        injectActivity(activity);
    }

    private final VoiceListView module;

    /** Supplies the repository manager held by the app component. */
    private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.d.k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.k get() {
            // Turns a null from f() into a NullPointerException with this message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class VoiceDetailBuilder implements VoiceDetailComponent.Builder {
        private VoiceListView module;

        private com.jess.arms.b.a.a appComponent;

        public VoiceDetailBuilder bindModule(VoiceListView module) {
            // Null is rejected here at set time rather than in build.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public VoiceDetailBuilder bindAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public VoiceDetailComponent.Builder setModule(VoiceListView module) {
            return bindModule(module);
        }

        @Override
        public VoiceDetailComponent.Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            return bindAppComponent(appComponent);
        }

        @Override
        public VoiceDetailComponent build() {
            // Build throws IllegalStateException if setModule or setAppComponent was skipped. A
            // reused builder produces separate components, each with its own model.
            dagger.internal.Preconditions.checkBuilderRequirement(module, VoiceListView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerVoiceDetailComponent(appComponent, module);
        }
    }
}
