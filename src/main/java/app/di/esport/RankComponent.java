/*
 * Gives EsportRankFragment its presenter. The builder takes a TagListView through setView and the
 * AppComponent, and initialize links a repository-manager provider to a cached RankModel provider.
 * That provider and the view then feed a cached RankPresenter provider. inject places the
 * presenter in the fragment, so one component instance shares a single presenter and model across
 * all fragments it injects.
 */
package app.di.esport;

import app.esports.contract.TagListView;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.vellara.mvp.model.esport.RankModel;
import com.vellara.mvp.model.esport.RankModelFactory;
import com.vellara.mvp.presenter.esport.RankPresenter;
import com.vellara.mvp.presenter.esport.RankPresenter_Factory;
import com.vellara.mvp.ui.fragment.agenda.EsportRankFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger implementation of {@link EsportFragmentEComponent}.
 */
public final class RankComponent implements EsportFragmentEComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RankModel> rankModelProvider;

  private Provider<TagListView> moduleHolderProvider;

  private Provider<RankPresenter> rankPresenterProvider;

  private RankComponent(AppComponent appComponent, TagListView module) {
    this.initialize(appComponent, module);

  }

  public static EsportFragmentEComponent.Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent, final TagListView module) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);


    // DoubleCheck builds the model once for this component. Its factory receives
    // repositoryManagerProvider's value at this point, so that field is assigned first.
    this.rankModelProvider = DoubleCheck.provider(RankModelFactory.create(repositoryManagerProvider));

    this.moduleHolderProvider = InstanceFactory.create(module);

    // Takes the model provider and the view holder set above. Only the first get constructs the
    // presenter.
    this.rankPresenterProvider = DoubleCheck.provider(RankPresenter_Factory.create((Provider) rankModelProvider, moduleHolderProvider));

  }

  @Override
  public void inject(EsportRankFragment fragment) {
    injectFragment(fragment);
  }

  private EsportRankFragment injectFragment(EsportRankFragment instance) {
    // The base-fragment injector assigns the fragment's mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(instance, rankPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements EsportFragmentEComponent.Builder {
    private AppComponent appComponent;

    private TagListView module;

    @Override
    public Builder setView(TagListView view) {
      // Stores the view in the module field, which build requires and which is handed to the
      // presenter factory.
      this.module = Preconditions.checkNotNull(view);return this;
    }
    
    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);return this;
    }

    @Override
    public EsportFragmentEComponent build() {
      // IllegalStateException results if either setter was skipped. The TagListView is checked
      // first.
      Preconditions.checkBuilderRequirement(module, TagListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RankComponent(appComponent, module);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Re-fetches the repository manager from AppComponent on each call and rejects null with
      // this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
