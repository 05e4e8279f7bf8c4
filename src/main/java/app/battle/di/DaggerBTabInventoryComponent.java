/*
 * Wires a BTabInventoryPresenter and hands it to a BTabInventoryFragment. The Builder requires a
 * BattleInventoryView and an a component. initialize turns the component's accessors f(), b(), e()
 * and a() into providers. It builds a memoized model from the f() provider, then feeds the model,
 * view, error handler, e() value and Application into the presenter factory. The model and
 * presenter are created on the first inject and reused for the component's lifetime. The accessor
 * providers call back into the component on every get().
 */
package app.battle.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import app.mvp.contract.battle.BattleInventoryView;

import com.jess.arms.application.i;
import com.jess.arms.b.a.a;
import com.jess.arms.d.f_2;
import com.vellara.mvp.model.battle.BTabInventoryModel;
import com.vellara.mvp.model.battle.BTabInventoryModelFactory;
import com.vellara.mvp.presenter.battle.BTabInventoryPresenter;
import com.vellara.mvp.presenter.battle.BTabInventoryPresenterFactory;
import com.vellara.mvp.ui.fragment.battle.BTabInventoryFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerBTabInventoryComponent implements BTabInventoryComponent {
  private Provider<com.jess.arms.d.k> appManagerProvider;

  private Provider<BTabInventoryModel> bTabInventoryModel;

  private Provider<BattleInventoryView> module;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<f_2> imageLoaderProvider;

  private Provider<Application> applicationProvider;

  private Provider<BTabInventoryPresenter> presenterProvider;

  private DaggerBTabInventoryComponent(
      a appComponentParam, final BattleInventoryView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static BTabInventoryComponentBuilder builder() {
    return new Builder();
  }

  private void initialize(
      final a appComponentParam, final BattleInventoryView moduleParam) {
    // This provider reads appComponent.f(), which is the one value the model factory receives.
    this.appManagerProvider = new BTabInventoryImageLoaderProvider(appComponentParam);

    // DoubleCheck keeps one model per component, so every presenter this component builds shares
    // it.
    this.bTabInventoryModel =
        DoubleCheck.provider(BTabInventoryModelFactory.create((Provider) appManagerProvider));

    this.module = InstanceFactory.create(moduleParam);

    // The error handler, e() and Application providers are not wrapped in DoubleCheck. Each get()
    // re-reads b(), e() or a() from the component, so any caching depends on that component.
    this.rxErrorHandlerProvider = new BTabInventoryRxErrorHandlerProvider(appComponentParam);

    this.imageLoaderProvider = new BTabInventoryAppManagerProvider(appComponentParam);

    this.applicationProvider = new BTabInventoryApplicationProvider(appComponentParam);

    // The arguments passed are, in order: model, view, error handler, the e() value and
    // Application. The raw Provider cast on the model removes its generic check, so its element
    // type must be kept matching by hand.
    this.presenterProvider =
        DoubleCheck.provider(
            BTabInventoryPresenterFactory.create(
                (Provider) bTabInventoryModel,
                module,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  @Override
  public void inject(BTabInventoryFragment fragment) {
    injectBTabInventoryFragment(fragment);
  }

  private BTabInventoryFragment injectBTabInventoryFragment(
      BTabInventoryFragment instance) {
    // The first call to presenterProvider.get() runs the factory chain; every later fragment
    // receives the cached presenter.
    i.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements BTabInventoryComponentBuilder {
    private BattleInventoryView module;

    private a appComponent;

    private Builder() {}

    @Override
    public BTabInventoryComponent build() {
      // Both module() and appComponent() must have been called, otherwise IllegalStateException is
      // thrown naming the missing type.
      checkBuilderRequirement(module, BattleInventoryView.class);
      checkBuilderRequirement(appComponent, a.class);
      return new DaggerBTabInventoryComponent(appComponent, module);
    }

    @Override
    public Builder module(BattleInventoryView module) {
      // Null is rejected immediately with NullPointerException; a second call overwrites the
      // stored view.
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(a appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fetches appComponent.a() each time; a null return throws NullPointerException with the
   * message.
   */
  private static class BTabInventoryApplicationProvider implements Provider<Application> {
    private final a appComponent;

    BTabInventoryApplicationProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches appComponent.e() on every get(), failing with NullPointerException if it returns null.
   */
  private static class BTabInventoryAppManagerProvider implements Provider<f_2> {
    private final a appComponent;

    BTabInventoryAppManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f_2 get() {
      return checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches appComponent.b() on every get(), with the same null check as the other accessor
   * providers.
   */
  private static class BTabInventoryRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a appComponent;

    BTabInventoryRxErrorHandlerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches appComponent.f() on every get(); its result goes only to the model factory above.
   */
  private static class BTabInventoryImageLoaderProvider implements Provider<com.jess.arms.d.k> {
    private final a appComponent;

    BTabInventoryImageLoaderProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.k get() {
      return checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
