/*
 * Prepares VoiceFragment. VoiceBuilder collects a VoicePlayerView and an app component. initialize
 * wraps the view in a provider and creates memoized providers for a VoiceModel, an RxPermissions,
 * a list of Voice and an item decoration. Each inject call makes a new VoicePresenter, passes it
 * the value of appComponent.b() through VoicePresenterInjector, then sets the presenter,
 * permissions, list and decoration on the fragment. The memoized objects belong to the component
 * instance: injecting two fragments from one component gives two presenters but a single model,
 * permissions object, list and decoration.
 */
package app.di.library;

import androidx.recyclerview.widget.RecyclerView;

import app.decoration.ItemPermissionsFactory;
import app.decoration.RecyclerLayoutManagerFactory;
import app.decoration.VoiceListFactory;
import app.hero.VoicePlayerView;

import com.jess.arms.application.i;
import com.vellara.mvp.model.entity.hero.library.Voice;
import com.vellara.mvp.model.library.VoiceModel;
import com.vellara.mvp.model.library.VoiceModelFactory;
import com.vellara.mvp.presenter.library.VoicePresenter;
import com.vellara.mvp.presenter.library.VoicePresenterFactory;
import com.vellara.mvp.presenter.library.VoicePresenterInjector;
import com.vellara.mvp.ui.fragment.library.VoiceFragment;
import com.vellara.mvp.ui.fragment.library.VoiceFragmentInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * Component that builds the voice presenter and injects it, together with permissions,
 * the voice list and the layout manager, into the voice fragment.
 */
public final class DaggerVoiceComponent implements VoiceComponent {
    private javax.inject.Provider<VoiceModel> voiceModelProvider;

    private javax.inject.Provider<com.jess.arms.d.k> repositoryManagerProvider;

    /**
     * Provider around the view passed to the builder, used by the factories that need the view.
     */
    private javax.inject.Provider<VoicePlayerView> moduleProvider;

    private javax.inject.Provider<RxPermissions> rxPermissionsProvider;

    /**
     * Memoized, so every fragment injected from this component receives the same List object.
     */
    private javax.inject.Provider<List<Voice>> voiceListProvider;

    /**
     * Holds the RecyclerView.ItemDecoration built by RecyclerLayoutManagerFactory; memoized like
     * the others.
     */
    private javax.inject.Provider<RecyclerView.ItemDecoration> adapterProvider;

    private DaggerVoiceComponent(com.jess.arms.b.a.a appComponent, VoicePlayerView module) {
        this.module = module;
        // Kept as a field, unlike the view-only components, because injectPresenter reads it each
        // time a presenter is created.
        this.appComponent = appComponent;
        initialize(appComponent, module);
    }

    public static VoiceComponent.Builder builder() {
        return new VoiceBuilder();
    }

    private VoicePresenter injectPresenter(VoicePresenter instance) {
        // b() is called and null-checked on every presenter creation, not once. A null result
        // throws NullPointerException before the presenter is returned.
        VoicePresenterInjector.injectRxErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Assignment order is needed: repositoryManagerProvider must precede the model provider, and
     * moduleProvider must precede the permissions and decoration providers. Each of those
     * factories captures the field's value at this point.
     */
    private void initialize(com.jess.arms.b.a.a appComponent, VoicePlayerView module) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        this.voiceModelProvider = dagger.internal.DoubleCheck.provider(VoiceModelFactory.create((javax.inject.Provider) repositoryManagerProvider));

        // InstanceFactory turns the already-built view into a Provider so it can be passed to the
        // factories; it rejects null.
        this.moduleProvider = dagger.internal.InstanceFactory.create(module);

        this.rxPermissionsProvider = dagger.internal.DoubleCheck.provider(ItemPermissionsFactory.create(moduleProvider));

        // VoiceListFactory takes no input, so this step could sit anywhere in the sequence.
        this.voiceListProvider = dagger.internal.DoubleCheck.provider(VoiceListFactory.create());

        this.adapterProvider = dagger.internal.DoubleCheck.provider(RecyclerLayoutManagerFactory.create(moduleProvider));
    }

    private VoicePresenter createPresenter() {
        // The presenter is built by the factory from the memoized model and the raw view field,
        // then completed by injectPresenter before use.
        VoicePresenter instance = VoicePresenterFactory.create(voiceModelProvider.get(), module);
        injectPresenter(instance);
        return instance;
    }

    private VoiceFragment injectFragment(VoiceFragment instance) {
        // The presenter is set first. The three gets that follow return the instances memoized on
        // first use, so for example a second fragment receives the first fragment's RxPermissions.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
        VoiceFragmentInjector.setPermissions(instance, rxPermissionsProvider.get());
        VoiceFragmentInjector.setVoices(instance, voiceListProvider.get());
        VoiceFragmentInjector.setDecoration(instance, adapterProvider.get());
        return instance;
    }

    @Override
    public void inject(VoiceFragment fragment) {
        injectFragment(fragment);
    }

    private final VoicePlayerView module;

    private final com.jess.arms.b.a.a appComponent;

    /** Supplies the repository manager held by the app component. */
    private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.d.k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.k get() {
            // Each call asks the app component afresh; a null result raises NullPointerException
            // with this message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class VoiceBuilder implements VoiceComponent.Builder {
        private VoicePlayerView module;

        private com.jess.arms.b.a.a appComponent;

        public VoiceBuilder bindModule(VoicePlayerView module) {
            // Rejects a null view at once with NullPointerException.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public VoiceBuilder bindAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public VoiceComponent.Builder setModule(VoicePlayerView module) {
            return bindModule(module);
        }

        @Override
        public VoiceComponent.Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            return bindAppComponent(appComponent);
        }

        @Override
        public VoiceComponent build() {
            // Missing view or app component makes build throw IllegalStateException.
            dagger.internal.Preconditions.checkBuilderRequirement(module, VoicePlayerView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerVoiceComponent(appComponent, module);
        }
    }
}
