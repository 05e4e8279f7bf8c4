/*
 * Hands SubtypeAgendaFragment its presenter. The builder collects a CalendarView through setView
 * and the AppComponent, and initialize chains a repository-manager provider into a cached
 * SubtypeAgendaModel provider. That provider and the view then go into a cached
 * SubtypeAgendaPresenter provider. inject writes the presenter into the fragment, and because both
 * providers cache, repeated injections through one component instance reuse the same presenter and
 * model.
 */
package app.di.esport;

import app.esports.contract.CalendarView;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.vellara.mvp.model.esport.SubtypeAgendaModel;
import com.vellara.mvp.model.esport.SubtypeAgendaModelFactory;
import com.vellara.mvp.presenter.esport.SubtypeAgendaPresenter;
import com.vellara.mvp.presenter.esport.SubtypeAgendaPresenter_Factory;
import com.vellara.mvp.ui.fragment.agenda.SubtypeAgendaFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger implementation of {@link EsportFragmentFComponent}.
 */
public final class SubtypeAgendaComponent implements EsportFragmentFComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SubtypeAgendaModel> subtypeAgendaModelProvider;

  private Provider<CalendarView> moduleHolderProvider;

  private Provider<SubtypeAgendaPresenter> subtypeAgendaPresenterProvider;

  private SubtypeAgendaComponent(AppComponent appComponent, CalendarView module) {
    this.initialize(appComponent, module);

  }

  public static EsportFragmentFComponent.Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent, final CalendarView module) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);


    // DoubleCheck creates the model lazily and only once per component. repositoryManagerProvider
    // is passed by value, so it must be assigned before this line.
    this.subtypeAgendaModelProvider = DoubleCheck.provider(SubtypeAgendaModelFactory.create(repositoryManagerProvider));

    this.moduleHolderProvider = InstanceFactory.create(module);

    // Depends on the model provider and the view holder from the lines above. The presenter is
    // created on the first get and returned again afterwards.
    this.subtypeAgendaPresenterProvider = DoubleCheck.provider(SubtypeAgendaPresenter_Factory.create((Provider) subtypeAgendaModelProvider, moduleHolderProvider));

  }

  @Override
  public void inject(SubtypeAgendaFragment fragment) {
    injectFragment(fragment);
  }

  private SubtypeAgendaFragment injectFragment(SubtypeAgendaFragment instance) {
    // The base-fragment injector puts the presenter into the fragment's mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(instance, subtypeAgendaPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements EsportFragmentFComponent.Builder {
    private AppComponent appComponent;

    private CalendarView module;

    @Override
    public Builder setView(CalendarView view) {
      // The only assignment of the module field, which build checks and which becomes the
      // presenter's view.
      this.module = Preconditions.checkNotNull(view);return this;
    }
    
    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);return this;
    }

    @Override
    public EsportFragmentFComponent build() {
      // Throws IllegalStateException if a setter was never called. CalendarView is checked before
      // AppComponent, so it is reported first.
      Preconditions.checkBuilderRequirement(module, CalendarView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SubtypeAgendaComponent(appComponent, module);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks AppComponent on every call. A null repository manager turns into a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
