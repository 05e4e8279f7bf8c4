/*
 * Supplies a MessageFragment with a MessagePresenter. The Builder takes a SocialView module and a
 * com.jess.arms.b.a.a app component, and build() checks both. The constructor links a single
 * app-component wrapper to the model factory, then the model and module to the presenter factory.
 * The presenter is made once per component and reused on every inject.
 */
package app.di.component;

import app.social.SocialView;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.vellara.mvp.model.message.MessageModel;
import com.vellara.mvp.model.message.MessageModelFactory;
import com.vellara.mvp.presenter.message.MessagePresenter;
import com.vellara.mvp.presenter.message.MessagePresenterFactory;
import com.vellara.mvp.ui.fragment.conversation.MessageFragment;

public final class DaggerMessageComponent implements ThirdFragmentComponent {
  private javax.inject.Provider<com.jess.arms.d.k> cacheProvider;
  private javax.inject.Provider<MessageModel> modelProvider;
  private javax.inject.Provider<SocialView> moduleProvider;
  private javax.inject.Provider<MessagePresenter> presenterProvider;

  private DaggerMessageComponent(com.jess.arms.b.a.a appComponent, SocialView module) {
    initialize(appComponent, module);
  }

  public static ThirdFragmentComponentBuilder builder() {
    return new Builder();
  }

  /**
   * The cache wrapper has to be assigned before the model factory and the model before the
   * presenter, since each factory keeps the provider references passed in.
   */
  private void initialize(com.jess.arms.b.a.a appComponent, SocialView module) {
    cacheProvider = new CacheProvider(appComponent);
    modelProvider = dagger.internal.DoubleCheck.provider(MessageModelFactory.create((javax.inject.Provider) cacheProvider));
    moduleProvider = dagger.internal.InstanceFactory.create(module);
    // The presenter factory here takes only the model and the module; no error handler, image
    // loader or Application is wired into this component.
    presenterProvider = dagger.internal.DoubleCheck.provider(MessagePresenterFactory.create((javax.inject.Provider) modelProvider, moduleProvider));
  }

  private MessageFragment injectFragment(MessageFragment fragment) {
    // The presenter is read from presenterProvider on each injection and is passed to the fragment
    // through the base fragment's members injector.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(final MessageFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Both setters route through the bind methods, which reject null at once and overwrite any
   * earlier value.
   */
  private static final class Builder implements ThirdFragmentComponentBuilder {
    private SocialView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public ThirdFragmentComponentBuilder setChatModule(final SocialView module) {
      this.bindModule(module);
      return this;
    }

    @Override
    public ThirdFragmentComponentBuilder setAppComponent(final com.jess.arms.b.a.a appComponent) {
      this.bindAppComponent(appComponent);
      return this;
    }

    public Builder bindModule(final SocialView module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = (SocialView) module;
      return this;
    }

    public Builder bindAppComponent(final com.jess.arms.b.a.a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = (com.jess.arms.b.a.a) appComponent;
      return this;
    }

    @Override
    public ThirdFragmentComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, SocialView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerMessageComponent(appComponent, module);
    }
  }

  /**
   * Reads appComponent.f() on every get() with no caching here; a null result raises
   * NullPointerException with the message below.
   */
  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.d.k> {
    private final com.jess.arms.b.a.a appComponent;
    CacheProvider(com.jess.arms.b.a.a appComponent) {this.appComponent = appComponent;}
    @Override
    public com.jess.arms.d.k get() {
     com.jess.arms.d.k cache = appComponent.f();
     dagger.internal.Preconditions.checkNotNull(cache,"Cannot return null from a non-@Nullable component method");
     return cache;
    }
  }
}
