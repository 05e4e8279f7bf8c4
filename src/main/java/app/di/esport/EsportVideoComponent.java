/*
 * Gives EsportVideoActivity its presenter. The builder takes a VideoPlayerView through setView and
 * an AppComponent, and initialize wires a repository-manager provider into a cached
 * EsportVideoModel provider. That provider and the view then go into a cached EsportVideoPresenter
 * provider. inject stores that presenter in the activity, so repeated injections through one
 * component instance share a single presenter and model.
 */
package app.di.esport;

import app.esports.contract.VideoPlayerView;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.vellara.mvp.model.esport.EsportVideoModel;
import com.vellara.mvp.model.esport.EsportVideoModelFactory;
import com.vellara.mvp.presenter.esport.EsportVideoPresenter;
import com.vellara.mvp.presenter.esport.EsportVideoPresenter_Factory;
import com.vellara.mvp.ui.activity.esport.EsportVideoActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger implementation of {@link EsportVideoComponent2}.
 */
public final class EsportVideoComponent implements EsportVideoComponent2 {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<EsportVideoModel> esportVideoModelProvider;

  private Provider<VideoPlayerView> moduleHolderProvider;

  private Provider<EsportVideoPresenter> esportVideoPresenterProvider;

  private EsportVideoComponent(AppComponent appComponent, VideoPlayerView module) {
    this.initialize(appComponent, module);

  }

  public static EsportVideoComponent2.Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent, final VideoPlayerView module) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);


    // The model is built once per component by DoubleCheck. Its factory receives
    // repositoryManagerProvider's current value, which is why that field is set on the line above.
    this.esportVideoModelProvider = DoubleCheck.provider(EsportVideoModelFactory.create(repositoryManagerProvider));

    this.moduleHolderProvider = InstanceFactory.create(module);

    // Depends on the model provider and the view holder being assigned already. Only the first get
    // builds the presenter, and later calls return it.
    this.esportVideoPresenterProvider = DoubleCheck.provider(EsportVideoPresenter_Factory.create((Provider) esportVideoModelProvider, moduleHolderProvider));

  }

  @Override
  public void inject(EsportVideoActivity activity) {
    injectActivity(activity);
  }

  private EsportVideoActivity injectActivity(EsportVideoActivity instance) {
    // The base-activity injector writes the presenter into the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, esportVideoPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements EsportVideoComponent2.Builder {
    private AppComponent appComponent;

    private VideoPlayerView module;

    @Override
    public Builder setView(VideoPlayerView view) {
      // setView is the only place that fills the module field, which build checks and which
      // becomes the presenter's view.
      this.module = Preconditions.checkNotNull(view);return this;
    }
    
    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);return this;
    }

    @Override
    public EsportVideoComponent2 build() {
      // Throws IllegalStateException if setView or setAppComponent was skipped. The view is
      // checked first.
      Preconditions.checkBuilderRequirement(module, VideoPlayerView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EsportVideoComponent(appComponent, module);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Re-reads the repository manager from AppComponent on every call and rejects null with a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
