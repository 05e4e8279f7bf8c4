/*
 * Wires ToolsActivity to a ToolsPresenter built from a SettingView and a ToolsModel. Unlike the
 * DoubleCheck-wrapped presenters elsewhere, this presenter is created with new on every inject,
 * while its ToolsModel is memoized with DoubleCheck. The SettingView is kept as a plain field
 * rather than a provider.
 */
package app.tool.di;

import app.mvp.contract.setting.SettingView;
import com.jess.arms.application.g_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.tool.ToolsModel;
import com.vellara.mvp.model.tool.ToolsModelFactory;
import com.vellara.mvp.presenter.tool.ToolsPresenter;
import com.vellara.mvp.ui.activity.tool.ToolsActivity;

import dagger.internal.Preconditions;

public final class DaggerToolsComponent implements ToolsComponent {
    private javax.inject.Provider<ToolsModel> toolsModelProvider;
    private javax.inject.Provider<k> repositoryManagerProvider;
    /**
     * The same SettingView goes to every ToolsPresenter this component creates.
     */
    private final SettingView toolsModule;

    private DaggerToolsComponent(
            com.jess.arms.b.a.a appComponent, SettingView toolsModule) {
        this.toolsModule = toolsModule;

        initialize(appComponent, toolsModule);
    }

    public static ToolsComponent.Builder builder() {
        return new Builder();
    }

    /**
     * repositoryManagerProvider has to be assigned before ToolsModelFactory.create receives it, or
     * the factory would get null.
     */
    private void initialize(com.jess.arms.b.a.a appComponent, final SettingView toolsModule) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.toolsModelProvider =
                dagger.internal.DoubleCheck.provider(ToolsModelFactory.create((javax.inject.Provider) repositoryManagerProvider));
    }

    /**
     * Every call builds a fresh ToolsPresenter, but all of them share the one memoized ToolsModel.
     */
    private ToolsPresenter createPresenter() {
        return new ToolsPresenter(toolsModelProvider.get(), toolsModule);
    }

    private ToolsActivity injectActivity(ToolsActivity toolsActivity) {
        // Injecting twice gives the activity two different presenter instances.
        g_2.a(toolsActivity, createPresenter());
        return toolsActivity;
    }

    @Override
    public void inject(ToolsActivity activity) {
        injectActivity(activity);
    }

    /**
     * toolsModule and appComponent delegate to the setX methods, so their null checks apply to
     * both styles.
     */
    private static final class Builder implements ToolsComponent.Builder {
        private SettingView toolsModule;
        private com.jess.arms.b.a.a appComponent;

        public ToolsComponent.Builder toolsModule(SettingView toolsModule) {
            setToolsModule(toolsModule);
            return this;
        }

        public ToolsComponent.Builder appComponent(com.jess.arms.b.a.a appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        /**
         * Both values are passed through checkBuilderRequirement with their class before the
         * component is constructed, so the constructor only runs after both checks.
         */
        public ToolsComponent build() {
            Preconditions.checkBuilderRequirement(toolsModule, SettingView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);

            return new DaggerToolsComponent(appComponent, toolsModule);
        }

        public Builder setToolsModule(SettingView module) {
            // A null SettingView throws NullPointerException here.
            this.toolsModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class RepositoryManagerProvider implements javax.inject.Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            // Reads appComponent.f() on every call and throws NullPointerException if it returns
            // null.
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
