/*
 * Wires a NoticePresenter into a NoticeFragment, starting from a NoticeView and a
 * com.jess.arms.b.a.a passed to the builder. The constructor's single initialize call chains the k
 * from f() into a DoubleCheck-memoized NoticeModel. It then chains that model and the view into a
 * memoized presenter. injectFragment hands the presenter, with the fragment, to i.a.
 */
package app.community.di;

import app.community.contract.NoticeView;

import com.jess.arms.application.i;
import com.jess.arms.d.k;
import com.vellara.mvp.model.community.NoticeModel;
import com.vellara.mvp.model.community.NoticeModelFactory;
import com.vellara.mvp.presenter.community.NoticePresenter;
import com.vellara.mvp.presenter.community.NoticePresenterFactory;
import com.vellara.mvp.ui.fragment.community.NoticeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoticeComponent implements NoticeComponent {
  private Provider<NoticePresenter> presenterProvider;

  private Provider<NoticeModel> noticeModelProvider;

  private Provider<k> appComponentProvider;

  /**
   * Holds the builder's view; InstanceFactory returns it unchanged on every get().
   */
  private Provider<NoticeView> moduleFactory;

  private DaggerNoticeComponent(com.jess.arms.b.a.a appComponentParam, NoticeView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static Builder builder() {
    return new DaggerNoticeComponentBuilder();
  }

  private static class AppComponentProvider implements Provider<k> {

    private final com.jess.arms.b.a.a appComponent;

    AppComponentProvider(com.jess.arms.b.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // f() is read on each get(); a null value throws NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private void initialize(final com.jess.arms.b.a.a appComponent, final NoticeView moduleParam) {

    this.appComponentProvider = new AppComponentProvider(appComponent);

    this.noticeModelProvider =
            DoubleCheck.provider(NoticeModelFactory.create((Provider) appComponentProvider));

    this.moduleFactory = InstanceFactory.create(moduleParam);

    // DoubleCheck makes the presenter lazy: it is not constructed until the first
    // presenterProvider.get() in injectFragment.
    this.presenterProvider =
            DoubleCheck.provider(NoticePresenterFactory.create((Provider) noticeModelProvider, moduleFactory));
  }

  @Override
  public void inject(NoticeFragment fragment) {

    injectFragment(fragment);
  }

  private NoticeFragment injectFragment(NoticeFragment instance) {

    // Repeated injects through one component share one presenter; a new component from build()
    // gets its own.
    i.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class DaggerNoticeComponentBuilder implements Builder {
    private NoticeView module;

    private com.jess.arms.b.a.a appComponent;

    @Override
    public NoticeComponent build() {
      // Throws IllegalStateException if view(...) was never called; appComponent(...) is checked
      // next.
      Preconditions.checkBuilderRequirement(module, NoticeView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);

      return new DaggerNoticeComponent(appComponent, module);
    }

    @Override
    public DaggerNoticeComponentBuilder view(NoticeView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerNoticeComponentBuilder appComponent(com.jess.arms.b.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
