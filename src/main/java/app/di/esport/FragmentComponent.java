/*
 * Component contract for AgendaFragment: building it needs an AppComponent dependency and an
 * EsportsTagView bound as an instance, after which inject sets the fragment's presenter.
 */
package app.di.esport;

import app.esports.contract.EsportsTagView;
import com.jess.arms.di.component.AppComponent;
import com.vellara.mvp.ui.fragment.agenda.AgendaFragment;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger component that injects the presenter into {@link AgendaFragment}.
 */
@Component(dependencies = AppComponent.class)
public interface FragmentComponent {
    void inject(AgendaFragment fragment);

    @Component.Builder
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        @BindsInstance
        Builder setModule(EsportsTagView view);

        FragmentComponent build();
    }
}
