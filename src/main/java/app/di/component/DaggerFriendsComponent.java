/*
 * Puts a FriendsPresenter into a FriendsActivity. The Builder accepts a TapNoticeView friends
 * module and a com.jess.arms.b.a.a app component, and build validates both and calls the
 * constructor. initialize chains DataProvider, which reads appComponent.f(), into a cached
 * FriendsModel, then pairs that model with the module instance in a cached FriendsPresenter.
 * Creation is deferred until the first inject, after which the same presenter is served for the
 * component's lifetime.
 */
package app.di.component;

import app.di.component.FriendsActivityComponent.FriendsActivityComponentBuilder;
import app.social.TapNoticeView;
import com.vellara.mvp.model.message.FriendsModel;
import com.vellara.mvp.model.message.FriendsModelFactory;
import com.vellara.mvp.presenter.message.FriendsPresenter;
import com.vellara.mvp.presenter.message.FriendsPresenterFactory;
import com.vellara.mvp.ui.activity.im.FriendsActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFriendsComponent implements FriendsActivityComponent {
  private Provider<FriendsModel> modelProvider;

  private Provider<com.jess.arms.d.k> dataProvider;

  private Provider<TapNoticeView> moduleInstance;

  private Provider<FriendsPresenter> presenterProvider;

  private DaggerFriendsComponent(com.jess.arms.b.a.a appComponent, TapNoticeView friendsModule) {

    initialize(appComponent, friendsModule);
  }

  public static FriendsActivityComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponent, final TapNoticeView friendsModule) {

    this.dataProvider = new DataProvider(appComponent);

    // Needs dataProvider set first, because the factory receives whatever the field holds at this
    // point.
    this.modelProvider = DoubleCheck.provider(FriendsModelFactory.create((Provider) dataProvider));

    this.moduleInstance = InstanceFactory.create(friendsModule);

    // Built last because it needs both the model provider and the module. DoubleCheck returns one
    // presenter per component however many activities are injected.
    this.presenterProvider =
        DoubleCheck.provider(
            FriendsPresenterFactory.create(
                (Provider) modelProvider, moduleInstance));
  }

  @Override
  public void inject(FriendsActivity activity) {
    injectActivity(activity);
  }

  private FriendsActivity injectActivity(FriendsActivity instance) {
    // On the first call, get() builds the model and presenter. Later calls hand
    // com.jess.arms.a.g_2.a the cached instance.
    com.jess.arms.a.g_2.a(instance, presenterProvider.get());

    return instance;
  }

  private static final class Builder implements FriendsActivityComponentBuilder {
    private TapNoticeView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public FriendsActivityComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent) {
      bindAppComponent(appComponent);
      return this;
    }

    @Override
    public FriendsActivityComponentBuilder setFriendsModule(TapNoticeView friendsModule) {
      bindModule(friendsModule);
      return this;
    }

    public Builder bindModule(TapNoticeView friendsModule) {
      // Null is refused here with a NullPointerException. Calling setFriendsModule or bindModule
      // again replaces the stored module.
      this.module = Preconditions.checkNotNull(friendsModule);

      return this;
    }

    public Builder bindAppComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }

    @Override
    public FriendsActivityComponent build() {
      // If either requirement is missing, build throws IllegalStateException with the type's name,
      // and the module is checked first.
      Preconditions.checkBuilderRequirement(module, TapNoticeView.class);

      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);

      return new DaggerFriendsComponent(appComponent, module);
    }
  }

  private static class DataProvider implements Provider<com.jess.arms.d.k> {
    private final com.jess.arms.b.a.a appComponent;

    DataProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      // Errors from a null appComponent.f() appear at the first model request, with this message,
      // not during build.
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
