/*
 * Gives EsportVideoDiscussionFragment its presenter. The builder collects a ChatView through
 * setView and the AppComponent, and initialize chains a repository-manager provider into a cached
 * EsportVideoDiscussionModel provider. That provider and the view then go into a cached
 * EsportVideoDiscussionPresenter provider. inject writes the presenter into the fragment, so a
 * single component instance gives every fragment it injects the same presenter backed by the same
 * model.
 */
package app.di.esport;

import app.esports.contract.ChatView;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.vellara.mvp.model.esport.EsportVideoDiscussionModel;
import com.vellara.mvp.model.esport.EsportVideoDiscussionModelFactory;
import com.vellara.mvp.presenter.esport.EsportVideoDiscussionPresenter;
import com.vellara.mvp.presenter.esport.EsportVideoDiscussionPresenter_Factory;
import com.vellara.mvp.ui.fragment.agenda.EsportVideoDiscussionFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger implementation of {@link EsportFragmentCComponent}.
 */
public final class EsportVideoDiscussionComponent implements EsportFragmentCComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<EsportVideoDiscussionModel> esportVideoDiscussionModelProvider;

  private Provider<ChatView> moduleHolderProvider;

  private Provider<EsportVideoDiscussionPresenter> esportVideoDiscussionPresenterProvider;

  private EsportVideoDiscussionComponent(AppComponent appComponent, ChatView module) {
    this.initialize(appComponent, module);

  }

  public static EsportFragmentCComponent.Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent, final ChatView module) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);


    // DoubleCheck keeps one model per component. The factory takes repositoryManagerProvider as it
    // stands at this moment, so the assignment above must come first.
    this.esportVideoDiscussionModelProvider = DoubleCheck.provider(EsportVideoDiscussionModelFactory.create(repositoryManagerProvider));

    this.moduleHolderProvider = InstanceFactory.create(module);

    // Uses the model provider and the view holder created on the preceding lines. The presenter is
    // cached, so the first inject creates it and later ones reuse it.
    this.esportVideoDiscussionPresenterProvider = DoubleCheck.provider(EsportVideoDiscussionPresenter_Factory.create((Provider) esportVideoDiscussionModelProvider, moduleHolderProvider));

  }

  @Override
  public void inject(EsportVideoDiscussionFragment fragment) {
    injectFragment(fragment);
  }

  private EsportVideoDiscussionFragment injectFragment(EsportVideoDiscussionFragment instance) {
    // The base-fragment injector assigns the presenter to the fragment's mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(instance, esportVideoDiscussionPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements EsportFragmentCComponent.Builder {
    private AppComponent appComponent;

    private ChatView module;

    @Override
    public Builder setView(ChatView view) {
      // Only this setter fills the module field. build insists on that field, and it becomes the
      // presenter's view.
      this.module = Preconditions.checkNotNull(view);return this;
    }
    
    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);return this;
    }

    @Override
    public EsportFragmentCComponent build() {
      // Raises IllegalStateException if either setter was not called. The ChatView check runs
      // first, so it is the one reported when both are missing.
      Preconditions.checkBuilderRequirement(module, ChatView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EsportVideoDiscussionComponent(appComponent, module);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Looks up the repository manager on every call and converts a null result into a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
