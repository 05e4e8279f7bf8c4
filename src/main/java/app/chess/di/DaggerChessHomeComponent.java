/*
 * Creates the ChessHomePresenter for a ChessHomeActivity from a MainBannerView and a
 * com.jess.arms.b.a.a supplied through the builder. The constructor runs initialize once. It
 * chains the k returned by f() into a DoubleCheck-memoized ChessHomeModel, then that model plus
 * the view into a memoized presenter. inject then gets the presenter and hands it, with the
 * activity, to g_2.a, so each component instance creates at most one presenter.
 */
package app.chess.di;

import app.home.contract.MainBannerView;

import com.jess.arms.application.g_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.chess.ChessHomeModel;
import com.vellara.mvp.model.chess.ChessHomeModelFactory;
import com.vellara.mvp.presenter.chess.ChessHomePresenter;
import com.vellara.mvp.presenter.chess.ChessHomePresenterFactory;
import com.vellara.mvp.ui.activity.chess.ChessHomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChessHomeComponent implements ChessHomeComponent {
  /**
   * Set last in initialize because its factory takes the model provider and moduleFactory, which
   * must already be assigned.
   */
  private Provider<ChessHomePresenter> presenterProvider;

  private Provider<ChessHomeModel> chessHomeModelProvider;

  private Provider<k> appComponentProvider;

  private Provider<MainBannerView> moduleFactory;

  private DaggerChessHomeComponent(com.jess.arms.b.a.a appComponentParam, MainBannerView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static Builder builder() {
    return new DaggerChessHomeComponentBuilder();
  }

  private static class AppComponentProvider implements Provider<k> {

    private final com.jess.arms.b.a.a appComponent;

    AppComponentProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // Not cached here: every get() calls f() again, and a null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private void initialize(final com.jess.arms.b.a.a appComponent, final MainBannerView moduleParam) {

    this.appComponentProvider = new AppComponentProvider(appComponent);

    // The raw Provider cast lets the Provider<k> be passed without a generic type check.
    this.chessHomeModelProvider =
            DoubleCheck.provider(ChessHomeModelFactory.create((Provider) appComponentProvider));

    this.moduleFactory = InstanceFactory.create(moduleParam);

    this.presenterProvider =
            DoubleCheck.provider(ChessHomePresenterFactory.create((Provider) chessHomeModelProvider, moduleFactory));
  }

  @Override
  public void inject(ChessHomeActivity activity) {

    injectChessHomeActivity(activity);
  }

  private ChessHomeActivity injectChessHomeActivity(ChessHomeActivity instance) {

    // The first get() creates the presenter; later inject calls on this component reuse it, so
    // injecting two activities hands both the same instance.
    g_2.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class DaggerChessHomeComponentBuilder implements Builder {
    private MainBannerView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public ChessHomeComponent build() {
      // Throws IllegalStateException naming the type if its setter was never called; the setters
      // can run in any order and the last value wins.
      Preconditions.checkBuilderRequirement(module, MainBannerView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
      return new DaggerChessHomeComponent(appComponent, module);
    }

    @Override
    public DaggerChessHomeComponentBuilder setModule(MainBannerView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerChessHomeComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
