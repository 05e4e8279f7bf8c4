/*
 * Hands EsportVideoDataFragment its presenter. The builder gathers a MatchView through setView
 * plus the AppComponent, and initialize links a repository-manager provider to a cached
 * EsportVideoDataModel provider. That provider and the view then feed a cached
 * EsportVideoDataPresenter provider. inject places the presenter in the fragment, and since both
 * providers cache, every fragment injected by one component instance gets the same presenter and
 * model.
 */
package app.di.esport;

import app.esports.contract.MatchView;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.vellara.mvp.model.esport.EsportVideoDataModel;
import com.vellara.mvp.model.esport.EsportVideoDataModelFactory;
import com.vellara.mvp.presenter.esport.EsportVideoDataPresenter;
import com.vellara.mvp.presenter.esport.EsportVideoDataPresenter_Factory;
import com.vellara.mvp.ui.fragment.agenda.EsportVideoDataFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger implementation of {@link EsportFragmentBComponent}.
 */
public final class EsportVideoDataComponent implements EsportFragmentBComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<EsportVideoDataModel> esportVideoDataModelProvider;

  private Provider<MatchView> moduleHolderProvider;

  private Provider<EsportVideoDataPresenter> esportVideoDataPresenterProvider;

  private EsportVideoDataComponent(AppComponent appComponent, MatchView module) {
    this.initialize(appComponent, module);

  }

  public static EsportFragmentBComponent.Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent, final MatchView module) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);


    // DoubleCheck creates the model on first use and reuses it afterwards.
    // repositoryManagerProvider is captured by value here, so it must be assigned before this
    // line.
    this.esportVideoDataModelProvider = DoubleCheck.provider(EsportVideoDataModelFactory.create(repositoryManagerProvider));

    this.moduleHolderProvider = InstanceFactory.create(module);

    // Both inputs, the cached model provider and the view holder, are assigned above. The
    // presenter itself is built only on the first get.
    this.esportVideoDataPresenterProvider = DoubleCheck.provider(EsportVideoDataPresenter_Factory.create((Provider) esportVideoDataModelProvider, moduleHolderProvider));

  }

  @Override
  public void inject(EsportVideoDataFragment fragment) {
    injectFragment(fragment);
  }

  private EsportVideoDataFragment injectFragment(EsportVideoDataFragment instance) {
    // The base-fragment injector sets the fragment's mPresenter field to the cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, esportVideoDataPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements EsportFragmentBComponent.Builder {
    private AppComponent appComponent;

    private MatchView module;

    @Override
    public Builder setView(MatchView view) {
      // The view is stored in the module field, which build requires and which is passed on to the
      // presenter factory.
      this.module = Preconditions.checkNotNull(view);return this;
    }
    
    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);return this;
    }

    @Override
    public EsportFragmentBComponent build() {
      // Throws IllegalStateException for a missing setter. MatchView is checked before
      // AppComponent, so it is reported first.
      Preconditions.checkBuilderRequirement(module, MatchView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EsportVideoDataComponent(appComponent, module);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each call asks AppComponent anew. A null repository manager is turned into a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
