/*
 * Supplies AgendaRankActivity with its presenter. The builder collects the AppComponent and the
 * EsportsView, and initialize links a repository-manager provider to a cached AgendaRankModel
 * provider. That provider and the view then feed a cached AgendaRankPresenter provider. inject
 * pulls the presenter and stores it in the activity, so one component instance hands the same
 * presenter and model to every activity it injects.
 */
package app.di.esport;

import app.esports.contract.EsportsView;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.vellara.mvp.model.esport.AgendaRankModel;
import com.vellara.mvp.model.esport.AgendaRankModelFactory;
import com.vellara.mvp.presenter.esport.AgendaRankPresenter;
import com.vellara.mvp.presenter.esport.AgendaRankPresenter_Factory;
import com.vellara.mvp.ui.activity.esport.AgendaRankActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger implementation of {@link AgendaRankActivityComponent}.
 */
public final class AgendaRankComponent implements AgendaRankActivityComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<AgendaRankModel> agendaRankModelProvider;

  private Provider<EsportsView> moduleHolderProvider;

  private Provider<AgendaRankPresenter> agendaRankPresenterProvider;

  private AgendaRankComponent(AppComponent appComponent, EsportsView module) {
    this.initialize(appComponent, module);

  }

  public static AgendaRankActivityComponent.Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent, final EsportsView module) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);


    // DoubleCheck caches this model for each component. repositoryManagerProvider is read here by
    // value, so it has to be assigned first.
    this.agendaRankModelProvider = DoubleCheck.provider(AgendaRankModelFactory.create(repositoryManagerProvider));

    this.moduleHolderProvider = InstanceFactory.create(module);

    // Needs the model provider and the view holder assigned above. The cached presenter is built
    // on the first inject and reused afterwards.
    this.agendaRankPresenterProvider = DoubleCheck.provider(AgendaRankPresenter_Factory.create((Provider) agendaRankModelProvider, moduleHolderProvider));

  }

  @Override
  public void inject(AgendaRankActivity activity) {
    injectActivity(activity);
  }

  private AgendaRankActivity injectActivity(AgendaRankActivity instance) {
    // The base-activity injector assigns the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, agendaRankPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements AgendaRankActivityComponent.Builder {
    private AppComponent appComponent;

    private EsportsView module;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);return this;
    }
    
    @Override
    public Builder setModule(EsportsView module) {
      this.module = Preconditions.checkNotNull(module);return this;
    }
    

    @Override
    public AgendaRankActivityComponent build() {
      // Fails with IllegalStateException when a setter was never called. The EsportsView is
      // checked before the AppComponent.
      Preconditions.checkBuilderRequirement(module, EsportsView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AgendaRankComponent(appComponent, module);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queries AppComponent again on each call. A null result becomes a NullPointerException that
      // carries this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
