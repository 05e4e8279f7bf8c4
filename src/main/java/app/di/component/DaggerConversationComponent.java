/*
 * Puts a ConversationPresenter into a ConversationFragment. The Builder collects a FollowView
 * module and a com.jess.arms.b.a.a app component, and build rejects a build where either is
 * missing. The constructor then runs initialize, which chains the providers: DataProvider reads
 * appComponent.f(), the model factory takes that provider, and the presenter factory combines the
 * model with the module instance. The model and presenter are cached per component, so every
 * inject through one component hands over the same presenter.
 */
package app.di.component;

import app.di.component.FragmentComponent.FragmentComponentBuilder;
import app.social.FollowView;
import com.vellara.mvp.model.message.ConversationModel;
import com.vellara.mvp.model.message.ConversationModelFactory;
import com.vellara.mvp.presenter.message.ConversationPresenter;
import com.vellara.mvp.presenter.message.ConversationPresenterFactory;
import com.vellara.mvp.ui.fragment.conversation.ConversationFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerConversationComponent implements FragmentComponent {
  private Provider<ConversationModel> modelProvider;

  private Provider<com.jess.arms.d.k> dataProvider;

  private Provider<FollowView> moduleInstance;

  private Provider<ConversationPresenter> presenterProvider;

  private DaggerConversationComponent(com.jess.arms.b.a.a appComponent, FollowView fragmentModule) {

    initialize(appComponent, fragmentModule);
  }

  public static FragmentComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponent, final FollowView fragmentModule) {

    this.dataProvider = new DataProvider(appComponent);

    // Assigned after dataProvider because the factory receives the field's current value, and
    // swapping the two lines would pass null. DoubleCheck keeps the first model it builds.
    this.modelProvider = DoubleCheck.provider(ConversationModelFactory.create((Provider) dataProvider));

    this.moduleInstance = InstanceFactory.create(fragmentModule);

    // Also cached, so two fragments injected through one component share a presenter, while a
    // second build() gives a new one.
    this.presenterProvider =
        DoubleCheck.provider(
            ConversationPresenterFactory.create(
                (Provider) modelProvider, moduleInstance));
  }

  @Override
  public void inject(ConversationFragment fragment) {
    injectFragment(fragment);
  }

  private ConversationFragment injectFragment(ConversationFragment instance) {
    // The first presenterProvider.get() builds the presenter, pulling the model and module through
    // the chain from initialize, and later calls return that instance.
    com.jess.arms.a.i.a(instance, presenterProvider.get());

    return instance;
  }

  private static final class Builder implements FragmentComponentBuilder {
    private FollowView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public FragmentComponentBuilder setFragmentModule(FollowView fragmentModule) {
      bindModule(fragmentModule);
      return this;
    }

    @Override
    public FragmentComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent) {
      bindAppComponent(appComponent);
      return this;
    }

    public Builder bindModule(FollowView fragmentModule) {
      // A null module fails here with a NullPointerException, not later in build. Calling again
      // replaces the earlier module.
      this.module = Preconditions.checkNotNull(fragmentModule);

      return this;
    }

    public Builder bindAppComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException naming FollowView if no module was set. The app component is
      // checked the same way next.
      Preconditions.checkBuilderRequirement(module, FollowView.class);

      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);

      return new DaggerConversationComponent(appComponent, module);
    }
  }

  private static class DataProvider implements Provider<com.jess.arms.d.k> {
    private final com.jess.arms.b.a.a appComponent;

    DataProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      // appComponent.f() is called only when a value is requested, not when the component is
      // built, and a null result fails with this message.
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
