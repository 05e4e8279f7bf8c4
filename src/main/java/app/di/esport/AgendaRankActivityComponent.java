/*
 * Component contract for AgendaRankActivity: building it needs an AppComponent dependency and an
 * EsportsView bound as an instance, and inject then fills in the activity's presenter.
 */
package app.di.esport;

import app.esports.contract.EsportsView;
import com.jess.arms.di.component.AppComponent;
import com.vellara.mvp.ui.activity.esport.AgendaRankActivity;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger component that injects the presenter into {@link AgendaRankActivity}.
 */
@Component(dependencies = AppComponent.class)
public interface AgendaRankActivityComponent {
    void inject(AgendaRankActivity activity);

    @Component.Builder
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        @BindsInstance
        Builder setModule(EsportsView view);

        AgendaRankActivityComponent build();
    }
}
