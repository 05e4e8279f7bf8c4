/*
 * Puts a FeedbackPresenter into a FeedBackActivity. The Builder collects a QiniuTokenView feedback
 * module and a com.jess.arms.b.a.a app component, and build throws if either is absent. initialize
 * builds a chain in which DataProvider wraps appComponent.f(), the cached FeedbackModel draws on
 * it, and the cached FeedbackPresenter combines that model with the module. The presenter is
 * created on the first inject and reused for later ones on the same component.
 */
package app.di.component;

import app.di.component.FeedBackActivityComponent.FeedBackActivityComponentBuilder;
import app.channel.QiniuTokenView;
import com.vellara.mvp.model.FeedbackModel;
import com.vellara.mvp.model.FeedbackModelFactory;
import com.vellara.mvp.presenter.FeedbackPresenter;
import com.vellara.mvp.presenter.FeedbackPresenterFactory;
import com.vellara.mvp.ui.activity.FeedBackActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedBackActivityComponent {
  private Provider<FeedbackModel> modelProvider;

  private Provider<com.jess.arms.d.k> dataProvider;

  private Provider<QiniuTokenView> moduleInstance;

  private Provider<FeedbackPresenter> presenterProvider;

  private DaggerFeedbackComponent(com.jess.arms.b.a.a appComponent, QiniuTokenView feedbackModule) {

    initialize(appComponent, feedbackModule);
  }

  public static FeedBackActivityComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a appComponent, final QiniuTokenView feedbackModule) {

    this.dataProvider = new DataProvider(appComponent);

    // Ordered after dataProvider, since the factory captures the provider as it stands now, and
    // null would reach it otherwise.
    this.modelProvider = DoubleCheck.provider(FeedbackModelFactory.create((Provider) dataProvider));

    this.moduleInstance = InstanceFactory.create(feedbackModule);

    // DoubleCheck caches the presenter, so injecting two activities with one component gives them
    // the same instance, and a fresh build() gives a new one.
    this.presenterProvider =
        DoubleCheck.provider(
            FeedbackPresenterFactory.create(
                (Provider) modelProvider, moduleInstance));
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectActivity(activity);
  }

  private FeedBackActivity injectActivity(FeedBackActivity instance) {
    // The first presenterProvider.get() triggers creation of the model and presenter. The activity
    // and that presenter are then passed to com.jess.arms.a.g_2.a.
    com.jess.arms.a.g_2.a(instance, presenterProvider.get());

    return instance;
  }

  private static final class Builder implements FeedBackActivityComponentBuilder {
    private QiniuTokenView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public FeedBackActivityComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent) {
      bindAppComponent(appComponent);
      return this;
    }

    @Override
    public FeedBackActivityComponentBuilder setFeedBackModule(QiniuTokenView feedbackModule) {
      // Same effect as bindModule. A null module throws at once, and repeated calls keep the last
      // value.
      bindModule(feedbackModule);
      return this;
    }

    public Builder bindModule(QiniuTokenView feedbackModule) {
      this.module = Preconditions.checkNotNull(feedbackModule);

      return this;
    }

    public Builder bindAppComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }

    @Override
    public FeedBackActivityComponent build() {
      // Throws IllegalStateException naming QiniuTokenView if the module was not set. The app
      // component is checked next.
      Preconditions.checkBuilderRequirement(module, QiniuTokenView.class);

      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);

      return new DaggerFeedbackComponent(appComponent, module);
    }
  }

  private static class DataProvider implements Provider<com.jess.arms.d.k> {
    private final com.jess.arms.b.a.a appComponent;

    DataProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      // appComponent.f() is only asked when the model needs it, and a null reply fails with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
