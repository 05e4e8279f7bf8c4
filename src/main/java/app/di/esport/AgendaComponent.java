/*
 * Connects an AgendaFragment to its presenter. The builder collects the AppComponent and the
 * EsportsTagView, and initialize chains a repository-manager provider into a cached AgendaModel
 * provider, then into a cached AgendaPresenter provider that also gets the view. inject takes that
 * presenter and stores it in the fragment, so every fragment injected by one component instance
 * gets the same presenter and model.
 */
package app.di.esport;

import app.esports.contract.EsportsTagView;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.vellara.mvp.model.esport.AgendaModel;
import com.vellara.mvp.model.esport.AgendaModelFactory;
import com.vellara.mvp.presenter.esport.AgendaPresenter;
import com.vellara.mvp.presenter.esport.AgendaPresenter_Factory;
import com.vellara.mvp.ui.fragment.agenda.AgendaFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger implementation of {@link FragmentComponent}.
 */
public final class AgendaComponent implements FragmentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<AgendaModel> agendaModelProvider;

  private Provider<EsportsTagView> moduleHolderProvider;

  private Provider<AgendaPresenter> agendaPresenterProvider;

  private AgendaComponent(AppComponent appComponent, EsportsTagView module) {
    this.initialize(appComponent, module);

  }

  public static FragmentComponent.Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent, final EsportsTagView module) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);


    // DoubleCheck keeps the first model it builds for the life of this component.
    // repositoryManagerProvider is passed in by value, so it must already be assigned at this
    // point.
    this.agendaModelProvider = DoubleCheck.provider(AgendaModelFactory.create(repositoryManagerProvider));

    this.moduleHolderProvider = InstanceFactory.create(module);

    // The model provider and the view holder must both exist before this line. Because the
    // presenter is cached, it is created on the first inject only.
    this.agendaPresenterProvider = DoubleCheck.provider(AgendaPresenter_Factory.create((Provider) agendaModelProvider, moduleHolderProvider));

  }

  @Override
  public void inject(AgendaFragment fragment) {
    injectFragment(fragment);
  }

  private AgendaFragment injectFragment(AgendaFragment instance) {
    // The base-fragment injector assigns the fragment's mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(instance, agendaPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements FragmentComponent.Builder {
    private AppComponent appComponent;

    private EsportsTagView module;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);return this;
    }
    
    @Override
    public Builder setModule(EsportsTagView module) {
      this.module = Preconditions.checkNotNull(module);return this;
    }
    

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException if a setter was skipped. The view is checked first, so when
      // both are missing the error names EsportsTagView.
      Preconditions.checkBuilderRequirement(module, EsportsTagView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AgendaComponent(appComponent, module);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks AppComponent again on every call and turns a null repository manager into a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
