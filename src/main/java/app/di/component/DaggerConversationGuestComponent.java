/*
 * Puts a ConversationGuestPresenter into a GuestConversationFragment. The Builder gathers a
 * ProfileView list module and a com.jess.arms.b.a.a app component, and build checks both before
 * calling the constructor. initialize links the providers in dependency order: the app component
 * feeds DataProvider, DataProvider feeds the cached model, and the model plus the module feed the
 * cached presenter. Each built component therefore owns exactly one model and one presenter,
 * created lazily on the first injection.
 */
package app.di.component;

import app.di.component.OtherFragmentComponent.OtherFragmentComponentBuilder;
import app.social.ProfileView;
import com.vellara.mvp.model.message.ConversationGuestModel;
import com.vellara.mvp.model.message.ConversationGuestModelFactory;
import com.vellara.mvp.presenter.message.ConversationGuestPresenter;
import com.vellara.mvp.presenter.message.ConversationGuestPresenterFactory;
import com.vellara.mvp.ui.fragment.conversation.GuestConversationFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerConversationGuestComponent implements OtherFragmentComponent {
  private Provider<ConversationGuestModel> modelProvider;

  private Provider<com.jess.arms.d.k> dataProvider;

  private Provider<ProfileView> moduleInstance;

  private Provider<ConversationGuestPresenter> presenterProvider;

  private DaggerConversationGuestComponent(com.jess.arms.b.a.a appComponent, ProfileView listModule) {

    initialize(appComponent, listModule);
  }

  public static OtherFragmentComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponent, final ProfileView listModule) {

    this.dataProvider = new DataProvider(appComponent);

    // dataProvider must already be set, because the factory gets the field's value at this moment.
    // The raw Provider cast is what the unchecked suppression above covers.
    this.modelProvider = DoubleCheck.provider(ConversationGuestModelFactory.create((Provider) dataProvider));

    this.moduleInstance = InstanceFactory.create(listModule);

    // DoubleCheck makes repeated injects through this component return the same presenter. A fresh
    // component from build() starts with none.
    this.presenterProvider =
        DoubleCheck.provider(
            ConversationGuestPresenterFactory.create(
                (Provider) modelProvider, moduleInstance));
  }

  @Override
  public void inject(GuestConversationFragment fragment) {
    injectFragment(fragment);
  }

  private GuestConversationFragment injectFragment(GuestConversationFragment instance) {
    // Nothing is created before this call. The first get() builds the model and presenter, and the
    // fragment and presenter are then passed to com.jess.arms.a.i.a.
    com.jess.arms.a.i.a(instance, presenterProvider.get());

    return instance;
  }

  private static final class Builder implements OtherFragmentComponentBuilder {
    private ProfileView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public OtherFragmentComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent) {
      bindAppComponent(appComponent);
      return this;
    }

    @Override
    public OtherFragmentComponentBuilder setListModule(ProfileView listModule) {
      // setListModule and bindModule share one path, so either rejects null at once and the last
      // call wins.
      bindModule(listModule);
      return this;
    }

    public Builder bindModule(ProfileView listModule) {
      this.module = Preconditions.checkNotNull(listModule);

      return this;
    }

    public Builder bindAppComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }

    @Override
    public OtherFragmentComponent build() {
      // build fails with IllegalStateException if the list module was never supplied. The app
      // component gets the same check after it.
      Preconditions.checkBuilderRequirement(module, ProfileView.class);

      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);

      return new DaggerConversationGuestComponent(appComponent, module);
    }
  }

  private static class DataProvider implements Provider<com.jess.arms.d.k> {
    private final com.jess.arms.b.a.a appComponent;

    DataProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      // A null from appComponent.f() fails here with this message, at the time the model first
      // asks for it.
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
