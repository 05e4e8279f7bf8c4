/*
 * Builds the object graph that VideoOnTagFragment receives on inject, following the same shape as
 * the video play component but with a HomeListView. The Builder requires a HomeListView and an a
 * instance before build creates the component. initialize connects four lazy bridge providers,
 * which read f(), b(), e() and a() from the held a instance, to a model and a presenter. Both of
 * these are memoized with DoubleCheck. On inject, the presenter is fetched and passed to the
 * fragment's members injector.
 */
package app.di.component;

import android.app.Application;

import app.channel.HomeListView;

import com.jess.arms.application.i;
import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.VideoTagModel;
import com.vellara.mvp.model.VideoTagModelFactory;
import com.vellara.mvp.presenter.VideoTagPresenter;
import com.vellara.mvp.presenter.VideoTagPresenterFactory;
import com.vellara.mvp.ui.fragment.VideoOnTagFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVideoTagComponent implements VideoOnTagComponent {
  private Provider<k> serviceProvider;

  private Provider<VideoTagModel> videoTagModelProvider;

  /**
   * Holds the HomeListView given to the Builder; every get returns that exact reference.
   */
  private Provider<HomeListView> tagViewModule;

  private Provider<RxErrorHandler> getErrorHandlerProvider;

  private Provider<f_2> getCacheProvider;

  private Provider<Application> getApplicationProvider;

  /**
   * DoubleCheck-wrapped, so repeated inject calls on one component all share the presenter created
   * on the first get.
   */
  private Provider<VideoTagPresenter> videoTagPresenterProvider;

  private DaggerVideoTagComponent(a builder, HomeListView view) {
    initialize(builder, view);
  }

  public static VideoOnTagComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory receives whatever provider objects the fields hold at that moment, so
   * every other field must be assigned first; moving the presenter line up would pass nulls. The
   * unchecked suppression covers the raw Provider casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final a builder, final HomeListView viewParam) {
    this.serviceProvider = new ServiceProvider(builder);
    // DoubleCheck gives one VideoTagModel per component instance, no matter how often its provider
    // is queried.
    this.videoTagModelProvider = DoubleCheck.provider(VideoTagModelFactory.create((Provider) serviceProvider));
    this.tagViewModule = InstanceFactory.create(viewParam);
    this.getErrorHandlerProvider = new ErrorHandlerProvider(builder);
    this.getCacheProvider = new CacheProvider(builder);
    this.getApplicationProvider = new ApplicationProvider(builder);
    this.videoTagPresenterProvider =
        DoubleCheck.provider(
            VideoTagPresenterFactory.create(
                (Provider) videoTagModelProvider,
                tagViewModule,
                getErrorHandlerProvider,
                getCacheProvider,
                getApplicationProvider));
  }

  @Override
  public void inject(VideoOnTagFragment fragment) {
    injectVideoOnTagFragment(fragment);
  }

  /**
   * Fetching the presenter here triggers its construction on first injection; the fragment and
   * that presenter go to injectMPresenter, and the same fragment is returned.
   */
  private VideoOnTagFragment injectVideoOnTagFragment(
      VideoOnTagFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, videoTagPresenterProvider.get());
        return instance;
  }

  private static final class Builder implements VideoOnTagComponent.Builder {
    private HomeListView viewModule;

    private a appComponent;

    private Builder() {
    }

    @Override
    public VideoOnTagComponent build() {
      // Throws IllegalStateException naming HomeListView or a if the matching setter was not
      // called, stopping an incomplete builder before any provider is wired.
      Preconditions.checkBuilderRequirement(viewModule, HomeListView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerVideoTagComponent(appComponent, viewModule);
    }

    /**
     * Null is refused immediately with NullPointerException; a repeated call replaces the earlier
     * value.
     */
    @Override
    public Builder setAppComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setModule(HomeListView view) {
      this.viewModule = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Does not cache: each get calls f() again and throws NullPointerException with the message if
   * the result is null.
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
   * Lazy and null-checked like ServiceProvider, but reads b() on each get.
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
}
