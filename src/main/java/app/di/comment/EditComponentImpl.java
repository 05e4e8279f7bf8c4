/*
 * Builds and injects the presenter for EditActivity using Dagger's runtime helpers. The builder
 * records a HeroCommentProfileDataView and an a instance, and the private constructor runs
 * initialize to link the providers. The a instance's f() result feeds a cached EditModel, and that
 * model plus the view feed a cached EditPresenter. inject gives the activity and that presenter to
 * g_2.a.
 */
package app.di.comment;

import app.hero.comment.contract.HeroCommentProfileDataView;
import com.jess.arms.application.g_2;
import com.jess.arms.b.a.a;
import com.jess.arms.d.k;
import com.vellara.mvp.model.hero.comment.EditModel;
import com.vellara.mvp.model.hero.comment.EditModelFactory;
import com.vellara.mvp.presenter.hero.comment.EditPresenter;
import com.vellara.mvp.presenter.hero.comment.EditPresenterFactory;
import com.vellara.mvp.ui.activity.hero.EditActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditComponentImpl implements EditComponent {
  private Provider<HeroCommentProfileDataView> moduleProvider;

  private Provider<k> managerProvider;

  private Provider<EditModel> modelProvider;

  private Provider<EditPresenter> presenterProvider;

  private EditComponentImpl(a appComponentParam, HeroCommentProfileDataView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static EditComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final a appComponentParam, final HeroCommentProfileDataView moduleParam) {

    this.managerProvider = new ManagerProvider(appComponentParam);

    // The DoubleCheck wrapper means this component creates at most one EditModel.
    this.modelProvider = DoubleCheck.provider(EditModelFactory.create((Provider) managerProvider));

    this.moduleProvider = InstanceFactory.create(moduleParam);

    // This is built after the model and view providers are assigned, because the factory is given
    // them here. The presenter is cached as well, so all inject calls on this component share it.
    this.presenterProvider =
        DoubleCheck.provider(
            EditPresenterFactory.create(
                (Provider) modelProvider,
                (Provider) moduleProvider));
  }

  @Override
  public void inject(EditActivity arg0) {
    injectEditActivity(arg0);
  }

  /**
   * The first get() creates the presenter, and later calls reuse it.
   */
  private EditActivity injectEditActivity(EditActivity instance) {
    g_2.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements EditComponent.Builder {
    private a appComponent;

    private HeroCommentProfileDataView module;

    @Override
    public EditComponent.Builder appComponent(a builderParam) {
      this.appComponent = Preconditions.checkNotNull(builderParam);
      return this;
    }

    public EditComponent.Builder module(HeroCommentProfileDataView builderParam) {
      this.module = Preconditions.checkNotNull(builderParam);
      return this;
    }

    /**
     * Both setters already reject null, so these checks only detect a skipped call. The data view
     * is checked before the a instance.
     */
    public EditComponent build() {
      if (module == null) {
        throw new IllegalStateException(HeroCommentProfileDataView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a.class.getCanonicalName() + " must be set");
      }
      return new EditComponentImpl(appComponent, module);
    }
  }

  private static class ManagerProvider implements Provider<k> {
    private final a appComponent;

    ManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      // Turns a null from f() into a NullPointerException that carries this message.
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
