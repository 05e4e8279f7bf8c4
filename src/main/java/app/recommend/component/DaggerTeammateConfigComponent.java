/*
 * Wires a TeammateConfigPresenter for TeammateConfigActivity from an app component of type a and a
 * MatchOptionView. build() checks that both inputs were set and passes them to the constructor.
 * initialize then links the providers in dependency order: the k from a.f() feeds a cached
 * TeammateConfigModel, and the model feeds a cached presenter along with the view. Nothing is
 * constructed until inject first asks for the presenter.
 */
package app.recommend.component;

import app.friends.MatchOptionView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.recommend.TeammateConfigModel;
import com.vellara.mvp.model.recommend.TeammateConfigModelFactory;
import com.vellara.mvp.presenter.recommend.TeammateConfigPresenter;
import com.vellara.mvp.presenter.recommend.TeammateConfigPresenterFactory;
import com.vellara.mvp.ui.activity.recommend.TeammateConfigActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Needed for the raw cast of the model provider passed to the presenter factory.
 */
@SuppressWarnings("unchecked")
public final class DaggerTeammateConfigComponent implements TeammateConfigComponent {
  private Provider<k> repositoryManagerProvider;
  private Provider<TeammateConfigModel> teammateConfigModelProvider;
  private Provider<MatchOptionView> teammateConfigView;
  private Provider<TeammateConfigPresenter> teammateConfigPresenterProvider;

  private DaggerTeammateConfigComponent(a appComponentBuilder, MatchOptionView viewBuilder) {
    initialize(appComponentBuilder, viewBuilder);
  }

  public static TeammateConfigComponentBuilder builder() {
    return new DaggerTeammateConfigComponentBuilder();
  }

  private void initialize(final a appComponentBuilder, final MatchOptionView viewBuilder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentBuilder);
    // The model is created once per component. Its repository provider keeps no copy, so a.f() is
    // called when the model is built and not again.
    this.teammateConfigModelProvider =
        DoubleCheck.provider(TeammateConfigModelFactory.create((Provider) repositoryManagerProvider));
    // The view provider is assigned before the presenter factory, because the factory takes the
    // field value it sees at creation.
    this.teammateConfigView = InstanceFactory.create(viewBuilder);
    this.teammateConfigPresenterProvider =
        DoubleCheck.provider(
            TeammateConfigPresenterFactory.create(
                (Provider) teammateConfigModelProvider,
                teammateConfigView));
  }

  @Override
  public void inject(TeammateConfigActivity activity) {
    injectActivity(activity);
  }

  private TeammateConfigActivity injectActivity(TeammateConfigActivity instance) {
    // The first call builds and caches the presenter. Later injects through this component reuse
    // it, and a new component from build() makes a new one.
    g_2.a(instance, teammateConfigPresenterProvider.get());
    return instance;
  }

  private static final class DaggerTeammateConfigComponentBuilder
      implements TeammateConfigComponentBuilder {
    private MatchOptionView view;

    private a appComponent;

    public DaggerTeammateConfigComponentBuilder assignView(MatchOptionView view) {
      // A null view throws NullPointerException at once, so build() never sees an explicitly
      // nulled field.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerTeammateConfigComponentBuilder assignAppComponent(a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TeammateConfigComponentBuilder setView(MatchOptionView MatchOptionView) {
      assignView(MatchOptionView);
      return this;
    }

    @Override
    public TeammateConfigComponentBuilder setAppComponent(a appComponent) {
      assignAppComponent(appComponent);
      return this;
    }

    @Override
    public TeammateConfigComponent build() {
      // Throws IllegalStateException naming the type whose setter was skipped, before any provider
      // is wired.
      Preconditions.checkBuilderRequirement(view, MatchOptionView.class);
      Preconditions.checkBuilderRequirement(appComponent, a.class);
      return new DaggerTeammateConfigComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<k> {
    private final a appComponent;

    RepositoryManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // A null from a.f() stops here with a NullPointerException carrying this message, instead of
      // being passed into the model factory.
      return Preconditions.checkNotNull(
          appComponent.f(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
