/*
 * Injects SubtypeAgendaFragment; the chained Builder takes a CalendarView and the AppComponent,
 * and build() returns the component whose inject is then called.
 */
package app.di.esport;

import com.jess.arms.di.component.AppComponent;

public interface EsportFragmentFComponent {

    void inject(com.vellara.mvp.ui.fragment.agenda.SubtypeAgendaFragment fragment);

    interface Builder {
        Builder setView(app.esports.contract.CalendarView view);

        Builder setAppComponent(AppComponent appComponent);

        EsportFragmentFComponent build();
    }
}
