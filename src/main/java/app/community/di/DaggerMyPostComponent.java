/*
 * Supplies a MyPostActivity with a MyPostPresenter built from a TopicListView and a
 * com.jess.arms.b.a.a given to the builder. During construction, initialize routes the app
 * component's f(), b(), e() and a() results through small provider classes. The k from f() feeds a
 * DoubleCheck-memoized MyPostModel. The presenter factory, also memoized, takes that model, the
 * view, the RxErrorHandler, the f_2 and the Application. inject pulls the presenter once per
 * component and passes it, with the activity, to g_2.a.
 */
package app.community.di;

import android.app.Application;

import app.community.contract.TopicListView;

import com.jess.arms.application.g_2;
import com.jess.arms.d.f_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.community.MyPostModel;
import com.vellara.mvp.model.community.MyPostModelFactory;
import com.vellara.mvp.presenter.community.MyPostPresenter;
import com.vellara.mvp.presenter.community.MyPostPresenterFactory;
import com.vellara.mvp.ui.activity.community.MyPostActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyPostComponent implements MyPostComponent {
  private Provider<MyPostPresenter> presenterProvider;

  private Provider<TopicListView> moduleFactory;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<f_2> extraProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized, so one MyPostModel serves this component's presenter.
   */
  private Provider<MyPostModel> myPostModelProvider;

  private Provider<k> appComponentProvider;

  private DaggerMyPostComponent(com.jess.arms.b.a.a appComponentParam, TopicListView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static Builder builder() {
    return new DaggerMyPostComponentBuilder();
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.b.a.a appComponent;

    RxErrorHandlerProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Each call goes back to b(); a null handler throws NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExtraProvider implements Provider<f_2> {

    private final com.jess.arms.b.a.a appComponent;

    ExtraProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f_2 get() {
      // A null f_2 from e() is turned into NullPointerException here.
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.b.a.a appComponent;

    ApplicationProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // a() supplies the Application; null throws NullPointerException.
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentProvider implements Provider<k> {

    private final com.jess.arms.b.a.a appComponent;

    AppComponentProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private void initialize(final com.jess.arms.b.a.a appComponent, final TopicListView moduleParam) {

    this.appComponentProvider = new AppComponentProvider(appComponent);

    // Depends on appComponentProvider from the line above; swapping these two statements would
    // hand the factory a null provider.
    this.myPostModelProvider =
            DoubleCheck.provider(MyPostModelFactory.create((Provider) appComponentProvider));

    this.moduleFactory = InstanceFactory.create(moduleParam);

    // Plain providers with no memoization; they only hold the app component, so nothing is fetched
    // until get().
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.extraProvider = new ExtraProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);

    this.presenterProvider =
            DoubleCheck.provider(MyPostPresenterFactory.create(
                            (Provider) myPostModelProvider, moduleFactory, errorHandlerProvider, extraProvider, applicationProvider));
  }

  @Override
  public void inject(MyPostActivity activity) {

    injectMyPostActivity(activity);
  }

  private MyPostActivity injectMyPostActivity(MyPostActivity instance) {

    // The first call creates the presenter, and later injects through the same component receive
    // that same object: injecting twice gives one presenter, not two.
    g_2.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class DaggerMyPostComponentBuilder implements Builder {
    private TopicListView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public MyPostComponent build() {
      // Missing setters throw IllegalStateException naming TopicListView or com.jess.arms.b.a.a;
      // the builder keeps its values, so build() can run again for an independent component.
      Preconditions.checkBuilderRequirement(module, TopicListView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);

      return new DaggerMyPostComponent(appComponent, module);
    }

    @Override
    public DaggerMyPostComponentBuilder view(TopicListView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerMyPostComponentBuilder appComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
