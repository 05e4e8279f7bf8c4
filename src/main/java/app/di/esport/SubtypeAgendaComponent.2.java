package app.di.esport;

/**
 * Injects SubtypeAgendaFragment. The builder needs a CalendarView and the app component.
 */
public interface SubtypeAgendaComponent {

    void inject(com.vellara.mvp.ui.fragment.agenda.SubtypeAgendaFragment SubtypeAgendaFragment);

    /**
     * Both setters are required before build().
     */
    interface Builder {
        Builder view(app.esports.contract.CalendarView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        SubtypeAgendaComponent build();
    }
}
