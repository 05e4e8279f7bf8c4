/*
 * Wires a VistorsPresenter for VistorsActivity from an app component of type a and a
 * LikesListView. build() requires both inputs before calling the constructor. initialize then
 * links a repository provider over a.f() to a cached VistorsModel, and that model plus the view to
 * a cached presenter. Construction waits until inject first reads the presenter, after which the
 * same instances serve this component.
 */
package app.recommend.component;

import app.friends.LikesListView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.recommend.VistorsModel;
import com.vellara.mvp.model.recommend.VistorsModelFactory;
import com.vellara.mvp.presenter.recommend.VistorsPresenter;
import com.vellara.mvp.presenter.recommend.VistorsPresenterFactory;
import com.vellara.mvp.ui.activity.recommend.VistorsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The raw Provider casts in initialize cause unchecked warnings, which this suppresses.
 */
@SuppressWarnings("unchecked")
public final class DaggerVistorsComponent implements VistorsComponent {
  private Provider<k> repositoryManagerProvider;
  private Provider<VistorsModel> vistorsModelProvider;
  private Provider<LikesListView> vistorsView;
  private Provider<VistorsPresenter> vistorsPresenterProvider;

  private DaggerVistorsComponent(a appComponentBuilder, LikesListView viewBuilder) {
    initialize(appComponentBuilder, viewBuilder);
  }

  public static VistorsComponentBuilder builder() {
    return new DaggerVistorsComponentBuilder();
  }

  private void initialize(final a appComponentBuilder, final LikesListView viewBuilder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentBuilder);
    // Caching the model means a.f() is reached once per component, when the presenter is first
    // built.
    this.vistorsModelProvider =
        DoubleCheck.provider(VistorsModelFactory.create((Provider) repositoryManagerProvider));
    // Must be set before the presenter factory is created, since that factory receives the field
    // value present at that moment.
    this.vistorsView = InstanceFactory.create(viewBuilder);
    this.vistorsPresenterProvider =
        DoubleCheck.provider(
            VistorsPresenterFactory.create((Provider) vistorsModelProvider, (Provider) vistorsView));
  }

  @Override
  public void inject(VistorsActivity activity) {
    injectActivity(activity);
  }

  private VistorsActivity injectActivity(VistorsActivity instance) {
    // The first read builds the model and presenter. Two activities injected through one component
    // share this presenter.
    g_2.a(instance, vistorsPresenterProvider.get());
    return instance;
  }

  private static final class DaggerVistorsComponentBuilder implements VistorsComponentBuilder {
    private LikesListView view;

    private a appComponent;

    public DaggerVistorsComponentBuilder assignView(LikesListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerVistorsComponentBuilder assignAppComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VistorsComponentBuilder setView(LikesListView LikesListView) {
      assignView(LikesListView);
      return this;
    }

    @Override
    public VistorsComponentBuilder setAppComponent(a appComponent) {
      assignAppComponent(appComponent);
      return this;
    }

    @Override
    public VistorsComponent build() {
      // An unset input throws IllegalStateException naming its type, while a null given to a
      // setter fails earlier in checkNotNull.
      Preconditions.checkBuilderRequirement(view, LikesListView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerVistorsComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<k> {
    private final a appComponent;

    RepositoryManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      return Preconditions.checkNotNull(
          appComponent.f(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
