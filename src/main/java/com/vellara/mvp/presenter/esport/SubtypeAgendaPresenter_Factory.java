/*
 * Produces SubtypeAgendaPresenter instances for injection. It keeps a CalendarModel provider and a
 * CalendarView provider, and each get() takes one value from each and passes them to a newly
 * constructed presenter, which is handed back without further setup.
 */
package com.vellara.mvp.presenter.esport;

import app.esports.contract.CalendarModel;
import app.esports.contract.CalendarView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtypeAgendaPresenter_Factory implements Factory<SubtypeAgendaPresenter> {
    private final Provider<CalendarModel> modelProvider;
    private final Provider<CalendarView> viewProvider;

    public SubtypeAgendaPresenter_Factory(Provider<CalendarModel> modelProvider, Provider<CalendarView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static SubtypeAgendaPresenter_Factory create(
            Provider<CalendarModel> modelProvider, Provider<CalendarView> viewProvider) {
        return new SubtypeAgendaPresenter_Factory(modelProvider, viewProvider);
    }

    @Override
    public SubtypeAgendaPresenter get() {
        // Any sharing of the calendar model or view between presenters is decided by the
        // providers, not here.
        return new SubtypeAgendaPresenter(modelProvider.get(), viewProvider.get());
    }
}
