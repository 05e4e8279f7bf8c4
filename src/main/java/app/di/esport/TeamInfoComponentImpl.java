/*
 * Supplies a TeamInfoActivity with its presenter. The Builder stores a non-null TeamView and app
 * component, and build checks that both were given. initialize chains the providers: the
 * repository provider feeds the model factory, and the model and view providers feed the presenter
 * factory. DoubleCheck makes the model and the presenter one per component instance, so repeated
 * inject calls hand out the same presenter.
 */
package app.di.esport;

import com.vellara.mvp.model.esport.TeamInfoModel;
import com.vellara.mvp.model.esport.TeamInfoModelFactory;
import com.vellara.mvp.presenter.esport.TeamInfoPresenter;
import com.vellara.mvp.presenter.esport.TeamInfoPresenter_Factory;
import com.vellara.mvp.ui.activity.esport.TeamInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamInfoComponentImpl implements TeamInfoComponent {
    private Provider<com.jess.arms.d.k> repositoryManagerProvider;

    private Provider<TeamInfoModel> teamInfoModelProvider;

    private Provider<app.esports.contract.TeamView> viewProvider;

    private Provider<TeamInfoPresenter> teamInfoPresenterProvider;

    private TeamInfoComponentImpl(com.jess.arms.b.a.a appComponent, app.esports.contract.TeamView view) {

        initialize(appComponent, view);

    }

    public static TeamInfoComponent.Builder builder() {
        return new Builder();
    }


    private void initialize(final com.jess.arms.b.a.a appComponent, final app.esports.contract.TeamView view) {

        // RepositoryManagerProvider only stores the app component; f() runs each time its get is
        // called.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        this.teamInfoModelProvider = DoubleCheck.provider(TeamInfoModelFactory.create(repositoryManagerProvider));

        // Wraps the view passed to the Builder so the presenter factory can receive it as a
        // Provider.
        this.viewProvider = InstanceFactory.create(view);

        // Must follow the model and view assignments above, since the presenter factory takes
        // those providers as arguments.
        this.teamInfoPresenterProvider = DoubleCheck.provider(TeamInfoPresenter_Factory.create((Provider) teamInfoModelProvider, viewProvider));
    }

    @Override
    public void inject(TeamInfoActivity activity) {
        injectTeamInfoActivity(activity);
    }

    private TeamInfoActivity injectTeamInfoActivity(TeamInfoActivity instance) {
        // The presenter is built on the first inject and reused afterwards; the activity receives
        // it through com.jess.arms.a.g_2.a.
        com.jess.arms.a.g_2.a(instance, teamInfoPresenterProvider.get());
        return instance;
    }

    private static final class Builder implements TeamInfoComponent.Builder {
        private app.esports.contract.TeamView view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public Builder view(app.esports.contract.TeamView view) {
            // Null is rejected at once with NullPointerException, so build sees null only for a
            // value that was never set.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public TeamInfoComponent build() {
            // Throws IllegalStateException naming TeamView or the app component class when the
            // matching Builder method was skipped.
            Preconditions.checkBuilderRequirement(view, app.esports.contract.TeamView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new TeamInfoComponentImpl(appComponent, view);
        }
    }

    private static class RepositoryManagerProvider implements Provider<com.jess.arms.d.k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.k get() {
            // Each get queries f() again; a null return throws NullPointerException with the
            // message shown.
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
