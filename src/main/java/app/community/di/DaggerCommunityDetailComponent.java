/*
 * Wires a CommunityDetailPresenter into a CommunityDetailActivity, using a TopicDetailView and a
 * com.jess.arms.b.a.a supplied to the builder. The builder validates both inputs. The
 * constructor's initialize then builds a provider chain: the k returned by f(), a memoized
 * CommunityDetailModel, and a memoized presenter that also receives the view. inject pulls the
 * presenter and passes it, with the activity, to g_2.a.
 */
package app.community.di;

import app.community.contract.TopicDetailView;

import com.jess.arms.application.g_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.community.CommunityDetailModel;
import com.vellara.mvp.model.community.CommunityDetailModelFactory;
import com.vellara.mvp.presenter.community.CommunityDetailPresenter;
import com.vellara.mvp.presenter.community.CommunityDetailPresenterFactory;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommunityDetailComponent implements CommunityDetailComponent {
  /**
   * Wrapped in DoubleCheck, so its get() is thread-safe and returns the same presenter for the
   * lifetime of this component.
   */
  private Provider<CommunityDetailPresenter> presenterProvider;

  private Provider<CommunityDetailModel> communityDetailModelProvider;

  private Provider<k> appComponentProvider;

  private Provider<TopicDetailView> moduleFactory;

  private DaggerCommunityDetailComponent(com.jess.arms.b.a.a appComponentParam, TopicDetailView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static Builder builder() {
    return new DaggerCommunityDetailComponentBuilder();
  }

  private static class AppComponentProvider implements Provider<k> {
    private final com.jess.arms.b.a.a appComponent;

    AppComponentProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // A null from f() throws NullPointerException here with this message.
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Order matters: each provider must be assigned before the factory that takes it is created, or
   * that factory would receive a null provider.
   */
  private void initialize(final com.jess.arms.b.a.a appComponent, final TopicDetailView moduleParam) {

    this.appComponentProvider = new AppComponentProvider(appComponent);

    this.communityDetailModelProvider =
            DoubleCheck.provider(CommunityDetailModelFactory.create((Provider) appComponentProvider));

    this.moduleFactory = InstanceFactory.create(moduleParam);

    this.presenterProvider =
            DoubleCheck.provider(CommunityDetailPresenterFactory.create((Provider) communityDetailModelProvider, moduleFactory));
  }

  @Override
  public void inject(CommunityDetailActivity activity) {

    injectCommunityDetailActivity(activity);
  }

  private CommunityDetailActivity injectCommunityDetailActivity(CommunityDetailActivity instance) {

    // Forces presenter creation on the first inject; inject itself does not use the returned
    // instance.
    g_2.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class DaggerCommunityDetailComponentBuilder implements Builder {
    private TopicDetailView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public CommunityDetailComponent build() {
      Preconditions.checkBuilderRequirement(module, TopicDetailView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerCommunityDetailComponent(appComponent, module);
    }

    @Override
    public DaggerCommunityDetailComponentBuilder setModule(TopicDetailView module) {
      // Null is rejected at once with NullPointerException, while a value never set is only caught
      // in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerCommunityDetailComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
