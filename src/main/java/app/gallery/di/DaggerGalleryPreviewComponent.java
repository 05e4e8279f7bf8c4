/*
 * Implements GalleryPreviewComponent, wiring GalleryPreviewActivity with a presenter and an
 * RxPermissions. Unlike the chat components, it keeps the view and app component in fields and
 * builds the presenter directly rather than through a memoized provider, so every inject creates a
 * new GalleryPreviewPresenter. That presenter is constructed from the memoized GalleryPreviewModel
 * and the view, then receives an RxErrorHandler by member injection. RxPermissions is derived from
 * the view provider and is memoized, so it is shared across injections on one component.
 */
package app.gallery.di;

import app.di.permission.rx.RxPermissionsFactory2;
import app.hero.WallpaperView2;

import com.jess.arms.application.g_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.hero.skin.GalleryPreviewModel;
import com.vellara.mvp.model.hero.skin.GalleryPreviewModelFactory;
import com.vellara.mvp.presenter.hero.skin.GalleryPreviewPresenter;
import com.vellara.mvp.presenter.hero.skin.GalleryPreviewPresenterFactory;
import com.vellara.mvp.presenter.hero.skin.GalleryPreviewPresenter_MembersInjector;
import com.vellara.mvp.ui.activity.library.GalleryPreviewActivity;
import com.vellara.mvp.ui.activity.library.GalleryPreviewPermissions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGalleryPreviewComponent implements GalleryPreviewComponent {
    /**
     * Held directly because providePresenter and injectPresenter run after construction and need
     * the view and app component without going through providers.
     */
    private final WallpaperView2 view;
    private final com.jess.arms.b.a.a appComponent;
    private Provider<k> appManagerProvider;
    private Provider<GalleryPreviewModel> galleryPreviewModelProvider;
    private Provider<WallpaperView2> contractProvider;
    private Provider<RxPermissions> rxPermissionsProvider;

    private DaggerGalleryPreviewComponent(com.jess.arms.b.a.a appComponent, WallpaperView2 view) {
        this.view = view;
        this.appComponent = appComponent;
        initialize(appComponent, view);
    }

    public static GalleryPreviewComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Runs after the presenter's constructor, so the error handler is set as a member rather than
     * passed in. b() is called once per presenter, and a null from it throws NullPointerException
     * before reaching the presenter.
     */
    private GalleryPreviewPresenter injectPresenter(GalleryPreviewPresenter instance) {
        RxErrorHandler handler = appComponent.b();
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
        GalleryPreviewPresenter_MembersInjector.injectErrorHandler(instance, handler);
        return instance;
    }

    /**
     * Only the model and RxPermissions need providers here; the presenter is assembled on demand
     * in providePresenter. The raw cast on appManagerProvider skips generic checks.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.b.a.a appComponent, WallpaperView2 view) {
        appManagerProvider = new AppManagerProvider(appComponent);

        galleryPreviewModelProvider = DoubleCheck.provider(GalleryPreviewModelFactory.create((Provider) appManagerProvider));

        contractProvider = InstanceFactory.create(view);

        // Memoized, so unlike the presenter, the same RxPermissions goes to every activity
        // injected by this component.
        rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFactory2.create(contractProvider));
    }

    private GalleryPreviewPresenter providePresenter() {
        // A new presenter on every call: the model is shared through its memoized provider, but
        // the presenter itself is not cached.
        GalleryPreviewPresenter instance = GalleryPreviewPresenterFactory.newInstance(galleryPreviewModelProvider.get(), view);
        injectPresenter(instance);
        return instance;
    }

    private GalleryPreviewActivity injectActivity(GalleryPreviewActivity instance) {
        // The presenter is fully built, including its error handler, before g_2.a receives it.
        g_2.a(instance, providePresenter());

        GalleryPreviewPermissions.injectRxPermissions(instance, rxPermissionsProvider.get());

        return instance;
    }

    @Override
    public void inject(GalleryPreviewActivity activity) {
        injectActivity(activity);
    }

    private static class AppManagerProvider implements Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        AppManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            // A null from f() throws NullPointerException instead of reaching the model factory.
            k provided = appComponent.f();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static final class Builder implements GalleryPreviewComponent.Builder {
        private WallpaperView2 view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public GalleryPreviewComponent.Builder view(WallpaperView2 view) {
            setView(view);
            return this;
        }

        @Override
        public GalleryPreviewComponent.Builder appComponent(com.jess.arms.b.a.a appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        public Builder setView(WallpaperView2 view) {
            // Null fails here, not at build().
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        public Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public GalleryPreviewComponent build() {
            // An unset view or app component makes build() throw IllegalStateException.
            Preconditions.checkBuilderRequirement(view, WallpaperView2.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerGalleryPreviewComponent(appComponent, view);
        }
    }
}
