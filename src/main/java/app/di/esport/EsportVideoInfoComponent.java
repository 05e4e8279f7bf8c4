/*
 * Supplies EsportVideoInfoFragment with its presenter. The builder gathers a VideoListView through
 * setView and the AppComponent, and initialize wires a repository-manager provider to a cached
 * EsportVideoInfoModel provider. That provider and the view then feed a cached
 * EsportVideoInfoPresenter provider. inject stores the presenter in the fragment, so every
 * injection through one component instance receives the same presenter and model.
 */
package app.di.esport;

import app.esports.contract.VideoListView;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.vellara.mvp.model.esport.EsportVideoInfoModel;
import com.vellara.mvp.model.esport.EsportVideoInfoModelFactory;
import com.vellara.mvp.presenter.esport.EsportVideoInfoPresenter;
import com.vellara.mvp.presenter.esport.EsportVideoInfoPresenter_Factory;
import com.vellara.mvp.ui.fragment.agenda.EsportVideoInfoFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger implementation of {@link EsportFragmentDComponent}.
 */
public final class EsportVideoInfoComponent implements EsportFragmentDComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<EsportVideoInfoModel> esportVideoInfoModelProvider;

  private Provider<VideoListView> moduleHolderProvider;

  private Provider<EsportVideoInfoPresenter> esportVideoInfoPresenterProvider;

  private EsportVideoInfoComponent(AppComponent appComponent, VideoListView module) {
    this.initialize(appComponent, module);

  }

  public static EsportFragmentDComponent.Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent, final VideoListView module) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);


    // The model is created once per component by DoubleCheck. repositoryManagerProvider is read by
    // value here and so must already be set.
    this.esportVideoInfoModelProvider = DoubleCheck.provider(EsportVideoInfoModelFactory.create(repositoryManagerProvider));

    this.moduleHolderProvider = InstanceFactory.create(module);

    // Requires the model provider and the view holder assigned above. The cached presenter is made
    // on the first get and reused afterwards.
    this.esportVideoInfoPresenterProvider = DoubleCheck.provider(EsportVideoInfoPresenter_Factory.create((Provider) esportVideoInfoModelProvider, moduleHolderProvider));

  }

  @Override
  public void inject(EsportVideoInfoFragment fragment) {
    injectFragment(fragment);
  }

  private EsportVideoInfoFragment injectFragment(EsportVideoInfoFragment instance) {
    // The base-fragment injector writes the presenter into the fragment's mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(instance, esportVideoInfoPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements EsportFragmentDComponent.Builder {
    private AppComponent appComponent;

    private VideoListView module;

    @Override
    public Builder setView(VideoListView view) {
      // This setter is the only writer of the module field, which build checks and which is passed
      // to the presenter.
      this.module = Preconditions.checkNotNull(view);return this;
    }
    
    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);return this;
    }

    @Override
    public EsportFragmentDComponent build() {
      // Throws IllegalStateException when a setter was skipped. VideoListView is checked before
      // AppComponent.
      Preconditions.checkBuilderRequirement(module, VideoListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EsportVideoInfoComponent(appComponent, module);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queries AppComponent on every call. A null repository manager becomes a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
