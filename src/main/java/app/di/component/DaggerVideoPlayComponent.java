/*
 * Assembles the object graph that VideoPlayActivity receives on inject. The Builder collects a
 * TopicView and an a instance, and build hands both to the constructor, which wires providers in
 * initialize. Four small nested providers read f(), b(), e() and a() from the held a instance only
 * when get is called. The model and presenter providers are wrapped in DoubleCheck, so one
 * component yields at most one instance of each. Injection asks the presenter provider for its
 * value, which builds the presenter the first time from the five providers given to its factory.
 */
package app.di.component;

import android.app.Application;

import app.channel.TopicView;

import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.VideoPlayModel;
import com.vellara.mvp.model.VideoPlayModelFactory;
import com.vellara.mvp.presenter.VideoPlayPresenter;
import com.vellara.mvp.presenter.VideoPlayPresenterFactory;
import com.vellara.mvp.ui.activity.VideoPlayActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVideoPlayComponent implements VideoPlayComponent {
  private Provider<k> serviceProvider;

  private Provider<VideoPlayModel> videoPlayModelProvider;

  /**
   * Constant provider around the TopicView passed to the Builder; every get returns that same view
   * reference.
   */
  private Provider<TopicView> viewModule;

  private Provider<RxErrorHandler> getErrorHandlerProvider;

  private Provider<f_2> getCacheProvider;

  private Provider<Application> getApplicationProvider;

  /**
   * Memoized by DoubleCheck, so every inject call on this component receives the same presenter,
   * created on the first get.
   */
  private Provider<VideoPlayPresenter> videoPlayPresenterProvider;

  private DaggerVideoPlayComponent(a builder, TopicView view) {
    initialize(builder, view);
  }

  public static VideoPlayComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider objects held in the fields at the moment it
   * is created, so the model, view, error handler, cache and application providers must be
   * assigned before the presenter line, or it would be handed nulls. The raw Provider casts are
   * what the unchecked suppression covers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final a builder, final TopicView viewParam) {
    this.serviceProvider = new ServiceProvider(builder);
    // Wrapping in DoubleCheck makes the model a single instance per component, however many times
    // its provider is asked.
    this.videoPlayModelProvider = DoubleCheck.provider(VideoPlayModelFactory.create((Provider) serviceProvider));
    this.viewModule = InstanceFactory.create(viewParam);
    this.getErrorHandlerProvider = new ErrorHandlerProvider(builder);
    this.getCacheProvider = new CacheProvider(builder);
    this.getApplicationProvider = new ApplicationProvider(builder);
    this.videoPlayPresenterProvider =
        DoubleCheck.provider(
            VideoPlayPresenterFactory.create(
                (Provider) videoPlayModelProvider,
                viewModule,
                getErrorHandlerProvider,
                getCacheProvider,
                getApplicationProvider));
  }

  @Override
  public void inject(VideoPlayActivity activity) {
    injectVideoPlayActivity(activity);
  }

  /**
   * The presenter get is where the graph is actually built on first use; its result and the
   * activity go to g_2.a, and the same activity reference is returned.
   */
  private VideoPlayActivity injectVideoPlayActivity(VideoPlayActivity instance) {
    g_2.a(instance, videoPlayPresenterProvider.get());
    return instance;
  }

  /**
   * Unscoped bridge: each get calls f() on the held instance again and throws NullPointerException
   * with the given message if that returns null.
   */
  private static class ServiceProvider implements Provider<k> {
    private final a appComponent;

    ServiceProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      return Preconditions.checkNotNull(
          appComponent.f(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lazy, null-checked pattern as ServiceProvider, reading b() on each get.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a appComponent;

    ErrorHandlerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.b(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements Provider<f_2> {
    private final a appComponent;

    CacheProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f_2 get() {
      return Preconditions.checkNotNull(appComponent.e(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a appComponent;

    ApplicationProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements VideoPlayComponent.Builder {
    private TopicView viewModule;

    private a appComponent;

    private Builder() {
    }

    /**
     * Both values are required: checkBuilderRequirement throws IllegalStateException naming the
     * missing class if either setter was never called, so a half-configured builder fails here
     * rather than during injection.
     */
    @Override
    public VideoPlayComponent build() {
      Preconditions.checkBuilderRequirement(viewModule, TopicView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerVideoPlayComponent(appComponent, viewModule);
    }

    /**
     * Rejects null at once with NullPointerException; calling a setter twice keeps only the last
     * value.
     */
    @Override
    public Builder setAppComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setModule(TopicView view) {
      this.viewModule = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
