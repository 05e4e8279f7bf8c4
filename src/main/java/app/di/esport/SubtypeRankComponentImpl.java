/*
 * Wires a SubtypeRankFragment to its presenter. The Builder collects a RankView and an app
 * component in either order, and build refuses to go on unless both are set. The constructor then
 * runs initialize to link the providers. Within one component the model and the presenter are each
 * created once, lazily, on the first inject, and later inject calls reuse them. The k instance is
 * fetched from the app component whenever its provider's get is called.
 */
package app.di.esport;

import com.vellara.mvp.model.esport.SubtypeRankModel;
import com.vellara.mvp.model.esport.SubtypeRankModelFactory;
import com.vellara.mvp.presenter.esport.SubtypeRankPresenter;
import com.vellara.mvp.presenter.esport.SubtypeRankPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubtypeRankComponentImpl implements SubtypeRankComponent {
    private Provider<com.jess.arms.d.k> repositoryManagerProvider;

    private Provider<SubtypeRankModel> subtypeRankModelProvider;

    private Provider<app.esports.contract.RankView> viewProvider;

    private Provider<SubtypeRankPresenter> subtypeRankPresenterProvider;

    private SubtypeRankComponentImpl(com.jess.arms.b.a.a appComponent, app.esports.contract.RankView view) {

        initialize(appComponent, view);

    }

    public static SubtypeRankComponent.Builder builder() {
        return new Builder();
    }


    /**
     * Assignment order matters because each factory captures the providers passed to it.
     * repositoryManagerProvider must exist before the model provider, and the model and view
     * providers before the presenter provider.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final app.esports.contract.RankView view) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        this.subtypeRankModelProvider = DoubleCheck.provider(SubtypeRankModelFactory.create(repositoryManagerProvider));

        this.viewProvider = InstanceFactory.create(view);

        // Because of DoubleCheck, two fragments injected by this same component receive the same
        // SubtypeRankPresenter instance.
        this.subtypeRankPresenterProvider = DoubleCheck.provider(SubtypeRankPresenter_Factory.create((Provider) subtypeRankModelProvider, viewProvider));
    }

    @Override
    public void inject(com.vellara.mvp.ui.fragment.agenda.SubtypeRankFragment fragment) {
        injectSubtypeRankFragment(fragment);
    }

    private com.vellara.mvp.ui.fragment.agenda.SubtypeRankFragment injectSubtypeRankFragment(com.vellara.mvp.ui.fragment.agenda.SubtypeRankFragment instance) {
        // This get builds the presenter on the first inject and returns the cached one on later
        // calls.
        com.jess.arms.a.i.a(instance, subtypeRankPresenterProvider.get());
        return instance;
    }

    private static final class Builder implements SubtypeRankComponent.Builder {
        private app.esports.contract.RankView view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public Builder view(app.esports.contract.RankView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SubtypeRankComponent build() {
            // Either missing value throws IllegalStateException naming its class, so build does
            // not construct a component from a half-filled Builder.
            Preconditions.checkBuilderRequirement(view, app.esports.contract.RankView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new SubtypeRankComponentImpl(appComponent, view);
        }
    }

    private static class RepositoryManagerProvider implements Provider<com.jess.arms.d.k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.k get() {
            // Not cached: every get calls f() again, and a null result throws NullPointerException
            // carrying this message.
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
