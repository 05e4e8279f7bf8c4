/*
 * Wires a TeammateMatchPresenter for TeammateMatchActivity from an app component of type a and a
 * FriendsListView. The builder gathers both inputs and build() refuses to proceed without either.
 * initialize chains a repository provider over a.f() into a cached TeammateMatchModel, then into a
 * cached presenter that also receives the view. The first inject triggers this construction, and
 * repeated injects on the same component share one model and one presenter.
 */
package app.recommend.component;

import app.friends.FriendsListView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.recommend.TeammateMatchModel;
import com.vellara.mvp.model.recommend.TeammateMatchModelFactory;
import com.vellara.mvp.presenter.recommend.TeammateMatchPresenter;
import com.vellara.mvp.presenter.recommend.TeammateMatchPresenterFactory;
import com.vellara.mvp.ui.activity.recommend.TeammateMatchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Silences the unchecked warning from passing the model provider as a raw Provider.
 */
@SuppressWarnings("unchecked")
public final class DaggerTeammateMatchComponent implements TeammateMatchComponent {
  private Provider<k> repositoryManagerProvider;
  private Provider<TeammateMatchModel> teammateMatchModelProvider;
  private Provider<FriendsListView> teammateMatchView;
  private Provider<TeammateMatchPresenter> teammateMatchPresenterProvider;

  private DaggerTeammateMatchComponent(a appComponentBuilder, FriendsListView viewBuilder) {
    initialize(appComponentBuilder, viewBuilder);
  }

  public static TeammateMatchComponentBuilder builder() {
    return new DaggerTeammateMatchComponentBuilder();
  }

  private void initialize(final a appComponentBuilder, final FriendsListView viewBuilder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentBuilder);
    // DoubleCheck makes the model a per-component single instance. Without it, every presenter
    // creation would ask a.f() again through the uncached repository provider.
    this.teammateMatchModelProvider =
        DoubleCheck.provider(TeammateMatchModelFactory.create((Provider) repositoryManagerProvider));
    // Assigned before the presenter factory below, since that factory takes the field as it is
    // when created.
    this.teammateMatchView = InstanceFactory.create(viewBuilder);
    this.teammateMatchPresenterProvider =
        DoubleCheck.provider(
            TeammateMatchPresenterFactory.create(
                (Provider) teammateMatchModelProvider,
                teammateMatchView));
  }

  @Override
  public void inject(TeammateMatchActivity activity) {
    injectActivity(activity);
  }

  private TeammateMatchActivity injectActivity(TeammateMatchActivity instance) {
    // Getting the presenter here is what first runs the model and presenter factories. The same
    // presenter is returned for every later inject on this component.
    g_2.a(instance, teammateMatchPresenterProvider.get());
    return instance;
  }

  private static final class DaggerTeammateMatchComponentBuilder
      implements TeammateMatchComponentBuilder {
    private FriendsListView view;

    private a appComponent;

    public DaggerTeammateMatchComponentBuilder assignView(FriendsListView view) {
      // Rejects null right away with NullPointerException. Setting the view again replaces the
      // earlier one.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerTeammateMatchComponentBuilder assignAppComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TeammateMatchComponentBuilder setView(FriendsListView FriendsListView) {
      assignView(FriendsListView);
      return this;
    }

    @Override
    public TeammateMatchComponentBuilder setAppComponent(a appComponent) {
      assignAppComponent(appComponent);
      return this;
    }

    @Override
    public TeammateMatchComponent build() {
      // Each missing input throws IllegalStateException naming its type, so a component is never
      // built half-configured.
      Preconditions.checkBuilderRequirement(view, FriendsListView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerTeammateMatchComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<k> {
    private final a appComponent;

    RepositoryManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // Checks the value from a.f() on each call, because this provider keeps nothing between
      // calls.
      return Preconditions.checkNotNull(
          appComponent.f(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
